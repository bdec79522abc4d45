/*
 * Holds the SDK switch values as strings; Gson fills the private fields directly, since there are
 * no setters, and a key missing from the config leaves its field null.
 */
package com.bradaza.gcframework.bean;

/**
 * SDK 开关配置, filled with Gson from the channel config at init
 */
public class GCSdkConfigBean {
    private String enableLogin;
    private String loginDisableMsg;
    private String enableData;
    private String enableAntiaddiction;

    public String getEnableLogin() {
        return enableLogin;
    }

    public String getLoginDisableMsg() {
        return loginDisableMsg;
    }

    public String getEnableData() {
        return enableData;
    }

    public String getEnableAntiaddiction() {
        return enableAntiaddiction;
    }
}
