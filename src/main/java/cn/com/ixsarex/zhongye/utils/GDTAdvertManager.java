/*
 * Wraps the GDT SDK in one shared instance. Each load first initialises GDTAdSdk with the media
 * code, then requests the ad at the position code. Loaded feed views are kept so that
 * releaseFeedAD can detach them all at once. Video results go only to the VideoCallBack passed to
 * that load.
 */
package cn.com.ixsarex.zhongye.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads GDT feed ads and reward videos; the media code is the SDK's app id.
 */
public class GDTAdvertManager {
    private static final GDTAdvertManager INSTANCE = new GDTAdvertManager();
    /**
     * Holds views from onADLoaded in load order; only releaseFeedAD empties it.
     */
    private final List<View> feedViews = new ArrayList<>();

    public interface FeedCallBack {
        void onCallback(View feedAd);

        void onClose();
    }

    public interface VideoCallBack {
        void onReward();

        void onADLoadingEnd();
    }

    public static GDTAdvertManager getInstance() {
        return INSTANCE;
    }

    public void loadFeedAD(Context context, String mediaCode, String positionCode, FeedCallBack callBack) {
        GDTAdSdk.init(context, mediaCode);
        new NativeExpressAD(context, positionCode, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(View adView) {
                feedViews.add(adView);
                callBack.onCallback(adView);
            }

            @Override
            public void onNoAD(AdError error) {
                // When no ad is available, the failure is only logged; the FeedCallBack hears
                // nothing.
                KLog.e(error.getErrorMsg());
            }

            @Override
            public void onADClosed(View adView) {
                // The closed view stays in feedViews until releaseFeedAD runs.
                callBack.onClose();
            }
        }).loadAD();
    }

    public void loadVideoAD(Context context, String mediaCode, String positionCode, VideoCallBack callBack) {
        GDTAdSdk.init(context, mediaCode);
        new RewardVideoAD(positionCode, new RewardVideoAD.RewardVideoADListener() {
            @Override
            public void onReward() {
                // Loading is ended before the reward is reported, the same order the ByteDance and
                // KS managers use.
                callBack.onADLoadingEnd();
                callBack.onReward();
            }

            @Override
            public void onError(AdError error) {
                // Errors end the caller's loading state and show a toast; no reward follows.
                callBack.onADLoadingEnd();
                ToastUtils.showShort("暂无视频，请稍后重试");
            }
        }).loadAD();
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
}
