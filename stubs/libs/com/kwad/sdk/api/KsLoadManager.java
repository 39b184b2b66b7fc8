/*
 * Stand-in for the KS ad SDK's load manager (an ad service, not rebuilt): a feed ad is a plain
 * placeholder view, a reward video reports its reward, a content page is a plain fragment.
 * Without an initialized SDK or a positive position id an ad reports an error.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

public class KsLoadManager {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(View adView);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVerify();
    }

    KsLoadManager() {
    }

    public void loadConfigFeedAd(Context context, KsScene scene, FeedAdListener listener) {
        handler.post(() -> {
            if (!KsAdSDK.isInitialized() || scene.posId <= 0) {
                listener.onError(40003, "no feed ad for position " + scene.posId);
                return;
            }
            TextView placeholder = new TextView(context);
            placeholder.setText("广告");
            placeholder.setPadding(40, 40, 40, 40);
            listener.onFeedAdLoad(placeholder);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        handler.post(() -> {
            if (!KsAdSDK.isInitialized() || scene.posId <= 0) {
                listener.onError(40003, "no video ad for position " + scene.posId);
                return;
            }
            listener.onRewardVerify();
        });
    }

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage();
    }
}
