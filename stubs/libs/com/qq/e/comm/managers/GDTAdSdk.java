/*
 * Stand-in for the GDT ad SDK's entry point (an ad service, not rebuilt): init only records the
 * app id so the stand-in ads can tell whether the SDK was started.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    /**
     * The context is ignored here, while the GDT SDK uses it to start its services.
     */
    public static void init(Context context, String id) {
        appId = id;
    }

    public static boolean isInitialized() {
        return appId != null;
    }
}
