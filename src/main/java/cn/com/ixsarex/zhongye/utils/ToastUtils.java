/*
 * Shows short or long toasts with the application context and skips null or empty messages, so an
 * absent message shows nothing.
 */
package cn.com.ixsarex.zhongye.utils;

import android.text.TextUtils;
import android.widget.Toast;

import cn.com.ixsarex.zhongye.app.AppApplication;

public class ToastUtils {

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(AppApplication.getInstance(), msg, duration).show();
        }
    }
}
