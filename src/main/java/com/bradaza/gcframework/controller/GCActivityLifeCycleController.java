/*
 * Relays an Activity's lifecycle, new-intent, activity-result and permission-result callbacks to
 * every channel access object in a map taken from the global config when the controller is built.
 * Each relay method walks the map's values and hands each channel the Activity context read from
 * the global config. When the map is null or empty it logs an error with that callback's own
 * result code instead. onNewIntent and onActivityResult then also pass the call by reflection to a
 * share module singleton when that class is present. onRequestPermissionsResult first lets the
 * framework's permission helper handle its own request code.
 */
package com.bradaza.gcframework.controller;

import android.app.Activity;
import android.content.Intent;

import com.bradaza.gcframework.GCChannelBaseAccess;
import com.bradaza.gcframework.config.CodeMsgConfig;
import com.bradaza.gcframework.config.MessageKeys;
import com.bradaza.gcframework.config.ResultCode;
import com.bradaza.gcframework.global.GCGlobalConfig;
import com.bradaza.gcframework.utils.GCFrameworkLog;
import com.bradaza.gcframework.utils.GCLogUtil;
import com.bradaza.gcframework.utils.GCPermissionUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Forwards activity lifecycle callbacks to the configured channels.
 */
public class GCActivityLifeCycleController extends GCBaseController {

    /**
     * Starts as an empty map but the constructor replaces it with the global config's map, which
     * may be null, so every relay method checks for null as well as for size zero. Channels
     * receive callbacks in whatever order this map's values() yields.
     */
    Map<String, GCChannelBaseAccess> gcChannelBaseList = new HashMap<>();
    String channelName = null;

    /**
     * Takes the map reference once; the methods never re-read it from the config, so if the config
     * later swaps in a different map object, this controller does not see it.
     */
    public GCActivityLifeCycleController() {
        gcChannelBaseList = GCGlobalConfig.getInstance().getGCChannelBaseAccessList();
    }

    /**
     * lifecycle --onCreate
     */
    public void onCreate() {
        // A null or empty map means nothing is forwarded. The error is logged under the same
        // message key in every method but with a code that differs per callback, for example
        // code6003 here and code6009 in onStart.
        if (gcChannelBaseList != null && gcChannelBaseList.size() > 0) {
            for (GCChannelBaseAccess gcChannelBaseAccess : gcChannelBaseList.values()) {
                // The context is fetched from the global config on each iteration rather than
                // passed in, so each channel receives whatever Activity is stored there at that
                // moment.
                gcChannelBaseAccess.onCreate(GCGlobalConfig.getInstance().getActivityContext());
            }
        } else {
            GCFrameworkLog.logError(ResultCode.code6003, CodeMsgConfig.getInstance().getValue(MessageKeys.channelConfigFileErrorMsg));
        }
    }

    /**
     * lifecycle --onStart
     */
    public void onStart() {
        if (gcChannelBaseList != null && gcChannelBaseList.size() > 0) {
            for (GCChannelBaseAccess gcChannelBaseAccess : gcChannelBaseList.values()) {
                gcChannelBaseAccess.onStart(GCGlobalConfig.getInstance().getActivityContext());
            }
        } else {
            GCFrameworkLog.logError(ResultCode.code6009, CodeMsgConfig.getInstance().getValue(MessageKeys.channelConfigFileErrorMsg));
        }
    }

    /**
     * lifecycle --onPause
     */
    public void onPause() {
        if (gcChannelBaseList != null && gcChannelBaseList.size() > 0) {
            for (GCChannelBaseAccess gcChannelBaseAccess : gcChannelBaseList.values()) {
                gcChannelBaseAccess.onPause(GCGlobalConfig.getInstance().getActivityContext());
            }
        } else {
            GCFrameworkLog.logError(ResultCode.code6006, CodeMsgConfig.getInstance().getValue(MessageKeys.channelConfigFileErrorMsg));
        }
    }

    /**
     * lifecycle --onResume
     */
    public void onResume() {
        if (gcChannelBaseList != null && gcChannelBaseList.size() > 0) {
            for (GCChannelBaseAccess gcChannelBaseAccess : gcChannelBaseList.values()) {
                gcChannelBaseAccess.onResume(GCGlobalConfig.getInstance().getActivityContext());
            }
        } else {
            GCFrameworkLog.logError(ResultCode.code6008, CodeMsgConfig.getInstance().getValue(MessageKeys.channelConfigFileErrorMsg));
        }
    }

    /**
     * lifecycle --onRestart
     */
    public void onRestart() {
        if (gcChannelBaseList != null && gcChannelBaseList.size() > 0) {
            for (GCChannelBaseAccess gcChannelBaseAccess : gcChannelBaseList.values()) {
                gcChannelBaseAccess.onRestart(GCGlobalConfig.getInstance().getActivityContext());
            }
        } else {
            GCFrameworkLog.logError(ResultCode.code6007, CodeMsgConfig.getInstance().getValue(MessageKeys.channelConfigFileErrorMsg));
        }
    }

    /**
     * lifecycle --onStop
     */
    public void onStop() {
        if (gcChannelBaseList != null && gcChannelBaseList.size() > 0) {
            for (GCChannelBaseAccess gcChannelBaseAccess : gcChannelBaseList.values()) {
                gcChannelBaseAccess.onStop(GCGlobalConfig.getInstance().getActivityContext());
            }
        } else {
            GCFrameworkLog.logError(ResultCode.code6010, CodeMsgConfig.getInstance().getValue(MessageKeys.channelConfigFileErrorMsg));
        }
    }

    /**
     * lifecycle --onDestroy
     */
    public void onDestroy() {
        if (gcChannelBaseList != null && gcChannelBaseList.size() > 0) {
            for (GCChannelBaseAccess gcChannelBaseAccess : gcChannelBaseList.values()) {
                gcChannelBaseAccess.onDestroy(GCGlobalConfig.getInstance().getActivityContext());
            }
        } else {
            GCFrameworkLog.logError(ResultCode.code6004, CodeMsgConfig.getInstance().getValue(MessageKeys.channelConfigFileErrorMsg));
        }
    }

    /**
     * Channels get the intent first. The share module is tried afterwards even when the channel
     * map was empty and only the error was logged.
     */
    public void onNewIntent(Intent intent) {
        if (gcChannelBaseList != null && gcChannelBaseList.size() > 0) {
            for (GCChannelBaseAccess gcChannelBaseAccess : gcChannelBaseList.values()) {
                gcChannelBaseAccess.onNewIntent(GCGlobalConfig.getInstance().getActivityContext(), intent);
            }
        } else {
            GCFrameworkLog.logError(ResultCode.code6005, CodeMsgConfig.getInstance().getValue(MessageKeys.channelConfigFileErrorMsg));
        }
        
        // Reflection lets this run without the share module being present. A missing class, a
        // missing getInstance or onNewIntent method, or any exception thrown inside the share
        // module's handler all land in the empty catch and are ignored.
        try {
            // 如果集成了分享模块，转发给它
            Class sdkClass = Class.forName("com.bradaza.share.GCSDKShare");
            Method method= sdkClass.getMethod("getInstance");
            Object shareObj = method.invoke(null);
            // getMethod matches declared parameter types exactly, so the share module's method has
            // to be declared as (Activity, Intent) to be found.
            Class<?>[] typeIntent = { Activity.class, Intent.class };
            Object[] valueIntent = { GCGlobalConfig.getInstance().getActivityContext(), intent };
            shareObj.getClass().getMethod("onNewIntent", typeIntent).invoke(shareObj, valueIntent);
        } catch (Exception e) {

        }
    }

    /**
     * lifecycle --onActivityResult
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (gcChannelBaseList != null && gcChannelBaseList.size() > 0) {
            for (GCChannelBaseAccess gcChannelBaseAccess : gcChannelBaseList.values()) {
                gcChannelBaseAccess.onActivityResult(GCGlobalConfig.getInstance().getActivityContext(), requestCode, resultCode, data);
            }
        } else {
            GCFrameworkLog.logError(ResultCode.code6001, CodeMsgConfig.getInstance().getValue(MessageKeys.channelConfigFileErrorMsg));
        }
        // Same optional forwarding as in onNewIntent, with every failure ignored.
        try {
            // 如果集成了分享模块，转发给它
            Class sdkClass = Class.forName("com.bradaza.share.GCSDKShare");
            Method method= sdkClass.getMethod("getInstance");
            Object shareObj = method.invoke(null);
            // Integer.TYPE selects a method declared with primitive int parameters; the boxed
            // requestCode and resultCode in the value array are unboxed by invoke.
            Class<?>[] typeIntent = { Activity.class, Integer.TYPE, Integer.TYPE, Intent.class };
            Object[] valueIntent = { GCGlobalConfig.getInstance().getActivityContext(), requestCode, resultCode, data };
            shareObj.getClass().getMethod("onActivityResult", typeIntent).invoke(shareObj, valueIntent);
        } catch (Exception e) {

        }
    }

    /**
     * lifecycle --onRequestPermissionsResult
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        GCLogUtil.log("onRequestPermissionsResult requestCode:" + requestCode);
        // The framework's own permission request in progress is handled first, and only when the
        // code matches. The result still goes on to every channel whatever the code is.
        if (GCPermissionUtil.PERMISSION_REQUEST_CODE == requestCode && GCPermissionUtil.instance != null) {
            // Only the context is passed, not the permissions or grant results. The static helper
            // instance is checked for null first because it is not guaranteed to exist.
            GCPermissionUtil.instance.onRequestPermissionsResult(GCGlobalConfig.getInstance().getActivityContext());
        }

        // Runs regardless of the branch above, so channels also see results for the framework's
        // own request code.
        if (gcChannelBaseList != null && gcChannelBaseList.size() > 0) {
            for (GCChannelBaseAccess gcChannelBaseAccess : gcChannelBaseList.values()) {
                gcChannelBaseAccess.onRequestPermissionsResult(GCGlobalConfig.getInstance().getActivityContext(), requestCode, permissions, grantResults);
            }
        } else {
            GCFrameworkLog.logError(ResultCode.code6011, CodeMsgConfig.getInstance().getValue(MessageKeys.channelConfigFileErrorMsg));
        }
    }
}
