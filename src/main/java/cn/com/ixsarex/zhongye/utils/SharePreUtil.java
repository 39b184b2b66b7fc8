/*
 * Static helpers over two private SharedPreferences files. String and boolean data go to "config",
 * while the Login methods use "login", so the same key holds separate values in each file. Every
 * call fetches its file by name, so this class keeps no state of its own.
 */
package cn.com.ixsarex.zhongye.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Two preference files: "config" for app data and the session, "login" for the first-launch flag.
 */
public class SharePreUtil {
    private static final String CONFIG = "config";
    private static final String LOGIN = "login";

    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void saveStringData(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight after sees the new value.
        prefs(context, CONFIG).edit().putString(key, value).apply();
    }

    public static String getStringData(Context context, String key, String defValue) {
        return prefs(context, CONFIG).getString(key, defValue);
    }

    public static void saveBooleanData(Context context, String key, boolean value) {
        prefs(context, CONFIG).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanData(Context context, String key, boolean defValue) {
        return prefs(context, CONFIG).getBoolean(key, defValue);
    }

    public static void saveBooleanLogin(Context context, String key, boolean value) {
        prefs(context, LOGIN).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanLogin(Context context, String key, boolean defValue) {
        return prefs(context, LOGIN).getBoolean(key, defValue);
    }
}
