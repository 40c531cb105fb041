package com.google.android.gms.common.stats;

import android.os.SystemClock;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

public class zze
{
    private final long durationThreshold;
    private final int maxCapacity;
    private final SimpleArrayMap<String, Long> stamps;

    public zze()
    {
        durationThreshold = 60000L;
        maxCapacity = 10;
        stamps = new SimpleArrayMap<>(maxCapacity);
    }

    public zze(int maxCapacity, long durationThreshold)
    {
        this.durationThreshold = durationThreshold;
        this.maxCapacity = maxCapacity;
        stamps = new SimpleArrayMap<>();
    }

    // drops entries older than the given threshold
    private void prune(long threshold, long now)
    {
        for (int i = stamps.size() - 1; i >= 0; i--)
        {
            // An entry exactly threshold old is kept; only a strictly greater age is pruned.
            if (now - stamps.valueAt(i) > threshold)
                stamps.removeAt(i);
        }

    }

    /**
     * Stores the current elapsed-realtime stamp for key and returns the stamp it replaced, or null.
     * While at capacity maxCapacity, pruning repeats with the age limit halved after each pass:
     * 60000, then 30000, then 15000 ms.
     */
    public Long a(String key)
    {
        long now = SystemClock.elapsedRealtime();
        long threshold = durationThreshold;
        synchronized (this)
        {
            while (stamps.size() >= maxCapacity)
            {
                prune(threshold, now);
                threshold /= 2L;
                // The logged value is already halved, so it is the limit for the next pass.
                Log.w("ConnectionTracker", "The max capacity " + maxCapacity
                        + " is not enough. Current durationThreshold is: " + threshold);
            }

            return stamps.put(key, now);
        }
    }

    /**
     * True only if key had a stamp stored.
     */
    public boolean b(String key)
    {
        synchronized (this)
        {
            return stamps.remove(key) != null;
        }
    }
}
