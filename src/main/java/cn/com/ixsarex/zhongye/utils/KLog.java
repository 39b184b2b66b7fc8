/*
 * Writes error-level log lines, under the tag "KLog" unless one is given.
 */
package cn.com.ixsarex.zhongye.utils;

import android.util.Log;

public class KLog {
    private static final String TAG = "KLog";

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        // String.valueOf turns a null message into "null" instead of failing.
        Log.e(tag, String.valueOf(msg));
    }
}
