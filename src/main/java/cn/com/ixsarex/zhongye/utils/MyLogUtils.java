/*
 * Writes error-level log lines under the fixed "zhongye" tag; a null message is logged as "null".
 */
package cn.com.ixsarex.zhongye.utils;

import android.util.Log;

public class MyLogUtils {
    private static final String TAG = "zhongye";

    public static void Log_e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
