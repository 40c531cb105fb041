package com.google.android.gms.common.stats;

import android.os.SystemClock;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

public class zze
{
    private final long a;
    private final int b;
    private final SimpleArrayMap c;

    public zze()
    {
        a = 60000L;
        b = 10;
        c = new SimpleArrayMap(10);
    }

    public zze(int i, long l)
    {
        a = l;
        b = i;
        c = new SimpleArrayMap();
    }

    // drops entries older than the given threshold
    private void a(long l, long l1)
    {
        for (int i = c.size() - 1; i >= 0; i--)
        {
            // An entry exactly l old is kept; only a strictly greater age is pruned.
            if (l1 - ((Long)c.valueAt(i)).longValue() > l)
                c.removeAt(i);
        }

    }

    /**
     * Stores the current elapsed-realtime stamp for s and returns the stamp it replaced, or null.
     * While at capacity b, pruning repeats with the age limit halved after each pass: 60000, then
     * 30000, then 15000 ms.
     */
    public Long a(String s)
    {
        long l = SystemClock.elapsedRealtime();
        long l1 = a;
        synchronized (this)
        {
            while (c.size() >= b)
            {
                a(l1, l);
                l1 /= 2L;
                // The logged value is already halved, so it is the limit for the next pass.
                String s1 = (new StringBuilder(94)).append("The max capacity ").append(b).append(" is not enough. Current durationThreshold is: ").append(l1).toString();
                Log.w("ConnectionTracker", s1);
            }

            return (Long)c.put(s, Long.valueOf(l));
        }
    }

    /**
     * True only if s had a stamp stored.
     */
    public boolean b(String s)
    {
        synchronized (this)
        {
            Long long2 = (Long)c.remove(s);

            if (long2 != null)
                return true;
            else
                return false;
        }
    }
}
