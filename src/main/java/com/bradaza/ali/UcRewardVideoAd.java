/*
 * Wraps a rewarded video ad from the NGA SDK behind one shared instance. showAd stores the
 * caller's activity and callback, then plays a cached controller at once or calls loadAd, which
 * builds the ad properties from the GCContent ids and registers the shared listener. The listener
 * turns SDK events into GCADChannelCallback calls and keeps the ready controller in mController.
 * It clears mController on close or error, and after a close it preloads the next ad with
 * showWhenReady false. The preload reuses mcontext, so showAd must have run before any close.
 */
package com.bradaza.ali;

import android.app.Activity;
import android.util.Log;

import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import com.bradaza.gcframework.callback.GCADChannelCallback;

public class UcRewardVideoAd {
    private static final String TAG = "RewardVideoActivity";
    /**
     * Created on the first getInstance call and shared by all callers.
     */
    private static UcRewardVideoAd instance;
    /**
     * Holds the controller from the last onReadyAd. It is null before the first ready ad and after
     * a close or error, and showAd then starts a new load.
     */
    private NGAVideoController mController;
    /**
     * Activity from the last showAd, reused by the preload that onCloseAd starts.
     */
    private Activity mcontext;
    /**
     * Replaced on every showAd, so events from a preload reach the callback of the previous
     * showAd.
     */
    private GCADChannelCallback mgcadChannelCallback;
    /**
     * Set by loadAd: true when the ad is to play as soon as it is ready in onReadyAd (a load that
     * showAd starts), false for the preload after a close, which is only cached until the next
     * showAd.
     */
    private Boolean showWhenReady = true;
    //激励视频播放监听
    NGAVideoListener mAdListener = new NGAVideoListener() {

        @Override
        public void onShowAd() {
            printStatusMsg("onShowAd");
            if (mgcadChannelCallback!=null){
                mgcadChannelCallback.onAdShown();
            }
        }

        @Override
        public void onClickAd() {
            printStatusMsg("onClickAd");
            if (mgcadChannelCallback!=null){
                mgcadChannelCallback.onAdClicked();
            }
        }

        @Override
        public void onCloseAd() {
            printStatusMsg("onCloseAd");
            // Cleared before the preload starts, so a showAd that arrives before the preload is
            // ready starts its own load instead of replaying the ad that just closed.
            mController = null;
            loadAd(mcontext,false);
            if (mgcadChannelCallback!=null){
                // Completion is reported only after the preload has been started.
                mgcadChannelCallback.onAdCompleted();
            }

        }

        @Override
        public void onErrorAd(int code, String message) {
            // Dropping the controller makes the next showAd load again instead of reusing a failed
            // one.
            mController = null;
            printStatusMsg(String.format("onErrorAd code=%s, message=%s", code, message));
            if (mgcadChannelCallback!=null){
                mgcadChannelCallback.onAdError(code,String.format("onErrorAd code=%s, message=%s", code, message));
            }
        }

        @Override
        public void onRequestAd() {
            printStatusMsg("onRequestAd");
            if (mgcadChannelCallback!=null){
                mgcadChannelCallback.onVideoAdLoadBegin();
            }
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T controller) {
            mController = (NGAVideoController) controller;
            printStatusMsg("onReadyAd");
            // A preload (showWhenReady false) is not played here; it waits in mController for the
            // next showAd.
            if (mController != null && mController.hasCacheAd() && showWhenReady) {
                // Cleared so that later ready events do not auto-play until a new loadAd sets the
                // flag again.
                showWhenReady = false;
                mController.showAd();
                Log.d(TAG, "showAd:has—mController ");
            }
            // Reported for both auto-played loads and silent preloads.
            if (mgcadChannelCallback!=null){
                mgcadChannelCallback.onAdLoadSuccess();
            }
        }

        @Override
        public void onCompletedAd() {
            printStatusMsg("onCompletedAd");
            if (mgcadChannelCallback!=null){
                mgcadChannelCallback.onRewarded();
            }
        }
    };
    public static UcRewardVideoAd getInstance() {

        // Locking on the class means concurrent first calls still create a single instance.
        synchronized (UcRewardVideoAd.class) {
            if (instance == null) {
                instance = new UcRewardVideoAd();
            }
            return instance;
        }

    }
    /**
     * showWhenReady is one shared field, so each call overwrites the flag for any load still in
     * flight. The flag in force when onReadyAd fires decides whether the ad plays.
     */
    public void loadAd(Activity ac,Boolean showWhenReady){
        this.showWhenReady = showWhenReady;
        NGAVideoProperties properties = new NGAVideoProperties(ac,GCContent.gcAppId, GCContent.gcAdRewardID);
        properties.setListener(mAdListener);
        NGASDKFactory.getNGASDK().loadAd(properties);
        Log.d(TAG, "loadAd: " + GCContent.gcAdRewardID);
    }
    public void showAd(Activity ac, GCADChannelCallback callback){
        // Callback and activity are stored before branching, so the listener's events from either
        // branch reach this caller.
        mgcadChannelCallback = callback;
        Log.d(TAG, "showAd: ");
        mcontext = ac;

        // A cached ad plays at once. Otherwise a load is started, and the ad plays once it is
        // ready.
        if (mController != null && mController.hasCacheAd()) {
            mController.showAd();
            Log.d(TAG, "showAd:has—mController ");
        }
        else {
            loadAd(mcontext,true);
        }
    }
    private void printStatusMsg(String message) {
        // Null messages are skipped rather than logged.
        if (message != null) {
            Log.d(TAG,message);
        }
    }
}
