/*
 * Game-side result callback taken by most GcFramework methods: success, failure or cancel, each
 * with a message.
 */
package com.bradaza.gcframework.callback;

public interface GCFrameworkCallback {
    void onSuccess(String message);

    void onFailed(String message);

    void onCancel(String message);
}
