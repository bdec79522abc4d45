/*
 * Pairs an action type string with the row it applies to; it is not a GCDbBaseBean itself, so
 * DbManager never stores it.
 */
package com.bradaza.gcframework.bean.db;

/**
 * 交给 DbThreadDispatcher 的数据库操作
 */
public class GCDbThreadBean {
    private String actionType;
    private GCDbBaseBean gcDbBaseBean;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public GCDbBaseBean getGcDbBaseBean() {
        return gcDbBaseBean;
    }

    public void setGcDbBaseBean(GCDbBaseBean gcDbBaseBean) {
        this.gcDbBaseBean = gcDbBaseBean;
    }
}
