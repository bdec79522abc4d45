package com.bradaza.gcframework.bean.db;

/**
 * 设备登录/登出时间
 */
public class GCDbDeviceLoginBean extends GCDbLoginTimeBean {
}
