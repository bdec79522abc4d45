/*
 * Base for the SDK controllers; it gives each one a fresh JsonObject holding gameId and channelId
 * from GCGlobalConfig, on which a report is built.
 */
package com.bradaza.gcframework.controller;

import com.bradaza.gcframework.global.GCGlobalConfig;
import com.google.gson.JsonObject;

public class GCBaseController {

    // the public params every report carries
    public JsonObject makePublicParams() {
        JsonObject params = new JsonObject();
        params.addProperty("gameId", GCGlobalConfig.getInstance().getGameId());
        params.addProperty("channelId", GCGlobalConfig.getInstance().getChannelId());
        return params;
    }
}
