/*
 * One queued report: data is the request body, and dataType is the path that DataEventDispatcher
 * appends to dataHost when it posts the row.
 */
package com.bradaza.gcframework.bean.db;

/**
 * 待发送的上报数据
 */
public class GCDbDataLogBean extends GCDbBaseBean {
    private String data;
    private String dataType;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
