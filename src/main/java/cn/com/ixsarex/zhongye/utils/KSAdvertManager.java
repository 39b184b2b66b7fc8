/*
 * Wraps KsAdSDK in one shared instance. Each load first initialises the SDK with the media code
 * and turns the position code into a KsScene, and only then asks the load manager for an ad. A bad
 * position code and an SDK error both end in onErrorAd, so the caller has one place to switch
 * provider. Feed views go straight to the caller and are not kept, so this manager has nothing to
 * release.
 */
package cn.com.ixsarex.zhongye.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

/**
 * Loads KS feed ads and reward videos; the media code is the SDK's app id and the position code a
 * number. Any failure is reported by onErrorAd, so the caller can fall back to another provider.
 */
public class KSAdvertManager {
    private static final KSAdvertManager INSTANCE = new KSAdvertManager();

    public interface FeedCallBack {
        void onCallback(View feedAd);

        void onErrorAd();
    }

    public interface VideoCallBack {
        void onReward();

        void onErrorAd();

        void onADLoadingEnd();
    }

    public static KSAdvertManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        KsAdSDK.init(context, appId);
    }

    public void loadFeedAD(Context context, String mediaCode, String positionCode, FeedCallBack callBack) {
        init(context, mediaCode);
        KsScene scene = scene(positionCode);
        // A non-numeric code such as "abc" never reaches the SDK; the failure is reported at once,
        // on the calling thread.
        if (scene == null) {
            callBack.onErrorAd();
            return;
        }
        KsAdSDK.getLoadManager().loadConfigFeedAd(context, scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                callBack.onErrorAd();
            }

            @Override
            public void onFeedAdLoad(View adView) {
                callBack.onCallback(adView);
            }
        });
    }

    public void loadVideoAD(Activity activity, String mediaCode, String positionCode, VideoCallBack callBack) {
        init(activity, mediaCode);
        KsScene scene = scene(positionCode);
        if (scene == null) {
            callBack.onErrorAd();
            return;
        }
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Only onErrorAd is called here, not onADLoadingEnd, so ending the loading state
                // on failure is left to the caller's onErrorAd.
                callBack.onErrorAd();
            }

            @Override
            public void onRewardVerify() {
                callBack.onADLoadingEnd();
                callBack.onReward();
            }
        });
    }

    private static KsScene scene(String positionCode) {
        try {
            // Long.parseLong accepts only an optional sign and decimal digits. "123" builds a
            // scene, while "" or null raise NumberFormatException and yield null.
            return new KsScene.Builder(Long.parseLong(positionCode)).build();
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
