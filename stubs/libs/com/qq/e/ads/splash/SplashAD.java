/*
 * Stand-in for the GDT splash ad (an ad service, not rebuilt): shows a plain placeholder view in
 * the container for SHOW_MILLIS, then reports it dismissed. Without an initialized SDK or a
 * position id it reports no ad.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    public static final long SHOW_MILLIS = 3000;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * fetchDelay is ignored; GDT uses it as the longest wait for an ad before reporting none.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        if (!GDTAdSdk.isInitialized() || TextUtils.isEmpty(posId)) {
            handler.post(() -> listener.onNoAD(new AdError(4001, "no splash ad for position '" + posId + "'")));
            return;
        }
        TextView placeholder = new TextView(context);
        placeholder.setText("广告");
        placeholder.setTextSize(28);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.rgb(63, 81, 181));
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(listener::onADPresent);
        handler.postDelayed(() -> {
            container.removeView(placeholder);
            listener.onADDismissed();
        }, SHOW_MILLIS);
    }
}
