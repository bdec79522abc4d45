package com.bradaza.gcframework.bean.db;

/**
 * 账号登录/登出时间
 */
public class GCDbAccountLoginBean extends GCDbBaseBean {
    private long loginTime;
    private long logoutTime;

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public long getLogoutTime() {
        return logoutTime;
    }

    public void setLogoutTime(long logoutTime) {
        this.logoutTime = logoutTime;
    }
}
