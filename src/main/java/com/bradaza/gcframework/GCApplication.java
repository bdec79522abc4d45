/*
 * Base Application that forwards its lifecycle to an optional proxy named in manifest meta-data.
 * attachBaseContext installs MultiDex, reads the GC_APPLICATION_PROXY_NAME entry, creates that
 * class by reflection as an IApplicationListener and forwards the base context. onCreate forwards
 * onProxyCreate with the channel config as a string, and only when the GCCheckHelper check passes.
 * onConfigurationChanged is forwarded too. Any lookup or creation failure leaves listener null,
 * and all forwarding is then skipped.
 */
package com.bradaza.gcframework;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.bradaza.gcframework.config.CommonConstants;
import com.bradaza.gcframework.global.GCGlobalConfig;
import com.bradaza.gcframework.helper.GCCheckHelper;
import com.bradaza.gcframework.listener.IApplicationListener;
import com.bradaza.gcframework.utils.GCLogUtil;
import com.bradaza.gcframework.utils.GCJsonUtil;

public class GCApplication extends Application {

    private IApplicationListener listener;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("GCApplication", "onCreate: ");

        // If the check fails, the proxy is never told the application was created.
        if (new GCCheckHelper().check()){
            if (listener!=null){

                // The proxy receives the config as a string, or null when the config is empty.
                if (GCJsonUtil.isNotEmpty(GCGlobalConfig.getInstance().getChannelConfig())){
                    listener.onProxyCreate(this,getBaseContext(),GCGlobalConfig.getInstance().getChannelConfig().toString());
                }else {
                    listener.onProxyCreate(this,getBaseContext(),null);
                }

            }
        }

    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // MultiDex is installed before the proxy class is loaded by name, so classes outside the
        // primary dex can be found.
        MultiDex.install(this);
        listener = initProxyApplication();
        if (listener != null) {
            listener.onProxyAttachBaseContext(this, base);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (listener != null) {
            listener.onProxyConfigurationChanged(newConfig);
        }
    }

    private static final String PROXY_NAME = "GC_APPLICATION_PROXY_NAME";

    /**
     * Returns null when the meta-data or key is missing, or when the class cannot be found or
     * created. A null bundle throws, and that exception is caught by the generic handler. The
     * named class needs a public no-argument constructor for newInstance to work.
     */
    private IApplicationListener initProxyApplication() {
        String className = null;
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            className = bundle.getString(PROXY_NAME);
        } catch (PackageManager.NameNotFoundException e) {
            GCLogUtil.e(CommonConstants.LOG_TAG, e);
        } catch (Exception e) {
            return null;
        }

        if (className == null) {
            return null;
        }
        try {
            Class proxy = Class.forName(className);
            return (IApplicationListener) proxy.newInstance();
        } catch (ClassNotFoundException e) {
            GCLogUtil.e(CommonConstants.LOG_TAG, e);
        } catch (InstantiationException e) {
            GCLogUtil.e(CommonConstants.LOG_TAG, e);
        } catch (IllegalAccessException e) {
            GCLogUtil.e(CommonConstants.LOG_TAG, e);
        }

        return null;
    }
}
