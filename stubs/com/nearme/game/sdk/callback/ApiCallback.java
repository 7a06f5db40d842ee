/* Stand-in for the OPPO game center SDK's result callback (the SDK is not rebuilt here). */
package com.nearme.game.sdk.callback;

public interface ApiCallback {
    void onSuccess(String result);

    void onFailure(String message, int code);
}
