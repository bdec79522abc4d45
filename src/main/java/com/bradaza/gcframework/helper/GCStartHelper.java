/*
 * Runs startup UI steps on the Activity held in GCGlobalConfig, which must be set before start is
 * called.
 */
package com.bradaza.gcframework.helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.bradaza.gcframework.GCActivity;
import com.bradaza.gcframework.global.GCGlobalConfig;
import com.bradaza.gcframework.utils.GCPermissionUtil;

/**
 * 启动: asks for the notification permission (the anti-addiction reminder is a notification) and
 * shows the splash.
 */
public class GCStartHelper {

    public static void start() {
        Activity activity = GCGlobalConfig.getInstance().getActivityContext();
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu). Older versions
        // need no request, so the check is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // The request goes through PermissionActivity with no callback, and start does not
            // wait for the answer before going on.
            GCPermissionUtil.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, null);
        }
        // The created flag keeps a second start from launching another splash while one exists.
        if (!GCActivity.GCSplashActivity.created) {
            GCActivity.GCSplashActivity.start(activity);
        }
    }
}
