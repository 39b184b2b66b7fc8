/*
 * Reads the installed package's version code through PackageManager.
 */
package cn.com.ixsarex.zhongye.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtil {

    /**
     * The app's version code as text, or "" when the package cannot be read.
     */
    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only when the package name cannot be found; callers then get "" rather than
            // an exception.
            return "";
        }
    }
}
