/*
 * Holds the logged-in user's openid, game start time, account type and age in one singleton shared
 * by the whole process.
 */
package com.bradaza.gcframework.global;

/**
 * 当前登录用户
 */
public class GCGlobalUser {
    private static GCGlobalUser instance;

    private String gcOpenid;
    /**
     * 0 until set; its unit is whatever the caller uses.
     */
    private long gcStartGameTime;
    private String accountType;
    private int age;

    public static synchronized GCGlobalUser getInstance() {
        if (instance == null) {
            instance = new GCGlobalUser();
        }
        return instance;
    }

    public String getGcOpenid() {
        return gcOpenid;
    }

    public void setGcOpenid(String gcOpenid) {
        this.gcOpenid = gcOpenid;
    }

    public long getGcStartGameTime() {
        return gcStartGameTime;
    }

    public void setGcStartGameTime(long gcStartGameTime) {
        this.gcStartGameTime = gcStartGameTime;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public int getAge() {
        return age;
    }
}
