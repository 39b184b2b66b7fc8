/*
 * Stand-in for the GDT express feed ad (an ad service, not rebuilt): loadAD hands over a plain
 * placeholder view whose "关闭" reports the close, or no ad without an initialized SDK or a
 * position id.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class NativeExpressAD {
    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;

    public interface NativeExpressADListener {
        void onADLoaded(View adView);

        void onNoAD(AdError error);

        void onADClosed(View adView);
    }

    public NativeExpressAD(Context context, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!GDTAdSdk.isInitialized() || TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(5004, "no feed ad for position '" + posId + "'"));
                return;
            }
            LinearLayout placeholder = new LinearLayout(context);
            placeholder.setPadding(40, 40, 40, 40);
            TextView ad = new TextView(context);
            ad.setText("广告  ");
            placeholder.addView(ad);
            TextView close = new TextView(context);
            close.setText("关闭");
            close.setOnClickListener(v -> listener.onADClosed(placeholder));
            placeholder.addView(close);
            listener.onADLoaded(placeholder);
        });
    }
}
