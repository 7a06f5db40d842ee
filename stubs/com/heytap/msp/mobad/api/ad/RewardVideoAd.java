/* Stand-in for the OPPO ad SDK's reward video (see MobAdManager): a served video plays at once. */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    private final String posId;
    private final IRewardVideoAdListener listener;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        MobAdManager.answer("reward video " + posId + " (fetch timeout " + params.fetchTimeout + " ms)",
                MobAdManager.takeServedLoad(), listener::onAdSuccess,
                () -> listener.onAdFailed(MobAdManager.NO_FILL, MobAdManager.NO_FILL_MESSAGE));
    }

    public void showAd() {
        Log.i(MobAdManager.TAG, "reward video " + posId + " shown");
        listener.onVideoPlayStart();
        listener.onReward();
        listener.onVideoPlayComplete();
        listener.onVideoPlayClose(0);
    }
}
