/*
 * Shows a long toast on the UI thread of the configured Activity.
 */
package com.bradaza.gcframework.helper;

import android.app.Activity;
import android.widget.Toast;

import com.bradaza.gcframework.global.GCGlobalConfig;

public class GCToastHelper {

    // a long toast on the activity's UI thread; nothing for null or empty
    public static void showMessage(final String message) {
        if (message == null || message.isEmpty()) {
            return;
        }
        // The Activity comes from GCGlobalConfig, so one must be set before any message is shown.
        final Activity activity = GCGlobalConfig.getInstance().getActivityContext();
        // runOnUiThread lets background callers show toasts; on the UI thread it runs the toast at
        // once.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
