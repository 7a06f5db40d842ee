/* Stand-in for the OPPO ad SDK's banner listener (see MobAdManager). */
package com.heytap.msp.mobad.api.listener;

public interface IBannerAdListener {
    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
