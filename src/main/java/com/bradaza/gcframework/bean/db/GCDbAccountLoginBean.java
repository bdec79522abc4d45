package com.bradaza.gcframework.bean.db;

/**
 * 账号登录/登出时间
 */
public class GCDbAccountLoginBean extends GCDbLoginTimeBean {
}
