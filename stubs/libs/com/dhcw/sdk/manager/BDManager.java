/* Stand-in for the BD ad SDK's manager (an ad service, not rebuilt): binding user data does nothing here. */
package com.dhcw.sdk.manager;

import android.content.Context;

public class BDManager {
    private static final BDManager INSTANCE = new BDManager();

    public static BDManager getStance() {
        return INSTANCE;
    }

    public void bindUserData(Context context, String appId, String userData) {
    }
}
