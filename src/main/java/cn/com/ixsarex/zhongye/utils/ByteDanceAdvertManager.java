/*
 * Wraps TTAdSdk in one shared instance; init must have run before either load call. Loaded feed
 * views are kept in feedViews so that releaseFeedAD can detach and forget them all together. For
 * reward videos, the latest callback is remembered in videoCallBack. A later load, or
 * releaseVideoAD, can therefore stop an earlier video from granting its reward.
 */
package cn.com.ixsarex.zhongye.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads ByteDance feed ads and reward videos once the SDK is initialised.
 */
public class ByteDanceAdvertManager {
    private static final ByteDanceAdvertManager INSTANCE = new ByteDanceAdvertManager();
    private final List<View> feedViews = new ArrayList<>();
    /**
     * Callback of the most recent loadVideoAD, or null after releaseVideoAD.
     */
    private VideoCallBack videoCallBack;

    public interface FeedCallBack {
        void onCallback(View feedAd);
    }

    public interface VideoCallBack {
        void onReward();

        void onADLoadingEnd();
    }

    public static ByteDanceAdvertManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, TTAdSdk.InitCallback callback) {
        TTAdSdk.init(context, appId, callback);
    }

    public void loadFeedAD(Context context, String codeId, FeedCallBack callBack) {
        TTAdSdk.loadNativeExpressAd(context, codeId, new TTAdSdk.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed feed load is only logged; the FeedCallBack is never told.
                KLog.e(message);
            }

            @Override
            public void onNativeExpressAdLoad(View adView) {
                feedViews.add(adView);
                callBack.onCallback(adView);
            }
        });
    }

    /** A video released before it rewards reports nothing more. */
    public void loadVideoAD(Activity activity, String codeId, VideoCallBack callBack) {
        videoCallBack = callBack;
        TTAdSdk.loadRewardVideoAd(codeId, new TTAdSdk.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed video load ends the caller's loading state and shows a toast; no reward
                // follows.
                callBack.onADLoadingEnd();
                ToastUtils.showShort("暂无视频，请稍后重试");
            }

            @Override
            public void onRewardVerify() {
                callBack.onADLoadingEnd();
                // The identity check drops the reward when releaseVideoAD has run, or another
                // loadVideoAD has replaced the callback, since this load began. The onADLoadingEnd
                // call above is delivered either way.
                if (videoCallBack == callBack) {
                    callBack.onReward();
                }
            }
        });
    }

    /** Takes the loaded feed ad views off screen. */
    public void releaseFeedAD() {
        // Views that are not attached are simply dropped from the list below.
        for (View view : feedViews) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        feedViews.clear();
    }

    public void releaseVideoAD() {
        videoCallBack = null;
    }
}
