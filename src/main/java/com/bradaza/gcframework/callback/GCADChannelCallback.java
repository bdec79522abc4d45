/*
 * Ad events from the channel; it adds load-begin and load-success events that the game-side
 * GCADFrameworkCallback does not have.
 */
package com.bradaza.gcframework.callback;

/**
 * 广告回调(渠道侧)
 */
public interface GCADChannelCallback {
    void onAdShown();

    void onAdClicked();

    void onAdCompleted();

    void onAdError(int code, String message);

    void onVideoAdLoadBegin();

    void onAdLoadSuccess();

    void onRewarded();
}
