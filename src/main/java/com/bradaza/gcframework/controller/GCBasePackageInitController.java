/*
 * Runs SDK init without a server. After a local parameter check it turns the channel config into
 * the GCSdkConfigBean switches, then loads each channel named in the comma-separated channelList
 * by reflection, stores it in GCGlobalConfig's channel map and calls its channelInit. Every
 * outcome (failed check, empty list, missing class or a channel's own callback) ends in result,
 * which marks init as done and hands the outcome to a GCSplashActivity handler. init keeps the
 * activity, callback and splash flag in fields for result to use later.
 */
package com.bradaza.gcframework.controller;

import android.app.Activity;

import com.bradaza.gcframework.GCActivity;
import com.bradaza.gcframework.GCChannelBaseAccess;
import com.bradaza.gcframework.bean.GCSdkConfigBean;
import com.bradaza.gcframework.callback.GCChannelCallback;
import com.bradaza.gcframework.callback.GCInterfaceCallback;
import com.bradaza.gcframework.config.CodeMsgConfig;
import com.bradaza.gcframework.config.CommonConstants;
import com.bradaza.gcframework.config.MessageKeys;
import com.bradaza.gcframework.config.ResultCode;
import com.bradaza.gcframework.global.GCGlobalConfig;
import com.bradaza.gcframework.helper.GCCheckHelper;
import com.bradaza.gcframework.helper.GCGsonUtil;
import com.bradaza.gcframework.utils.GCFrameworkLog;
import com.bradaza.gcframework.utils.GCLogUtil;
import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * 基础包初始化: no server; the switches come from the channel config, and each channel it lists is
 * created and initialised.
 */
public class GCBasePackageInitController extends GCBaseController {
    private Activity activity;
    // the splash was shown on an earlier init and is not started again
    private boolean splashShown;
    private GCInterfaceCallback callback;

    public void init(JsonObject initJson, GCInterfaceCallback gcInterfaceCallback) {
        GCLogUtil.debug("base package init:" + initJson);
        GCGlobalConfig config = GCGlobalConfig.getInstance();
        activity = config.getActivityContext();
        // Read once when init starts; result uses this snapshot even if a channel answers after
        // the splash state has changed.
        splashShown = GCActivity.GCSplashActivity.created;
        callback = gcInterfaceCallback;
        // A failed check ends init before the channel config is read or any channel is created.
        if (!new GCCheckHelper().check()) {
            result(false, GCFrameworkLog.resultJson(ResultCode.failedCode, CodeMsgConfig.getInstance().getValue(MessageKeys.localParamCheckErrorMsg)));
            return;
        }
        JsonObject channelConfig = config.getChannelConfig();
        // Gson maps the matching top-level keys, such as enableLogin, onto the bean and ignores
        // all other keys.
        config.setGCSdkConfigBean(GCGsonUtil.getGson().fromJson(channelConfig, GCSdkConfigBean.class));
        // If channelList is absent, get returns null and this line throws a NullPointerException.
        String channelList = channelConfig.get("channelList").getAsString().trim();
        // An empty or whitespace-only list means a base package with no channels, which is
        // reported as success.
        if (channelList.isEmpty()) {
            result(true, GCFrameworkLog.resultJson(ResultCode.successCode, CodeMsgConfig.getInstance().getValue(MessageKeys.channelInitBasePackageMsg)));
            return;
        }
        // The map is created once and then kept, so a later init adds to the same map and put
        // replaces any entry of the same name.
        if (config.getGCChannelBaseAccessList() == null) {
            config.setGCChannelBaseAccessList(new HashMap<String, GCChannelBaseAccess>());
        }
        // Each entry is trimmed, so "ali, uc" gives ali and uc; an empty entry such as the middle
        // of "ali,,uc" still builds a class name, which then fails the lookup.
        for (String name : channelList.split(",")) {
            String channelName = name.trim();
            GCChannelBaseAccess channel;
            try {
                // newInstance needs an accessible no-argument constructor; any failure, including
                // a ClassCastException for a class that is not a GCChannelBaseAccess, lands in the
                // catch.
                channel = (GCChannelBaseAccess) Class.forName(String.format(CommonConstants.channelClassFormat, channelName)).newInstance();
            } catch (Exception e) {
                GCLogUtil.e(CommonConstants.logErrorTag, e);
                result(false, GCFrameworkLog.resultJson(ResultCode.failedCode, CodeMsgConfig.getInstance().getValue(MessageKeys.channelInitNoFoundChannelErrorMsg)));
                // Returns at the first channel that cannot be loaded, so later channels in the
                // list are never created, while those already initialised stay in the map.
                return;
            }
            config.getGCChannelBaseAccessList().put(channelName, channel);
            // Each channel gets the whole channel config as a JSON string and reads its own keys
            // from it. Every channel's callback calls result, so with several channels the splash
            // handler is called once per channel.
            channel.channelInit(activity, channelConfig.toString(), new GCChannelCallback() {
                @Override
                public void onSuccess(String message) {
                    result(true, message);
                }

                @Override
                public void onFailed(String message) {
                    result(false, message);
                }

                @Override
                public void onCancel(String message) {
                    result(false, message);
                }
            });
        }
    }

    private void result(boolean success, String message) {
        // Marks init as done before handing off, whether the outcome is success or failure.
        GCGlobalConfig.getInstance().setIsInitStatus(true);
        // splashShown chooses the handler: handleNoShowingResult, which also takes the activity,
        // when the splash was already created, and handleInitResult otherwise.
        if (splashShown) {
            GCActivity.GCSplashActivity.handleNoShowingResult(activity, success, message, callback);
        } else {
            GCActivity.GCSplashActivity.handleInitResult(success, message, callback);
        }
    }
}
