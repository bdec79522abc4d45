/*
 * Hooks that a delegate implements to receive the Application's attachBaseContext, onCreate with
 * the channel config string, and configuration changes.
 */
package com.bradaza.gcframework.listener;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Implemented by the proxy class that GCApplication loads from the manifest meta-data.
 */
public interface IApplicationListener {
    void onProxyAttachBaseContext(Application application, Context base);

    void onProxyCreate(Application application, Context base, String channelConfig);

    void onProxyConfigurationChanged(Configuration newConfig);
}
