/*
 * Initialises the ali channel by copying gcAppId and gcAdRewardID from the channel config JSON
 * into the static fields of GCContent, and answers every ad request by handing the activity and
 * callback to the UcRewardVideoAd singleton; channelInit is the only place those fields are set.
 */
package com.bradaza.ali;

import android.app.Activity;

import com.bradaza.ali.utils.GCChannelCodeInfo;
import com.bradaza.gcframework.GCChannelBaseAccess;
import com.bradaza.gcframework.callback.GCADChannelCallback;
import com.bradaza.gcframework.callback.GCChannelCallback;
import com.bradaza.gcframework.helper.GCGsonUtil;
import com.google.gson.JsonObject;

/**
 * ali 渠道接入
 */
public class GCChannelAccess extends GCChannelBaseAccess {

    @Override
    public void channelInit(Activity activity, String channelConfig, GCChannelCallback channelCallback) {
        JsonObject config = GCGsonUtil.getGson().fromJson(channelConfig, JsonObject.class);
        // Both keys must be present or onFailed is called and nothing is stored; their values are
        // then read as strings with no further check.
        if (!config.has("gcAppId") || !config.has("gcAdRewardID")) {
            channelCallback.onFailed(String.format(RETURN_MSG, GCChannelCodeInfo.CODE_ERROR, GCChannelCodeInfo.INIT_PARAMS_ERROR));
            return;
        }
        GCContent.gcAppId = config.get("gcAppId").getAsString();
        GCContent.gcAdRewardID = config.get("gcAdRewardID").getAsString();
        channelCallback.onSuccess(String.format(RETURN_MSG, GCChannelCodeInfo.CODE_SUCCESS, GCChannelCodeInfo.INIT_SUCCESS));
    }

    @Override
    public void showAd(Activity activity, String channelAdOaId, String contentId, String ext, GCADChannelCallback callback) {
        // channelAdOaId, contentId and ext are not used; only the activity and the callback are
        // passed on.
        UcRewardVideoAd.getInstance().showAd(activity, callback);
    }
}
