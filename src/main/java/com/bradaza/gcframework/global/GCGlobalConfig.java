/*
 * Holds the framework's configuration for the whole process in one lazily created singleton. It
 * keeps the current Activity, the SDK config bean, the channel registry, the channel config JSON
 * loaded by GCCheckHelper and the init flag. It also keeps test mode, a host and IP pair for each
 * service, and the game and channel identifiers. Only getInstance is synchronized. The fields are
 * plain, so callers on different threads must order their reads and writes themselves.
 */
package com.bradaza.gcframework.global;

import android.app.Activity;

import com.bradaza.gcframework.GCChannelBaseAccess;
import com.bradaza.gcframework.bean.GCSdkConfigBean;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 框架全局配置
 */
public class GCGlobalConfig {
    /**
     * Created on the first getInstance call and never replaced, so every caller reads and writes
     * the same values for the life of the process.
     */
    private static GCGlobalConfig instance;

    /**
     * GCToastHelper and GCStartHelper take this as the Activity for their UI work, so it must be
     * set before either is used.
     */
    private Activity activityContext;
    // Init replaces it with the bean read from the channel config.
    private GCSdkConfigBean gcSdkConfigBean = new GCSdkConfigBean();
    // 渠道列表, null until init registers channels
    private Map<String, GCChannelBaseAccess> gcChannelBaseAccessList;
    /**
     * A boolean defaults to false, so getIsInitStatus reports false until something sets it.
     */
    private boolean isInitStatus;
    /**
     * Parsed channel config JSON. GCCheckHelper.check reads the bundled file only while this is
     * null, so setting it earlier skips that read.
     */
    private JsonObject channelConfig;
    private boolean testMode;
    /**
     * Each service has a host name and an IP, set independently; of these, only dataHost is read
     * back through a getter here.
     */
    private String initHost;
    private String initHostIP;
    private String loginHost;
    private String loginHostIP;
    private String payHost;
    private String payHostIP;
    private String dataHost;
    private String dataHostIP;
    private String activityHost;
    private String activityHostIP;
    private String accessModel;
    private String channelId;
    private String channelServerVersion;
    private String gameId;
    private String gameKey;
    /**
     * Defaults to false like testMode until set.
     */
    private boolean imeiModel;

    public static synchronized GCGlobalConfig getInstance() {
        if (instance == null) {
            instance = new GCGlobalConfig();
        }
        return instance;
    }

    public Activity getActivityContext() {
        return activityContext;
    }

    public void setActivityContext(Activity activityContext) {
        this.activityContext = activityContext;
    }

    /**
     * Not null unless a caller sets null, since the field starts as a fresh GCSdkConfigBean.
     */
    public GCSdkConfigBean getGCSdkConfigBean() {
        return gcSdkConfigBean;
    }

    public void setGCSdkConfigBean(GCSdkConfigBean gcSdkConfigBean) {
        this.gcSdkConfigBean = gcSdkConfigBean;
    }

    /**
     * Returns null until a map is set, so callers that iterate it must check for null first.
     */
    public Map<String, GCChannelBaseAccess> getGCChannelBaseAccessList() {
        return gcChannelBaseAccessList;
    }

    public void setGCChannelBaseAccessList(Map<String, GCChannelBaseAccess> gcChannelBaseAccessList) {
        this.gcChannelBaseAccessList = gcChannelBaseAccessList;
    }

    public boolean getIsInitStatus() {
        return isInitStatus;
    }

    public void setIsInitStatus(boolean isInitStatus) {
        this.isInitStatus = isInitStatus;
    }

    public JsonObject getChannelConfig() {
        return channelConfig;
    }

    public void setChannelConfig(JsonObject channelConfig) {
        this.channelConfig = channelConfig;
    }

    public boolean getTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void setInitHost(String initHost) {
        this.initHost = initHost;
    }

    public void setInitHostIP(String initHostIP) {
        this.initHostIP = initHostIP;
    }

    public void setLoginHost(String loginHost) {
        this.loginHost = loginHost;
    }

    public void setLoginHostIP(String loginHostIP) {
        this.loginHostIP = loginHostIP;
    }

    public void setPayHost(String payHost) {
        this.payHost = payHost;
    }

    public void setPayHostIP(String payHostIP) {
        this.payHostIP = payHostIP;
    }

    public String getDataHost() {
        return dataHost;
    }

    public void setDataHost(String dataHost) {
        this.dataHost = dataHost;
    }

    public void setDataHostIP(String dataHostIP) {
        this.dataHostIP = dataHostIP;
    }

    public void setActivityHost(String activityHost) {
        this.activityHost = activityHost;
    }

    public void setActivityHostIP(String activityHostIP) {
        this.activityHostIP = activityHostIP;
    }

    public void setAccessModel(String accessModel) {
        this.accessModel = accessModel;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelServerVersion(String channelServerVersion) {
        this.channelServerVersion = channelServerVersion;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameKey(String gameKey) {
        this.gameKey = gameKey;
    }

    public void setImeiModel(boolean imeiModel) {
        this.imeiModel = imeiModel;
    }
}
