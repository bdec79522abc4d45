/*
 * Ad events sent to the game; unlike the channel side it has onAdVideoNoCompleteClosed and no load
 * events.
 */
package com.bradaza.gcframework.callback;

/**
 * 广告回调(游戏侧)
 */
public interface GCADFrameworkCallback {
    void onAdShown();

    void onAdClicked();

    void onAdCompleted();

    void onAdVideoNoCompleteClosed();

    void onRewarded();

    void onAdError(int code, String message);
}
