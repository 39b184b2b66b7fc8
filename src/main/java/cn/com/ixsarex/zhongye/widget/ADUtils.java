/*
 * Reads the splash ad slot from AdvertManager and, for channel 1, gives its position code to the
 * SDK's SplashAD, which fetches the ad and shows it in the container with 3000 ms as its fetch
 * delay. The callback hears when the ad appears, when it closes and when it fails.
 */
package cn.com.ixsarex.zhongye.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.com.ixsarex.zhongye.entity.AdvertInfo;
import cn.com.ixsarex.zhongye.utils.AdvertManager;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Shows the splash ad of the loaded ad config in the container.
 */
public class ADUtils {

    public interface CallBack {
        void onError(String msg);

        /** The ad was shown and closed: time to move on. */
        void onSuccess();

        void onADLoadingEnd();

        void onRewardView(View view);
    }

    /**
     * The GDT slot is shown; no splash slot, or another channel, is an error. The front view
     * (the logo strip) stays under the ad.
     */
    public static void loadSplashAd(Context context, FrameLayout container, LinearLayout llFront, CallBack callBack) {
        AdvertInfo advert = AdvertManager.getInstance().getSplashAdvert();
        // A missing slot or any channel but 1 fails at once with one fixed message, before the SDK
        // is touched.
        if (advert == null || advert.channels_id != 1) {
            callBack.onError("开屏广告不可用");
            return;
        }
        // The context must be an Activity, or the cast fails.
        new SplashAD((Activity) context, advert.position_code, new SplashADListener() {
            @Override
            public void onADPresent() {
                // The container becomes visible only once an ad is present, so a failed fetch
                // leaves it as the caller set it.
                container.setVisibility(View.VISIBLE);
                callBack.onADLoadingEnd();
            }

            @Override
            public void onADDismissed() {
                // Closing the ad is the success path; if the ad showed, onADLoadingEnd has already
                // fired.
                callBack.onSuccess();
            }

            @Override
            public void onNoAD(AdError error) {
                // The error code and message are joined with a full-width colon.
                callBack.onError(error.getErrorCode() + "：" + error.getErrorMsg());
            }
        }, 3000).fetchAndShowIn(container);
    }
}
