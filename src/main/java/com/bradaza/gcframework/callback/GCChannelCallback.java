/*
 * Channel-side result callback: success, failure or cancel, each carrying one message string.
 */
package com.bradaza.gcframework.callback;

public interface GCChannelCallback {
    void onSuccess(String message);

    void onFailed(String message);

    void onCancel(String message);
}
