/*
 * Adds login and logout timestamps as long fields, which DbManager stores as INTEGER columns; a
 * value never set reads as 0. The class is abstract, so only its subclasses get tables.
 */
package com.bradaza.gcframework.bean.db;

/**
 * 登录/登出时间, shared by the account and the device rows
 */
public abstract class GCDbLoginTimeBean extends GCDbBaseBean {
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
