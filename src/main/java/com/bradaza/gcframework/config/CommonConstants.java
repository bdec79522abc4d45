/*
 * Shared string and int constants for log tags, switch values, role reporting, database action
 * types, login types, asset paths and SharedPreferences keys. Several values repeat under
 * different names, such as the GCFramework log tags, the "0" switch values and the "login" types,
 * so changing one constant leaves the others as they were. channelClassFormat is filled with each
 * trimmed name from channelList and loaded with Class.forName, so a channel's access class must
 * sit in that package under exactly that name and have a no-argument constructor.
 */
package com.bradaza.gcframework.config;

/**
 * 框架公用常量
 */
public class CommonConstants {
    public static final String LOG_TAG = "GCFramework";
    public static final String logTag = "GCFramework";
    public static final String logErrorTag = "GCFrameworkError";
    public static final String logTagInit = "GCFramework";

    // 开关值
    public static final String LOGIN_DISABLED = "0";
    /**
     * Has the same value as LOGIN_DISABLED, so a switch compared against either one gives the same
     * result.
     */
    public static final String SWITCH_OFF = "0";
    public static final String enableDataValue = "1";

    // 角色上报
    public static final String roleTypeKey = "roleType";
    public static final String gameUserInfoKey = "infoType";
    public static final String gameUserInfoValue = "gameUserInfo";
    public static final String createRoleType = "createRole";
    public static final String createRoleValue = "1";
    public static final String createRoleEventName = "createRole";

    // 数据库操作类型
    public static final String actionInsert = "insert";
    public static final String actionUpdate = "update";

    // 登录类型
    public static final String loginType = "login";
    public static final String deviceLoginType = "deviceLogin";
    public static final String loginLogType = "login";
    public static final String platType = "android";
    public static final String dataSendFlag = "send";

    // 渠道接入类, 例如 com.bradaza.ali.GCChannelAccess
    public static final String channelClassFormat = "com.bradaza.%s.GCChannelAccess";
    public static final String configFilePath = "/assets/gc_sdk_config.properties";
    public static final String channelConfigPath = "/assets/gc_channel_config.json";

    // SharedPreferences
    public static final String sharedPrefName = "gc_sdk_pref";
    public static final String startFlagKey = "startFlag";
    public static final String startTimeKey = "startTime";
    public static final int initialValue = 0;
}
