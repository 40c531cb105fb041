/*
 * Drives zze through its a and b methods under Robolectric. Robolectric's paused SystemClock moves
 * only when ShadowSystemClock.advanceBy is called, so the stamps the assertions compare are exact.
 */
package com.google.android.gms.common.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class zzeTest {

    @Test
    public void storesStampsReturnsTheReplacedOneAndRemovesOnlyStoredKeys() {
        zze tracker = new zze();
        long first = SystemClock.elapsedRealtime();
        assertNull(tracker.a("conn"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The assertion expects the clock value read before the first call, even though the clock
        // has since moved by one second.
        assertEquals(Long.valueOf(first), tracker.a("conn"));
        assertTrue(tracker.b("conn"));
        assertFalse(tracker.b("conn"));
        assertFalse(tracker.b("never"));
    }

    @Test
    public void atCapacityPrunesStampsOlderThanTheLimitAndKeepsOnesExactlyAtIt() {
        zze tracker = new zze(2, 1000);
        tracker.a("old");
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        tracker.a("edge");
        // After this step "old" is 1500 ms old and "edge" is exactly 1000 ms old, the given limit.
        // The third key then arrives while two keys are already stored.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        tracker.a("new");
        assertFalse(tracker.b("old"));
        assertTrue(tracker.b("edge"));
        assertTrue(tracker.b("new"));
    }
}
