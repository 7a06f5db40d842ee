/* Stand-in for the OPPO ad SDK's reward video listener (see MobAdManager). */
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onAdClick(long time);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String msg);

    void onVideoPlayClose(long margin);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onReward(Object... args);
}
