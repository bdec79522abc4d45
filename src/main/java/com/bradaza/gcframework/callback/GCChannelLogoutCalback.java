/*
 * The same three outcomes as the other channel callbacks, kept as a separate type for logout.
 */
package com.bradaza.gcframework.callback;

public interface GCChannelLogoutCalback {
    void onSuccess(String message);

    void onFailed(String message);

    void onCancel(String message);
}
