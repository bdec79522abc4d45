/*
 * HTTP result callback with only success and failure outcomes; there is no cancel.
 */
package com.bradaza.gcframework.callback;

public interface GCHttpResultCallback {
    void onSuccess(String successMsg);

    void onFailed(String failMsg);
}
