/*
 * Checks local setup. It makes sure the channel config JSON is loaded into GCGlobalConfig and
 * contains a channelList key, and reports a 6002 error otherwise.
 */
package com.bradaza.gcframework.helper;

import com.bradaza.gcframework.config.CodeMsgConfig;
import com.bradaza.gcframework.config.CommonConstants;
import com.bradaza.gcframework.config.MessageKeys;
import com.bradaza.gcframework.config.ResultCode;
import com.bradaza.gcframework.global.GCGlobalConfig;
import com.bradaza.gcframework.utils.GCFrameworkLog;
import com.bradaza.gcframework.utils.GCLogUtil;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * 本地参数检查
 */
public class GCCheckHelper {

    /**
     * Loads the bundled channel config into GCGlobalConfig once; true when it holds channelList.
     */
    public boolean check() {
        GCGlobalConfig config = GCGlobalConfig.getInstance();
        if (config.getChannelConfig() == null) {
            // The file is read only on the first check. A missing resource gives a null stream,
            // and the reader then throws; the catch logs that and leaves the config null. An empty
            // file also parses to null.
            try (InputStream in = GCCheckHelper.class.getResourceAsStream(CommonConstants.channelConfigPath)) {
                config.setChannelConfig(GCGsonUtil.getGson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class));
            } catch (Exception e) {
                GCLogUtil.e(CommonConstants.LOG_TAG, e);
            }
        }
        // A failed read and a JSON without channelList both fall through, log code6002 with the
        // localized message, and return false.
        if (config.getChannelConfig() != null && config.getChannelConfig().has("channelList")) {
            return true;
        }
        GCFrameworkLog.logError(ResultCode.code6002, CodeMsgConfig.getInstance().getValue(MessageKeys.localParamCheckErrorMsg));
        return false;
    }
}
