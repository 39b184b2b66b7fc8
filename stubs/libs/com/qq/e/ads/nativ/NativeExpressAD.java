/*
 * Stand-in for the GDT express feed ad (an ad service, not rebuilt): loadAD hands over a plain
 * placeholder view, or no ad without an initialized SDK or a position id.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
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
            TextView placeholder = new TextView(context);
            placeholder.setText("广告");
            placeholder.setPadding(40, 40, 40, 40);
            listener.onADLoaded(placeholder);
        });
    }
}
