package cn.com.ixsarex.zhongye.utils;

import android.os.SystemClock;

/**
 * Throttles click handlers with one static timestamp, so every caller shares the same one-second
 * window.
 */
public class CommonUtil {
    private static final long MIN_CLICK_INTERVAL = 1000;
    /**
     * Starting at minus the interval lets the very first call pass, since elapsedRealtime is never
     * negative.
     */
    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    /**
     * True for a click that follows the last accepted one within a second; such a click is to be
     * ignored.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Suppose a click was accepted at 5000 ms. A click at 5600 gives a gap of 600 and is
        // ignored, and the mark does not move. A click at 6000 gives 1000 and is accepted.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
