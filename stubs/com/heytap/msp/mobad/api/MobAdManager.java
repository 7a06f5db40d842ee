/*
 * Stand-in for the OPPO ad SDK, an ad service that is not rebuilt here. There is no ad network
 * here, so a load is answered on the main thread with its listener's no-fill failure unless a
 * test or a run has it served. It logs under the tag "MobAd".
 */
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MobAdManager {
    public static final String TAG = "MobAd";
    public static final int NO_FILL = 1;
    public static final String NO_FILL_MESSAGE = "no ad: there is no ad network here";
    private static final MobAdManager INSTANCE = new MobAdManager();

    /** How many of the next reward video, interstitial and banner loads are served. */
    public static int servedLoads = 0;

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void exit(Context context) {
        Log.i(TAG, "exit: ads released");
    }

    public static boolean takeServedLoad() {
        if (servedLoads <= 0) {
            return false;
        }
        servedLoads--;
        return true;
    }

    /** Logs a load and answers it on the main thread. */
    public static void answer(String ad, boolean served, Runnable onServed, Runnable onNoFill) {
        Log.i(TAG, ad + (served ? " served" : " not filled"));
        new Handler(Looper.getMainLooper()).post(served ? onServed : onNoFill);
    }
}
