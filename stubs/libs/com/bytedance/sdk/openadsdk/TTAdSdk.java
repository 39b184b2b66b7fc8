/*
 * Stand-in for the ByteDance ad SDK (an ad service, not rebuilt): init records the app id (an
 * empty one fails); an express feed ad is a plain placeholder view and a reward video reports its
 * reward. Without an initialized SDK or a code id an ad reports an error.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class TTAdSdk {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static String appId;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(View adView);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVerify();
    }

    public static void init(Context context, String id, InitCallback callback) {
        HANDLER.post(() -> {
            if (TextUtils.isEmpty(id)) {
                callback.fail(4000, "app id missing");
                return;
            }
            appId = id;
            callback.success();
        });
    }

    public static boolean isInitSuccess() {
        return appId != null;
    }

    public static void loadNativeExpressAd(Context context, String codeId, NativeExpressAdListener listener) {
        HANDLER.post(() -> {
            if (!isInitSuccess() || TextUtils.isEmpty(codeId)) {
                listener.onError(20001, "no ad for code '" + codeId + "'");
                return;
            }
            TextView placeholder = new TextView(context);
            placeholder.setText("广告");
            placeholder.setPadding(40, 40, 40, 40);
            listener.onNativeExpressAdLoad(placeholder);
        });
    }

    public static void loadRewardVideoAd(String codeId, RewardVideoAdListener listener) {
        HANDLER.post(() -> {
            if (!isInitSuccess() || TextUtils.isEmpty(codeId)) {
                listener.onError(20001, "no ad for code '" + codeId + "'");
                return;
            }
            // The reward is reported as soon as the posted task runs, with no video loaded or
            // shown. In the real SDK the reward callback comes only after the user has watched the
            // ad.
            listener.onRewardVerify();
        });
    }
}
