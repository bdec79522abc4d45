/*
 * Three-outcome callback through which GCBasePackageInitController hands back the init result.
 */
package com.bradaza.gcframework.callback;

public interface GCInterfaceCallback {
    void onSuccess(String message);

    void onFailed(String message);

    void onCancel(String message);
}
