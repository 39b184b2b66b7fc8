/*
 * Stand-in for the GDT reward video (an ad service, not rebuilt): loadAD reports the reward, or
 * an error without an initialized SDK or a position id.
 */
package com.qq.e.ads.rewardvideo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;

    public interface RewardVideoADListener {
        void onReward();

        void onError(AdError error);
    }

    public RewardVideoAD(String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!GDTAdSdk.isInitialized() || TextUtils.isEmpty(posId)) {
                listener.onError(new AdError(5004, "no video ad for position '" + posId + "'"));
                return;
            }
            // Rewards right at load with no video shown; GDT rewards only once the shown video is
            // watched.
            listener.onReward();
        });
    }
}
