/* Stand-in for the OPPO ad SDK's interstitial (see MobAdManager). */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.util.Log;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {
    private final String posId;
    private IInterstitialAdListener listener;

    public InterstitialAd(Activity activity, String posId) {
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MobAdManager.answer("interstitial " + posId, MobAdManager.takeServedLoad(), listener::onAdReady,
                () -> listener.onAdFailed(MobAdManager.NO_FILL, MobAdManager.NO_FILL_MESSAGE));
    }

    public void showAd() {
        Log.i(MobAdManager.TAG, "interstitial " + posId + " shown");
        listener.onAdShow();
    }
}
