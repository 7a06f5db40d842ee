/* Stand-in for the OPPO ad SDK's native ad (see MobAdManager): served with the ads a test gives. */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

public class NativeAd {
    /** The ads that the next load is served with; without them it is not filled. */
    public static List<INativeAdData> servedAds;

    private final String posId;
    private final INativeAdListener listener;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        final List<INativeAdData> ads = servedAds;
        servedAds = null;
        MobAdManager.answer("native ad " + posId, ads != null, () -> listener.onAdSuccess(ads),
                () -> listener.onAdFailed(new NativeAdError(MobAdManager.NO_FILL, MobAdManager.NO_FILL_MESSAGE)));
    }

    public void destroyAd() {
        Log.i(MobAdManager.TAG, "native ad " + posId + " destroyed");
    }
}
