/*
 * Keeps the anti-addiction timer that is currently running, so any caller can stop it through the
 * singleton.
 */
package com.bradaza.gcframework.global;

import com.bradaza.gcframework.utils.GCTimeDetectionTimer;

/**
 * 保存当前运行的防沉迷计时器
 */
public class GCTimeDetectionGlobalManager {
    private static GCTimeDetectionGlobalManager instance;

    private GCTimeDetectionTimer gcTimeDetectionUtil;

    public static synchronized GCTimeDetectionGlobalManager getInstance() {
        if (instance == null) {
            instance = new GCTimeDetectionGlobalManager();
        }
        return instance;
    }

    public void setGcTimeDetectionUtil(GCTimeDetectionTimer gcTimeDetectionUtil) {
        this.gcTimeDetectionUtil = gcTimeDetectionUtil;
    }

    /**
     * Cancels the stored timer and clears it, so a second call, or a call with none stored, does
     * nothing. setGcTimeDetectionUtil replaces the timer without cancelling the old one, so call
     * this first.
     */
    public void timeDetectionCancel() {
        if (gcTimeDetectionUtil != null) {
            gcTimeDetectionUtil.cancel();
            gcTimeDetectionUtil = null;
        }
    }
}
