/*
 * Stand-in for the KS ad SDK's entry point (an ad service, not rebuilt): init records the app id;
 * the load manager serves the stand-in ads and content page.
 */
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    static boolean isInitialized() {
        return appId != null;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
