/*
 * Keeps the last accepted tap time for each view id in one static map shared by all screens. A
 * rejected tap does not move that time.
 */
package network;

import android.os.SystemClock;
import android.util.SparseLongArray;

/**
 * Drops repeated taps: a view id may act again only after a short interval.
 */
public final class ClickGuard {
    private static final long INTERVAL_MS = 300L;
    private static final SparseLongArray lastClicks = new SparseLongArray();

    private ClickGuard() {
    }

    /** True when the click on viewId may go ahead. */
    public static boolean check(int viewId) {
        long now = SystemClock.uptimeMillis();
        // Long.MIN_VALUE marks an id that has never been seen.
        long last = lastClicks.get(viewId, Long.MIN_VALUE);
        // Example: after a tap accepted at 1000 ms, a tap at 1200 ms is dropped. A tap at 1300 ms
        // passes and becomes the new reference time.
        if (last != Long.MIN_VALUE && now >= last && now - last < INTERVAL_MS) {
            return false;
        }
        lastClicks.put(viewId, now);
        return true;
    }
}
