/*
 * Stand-in for the OPPO game center SDK, a sign-in service that is not rebuilt here. Logins
 * succeed, answered on the main thread; the exit flow is a plain confirmation dialog. It logs
 * under the tag "GameCenter".
 */
package com.nearme.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

public class GameCenterSDK {
    static final String TAG = "GameCenter";
    private static final GameCenterSDK INSTANCE = new GameCenterSDK();

    /** How many of the next logins fail; only a test sets it. */
    public static int failingLogins = 0;

    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    public void doLogin(Context context, final ApiCallback callback) {
        Log.i(TAG, "doLogin");
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (failingLogins > 0) {
                    failingLogins--;
                    callback.onFailure("login failed", -1);
                } else {
                    callback.onSuccess("login succeeded");
                }
            }
        });
    }

    /** Answers the player's age, which the real service takes from the real-name check. */
    public void doGetVerifiedInfo(final ApiCallback callback) {
        Log.i(TAG, "doGetVerifiedInfo");
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess("18");
            }
        });
    }

    public void onExit(Activity activity, final GameExitCallback callback) {
        Log.i(TAG, "onExit");
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.exitGame())
                .setNegativeButton("取消", null)
                .show();
    }

    /** There is no game center app here to open the page in. */
    public void jumpLeisureSubject() {
        Log.i(TAG, "jumpLeisureSubject: leisure-games page asked for");
    }
}
