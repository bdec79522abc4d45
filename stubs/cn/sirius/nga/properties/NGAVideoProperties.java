/*
 * Plain stand-in for the NGA ad SDK (an ad service that cannot be had here). It serves no real ads.
 */
package cn.sirius.nga.properties;

import android.app.Activity;

public class NGAVideoProperties {
    private final String appId;
    private final String posId;
    private NGAVideoListener listener;

    public NGAVideoProperties(Activity activity, String appId, String posId) {
        this.appId = appId;
        this.posId = posId;
    }

    public void setListener(NGAVideoListener listener) {
        this.listener = listener;
    }

    // Public only because NGASDK, in another package, reads them.
    public String getAppId() {
        return appId;
    }

    public String getPosId() {
        return posId;
    }

    public NGAVideoListener getListener() {
        return listener;
    }
}
