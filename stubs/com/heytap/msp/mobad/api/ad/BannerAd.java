/* Stand-in for the OPPO ad SDK's banner (see MobAdManager): its view is a plain coloured bar. */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd {
    private final String posId;
    private final TextView adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        this.posId = posId;
        adView = new TextView(activity);
        adView.setText("广告");
        adView.setGravity(Gravity.CENTER);
        adView.setMinHeight(120);
        adView.setBackgroundColor(0xFF1565C0);
        adView.setTextColor(Color.WHITE);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        MobAdManager.answer("banner " + posId, MobAdManager.takeServedLoad(), () -> {
            listener.onAdReady();
            listener.onAdShow();
        }, () -> listener.onAdFailed(MobAdManager.NO_FILL, MobAdManager.NO_FILL_MESSAGE));
    }

    public void destroyAd() {
        Log.i(MobAdManager.TAG, "banner " + posId + " destroyed");
    }
}
