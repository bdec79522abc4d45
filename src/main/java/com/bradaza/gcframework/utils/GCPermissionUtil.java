/*
 * Handles one runtime permission request at a time. requestPermissions stores a new request in the
 * static instance and starts PermissionActivity. shouldStopRequest drops the permissions already
 * granted and ends the request once none are left. onRequestPermissionsResult shows one toast for
 * the first permission still denied and ends the request either way. Ending a request means
 * clearing instance.
 */
package com.bradaza.gcframework.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.bradaza.gcframework.GCActivity;
import com.bradaza.gcframework.config.CodeMsgConfig;
import com.bradaza.gcframework.config.MessageKeys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 运行时权限请求. The request in progress is kept in instance while PermissionActivity asks for it.
 */
public class GCPermissionUtil {
    public static final int PERMISSION_REQUEST_CODE = 1;
    // the request in progress, null when none
    public static GCPermissionUtil instance;

    // the permissions still to ask
    public List<String> permissionsRequest;
    public ActivityCallback activityCallback;

    public interface ActivityCallback {
        void onActivityCreate(Activity activity);
    }

    public static void requestPermissions(Activity activity, String[] permissions, ActivityCallback activityCallback) {
        GCPermissionUtil request = new GCPermissionUtil();
        // Copied into an ArrayList because Arrays.asList is fixed-size, and shouldStopRequest
        // removes entries through its iterator.
        request.permissionsRequest = new ArrayList<>(Arrays.asList(permissions));
        request.activityCallback = activityCallback;
        // Replaces any request in progress; the earlier request's permissions and callback are
        // dropped.
        instance = request;
        GCActivity.PermissionActivity.start(activity);
    }

    // Drops the permissions already granted; true, and the request ends, when none is left.
    public boolean shouldStopRequest(Activity activity) {
        Iterator<String> it = permissionsRequest.iterator();
        while (it.hasNext()) {
            // E.g. asking for camera and notifications with camera already granted leaves only
            // notifications, and the method returns false.
            if (activity.checkSelfPermission(it.next()) == PackageManager.PERMISSION_GRANTED) {
                it.remove();
            }
        }
        if (permissionsRequest.isEmpty()) {
            instance = null;
            return true;
        }
        return false;
    }

    public void onRequestPermissionsResult(Activity activity) {
        for (String permission : permissionsRequest) {
            // Only the first permission still denied gets a toast; the break keeps several denials
            // to one message.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // Without a rationale to show, the system will not ask again.
                String key = activity.shouldShowRequestPermissionRationale(permission)
                        ? MessageKeys.permissionAuthorzeFailedMgs : MessageKeys.permissionDeniedForeverMgs;
                Toast.makeText(activity, CodeMsgConfig.getInstance().getValue(key), Toast.LENGTH_LONG).show();
                break;
            }
        }
        // Cleared whether or not everything was granted, so each request gets a single round of
        // asking.
        instance = null;
    }
}
