/*
 * Holds two transparent helper activities as static nested classes. GCSplashActivity shows a
 * splash through GcSplashHelper and reports the init result to a GCInterfaceCallback only once the
 * splash has finished and handleInitResult has been called, in either order. The static fields
 * success, message, callback and finished carry that state between the two paths. When the config
 * marks login as disabled, a warning dialog appears instead and the callback is not called.
 * PermissionActivity calls requestPermissions for GCPermissionUtil's shared instance, hands the
 * result back to it and finishes.
 */
package com.bradaza.gcframework;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.bradaza.gcframework.callback.GCInterfaceCallback;
import com.bradaza.gcframework.config.CodeMsgConfig;
import com.bradaza.gcframework.config.MessageKeys;
import com.bradaza.gcframework.config.CommonConstants;
import com.bradaza.gcframework.global.GCGlobalConfig;
import com.bradaza.gcframework.helper.GcSplashHelper;
import com.bradaza.gcframework.utils.GCLogUtil;
import com.bradaza.gcframework.utils.GCPermissionUtil;

public class GCActivity {

    public static class GCSplashActivity extends Activity {
        /**
         * The last created splash activity. handleInitResult uses it to finish the splash and as
         * the dialog context.
         */
        public static GCSplashActivity instance;
        /**
         * Set true in onCreate and never reset in this class.
         */
        public static boolean created;

        /**
         * success, message and callback are filled by handleInitResult and read by onFinished when
         * the splash ends after the init result arrived.
         */
        private static boolean success;
        private static String message;
        private static GCInterfaceCallback callback;
        /**
         * Set when the splash completes. handleInitResult reports at once only if this is already
         * true; otherwise onFinished does the reporting.
         */
        private static boolean finished;

        // 开启闪屏Activity
        public static void start(Context context) {
            Intent intent = new Intent(context, GCSplashActivity.class);
            // NEW_TASK lets a non-activity context start this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            GCLogUtil.debug("GCSplashActivity start");
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // NOT_TOUCHABLE lets touches pass through this window to whatever lies behind it. The
            // flags are added before super.onCreate.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
            super.onCreate(savedInstanceState);
            GCLogUtil.debug("GCSplashActivity onCreate");
            instance = this;
            created=true;
            GcSplashHelper.getInstance().show(this, new GcSplashHelper.GcSplashCompleteCallback() {
                @Override
                public void onFinished() {

                    GCLogUtil.debug("splash onfinish"+GCGlobalConfig.getInstance().getIsInitStatus());
                    // Set before the checks below, so an init result arriving later is reported by
                    // handleInitResult even when this callback returns early.
                    finished = true;
                    // Nothing is reported here unless the global init status is already true.
                    if (GCGlobalConfig.getInstance().getIsInitStatus()){
                        // With login disabled, the splash stays open, the warning is shown and no
                        // callback is made.
                        if (CommonConstants.LOGIN_DISABLED.equals(GCGlobalConfig.getInstance().getGCSdkConfigBean().getEnableLogin())){
                            try {
                                AlertDialog dialog = new AlertDialog.Builder(instance)
                                        .setTitle(CodeMsgConfig.getInstance().getValue(MessageKeys.dialogWarningTitleMsg))
                                        .setMessage(GCGlobalConfig.getInstance().getGCSdkConfigBean().getLoginDisableMsg())
                                        .setCancelable(false)
                                        .setPositiveButton(android.R.string.ok, null).create();
                                dialog.show();
                                // Replacing the OK button's listener with a no-op stops the
                                // default dismiss, so together with setCancelable(false) the
                                // warning cannot be closed.
                                if (dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
                                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                                            .setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                }
                                            });
                                }
                            }catch(Exception e){
                                // If the dialog cannot be built or shown, the same message appears
                                // as a long toast instead.
                                Toast.makeText(instance,GCGlobalConfig.getInstance().getGCSdkConfigBean().getLoginDisableMsg(),Toast.LENGTH_LONG).show();
                            }
                            return;
                        }
                        finish();
                        // Reports only if handleInitResult has already run. Otherwise finished is
                        // now true and handleInitResult reports when it is called.
                        if (callback != null && message != null) {
                            GCGlobalConfig.getInstance().setIsInitStatus(true);
                            if (success) {
                                callback.onSuccess(message);
                            } else {
                                callback.onFailed(message);
                            }
                        }
                    }
                }
            });
        }

        @Override
        protected void onDestroy() {
            GcSplashHelper.getInstance().destroy();
            super.onDestroy();
        }

        /**
         * Stores the result, then reports at once if the splash is done. For example, init
         * arriving first leaves finished false and only stores values; the later onFinished then
         * finishes the splash and calls onSuccess or onFailed with the stored message.
         */
        public static void handleInitResult(boolean s, String m, GCInterfaceCallback c) {
            GCLogUtil.debug("init onfinish"+finished);
            success = s;
            message = m;
            callback = c;
            if (finished) {
                if (CommonConstants.LOGIN_DISABLED.equals(GCGlobalConfig.getInstance().getGCSdkConfigBean().getEnableLogin())){
                    try {
                        AlertDialog dialog = new AlertDialog.Builder(instance)
                                .setTitle(CodeMsgConfig.getInstance().getValue(MessageKeys.dialogWarningTitleMsg))
                                .setMessage(GCGlobalConfig.getInstance().getGCSdkConfigBean().getLoginDisableMsg())
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.ok, null).create();
                        dialog.show();
                        if (dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
                            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                        }
                                    });
                        }
                    }catch(Exception e){
                        Toast.makeText(instance,GCGlobalConfig.getInstance().getGCSdkConfigBean().getLoginDisableMsg(),Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                try {
                    // Wrapped in try so that a failure to finish, such as instance being null, is
                    // logged and the result is still reported.
                    instance.finish();
                }catch(Exception e){
                    e.printStackTrace();
                }
                // Init status is marked true before the callback runs.
                GCGlobalConfig.getInstance().setIsInitStatus(true);
                if (success) {
                    callback.onSuccess(message);
                } else {
                    callback.onFailed(message);
                }
            }
        }

        /**
         * Used when no splash is shown. It applies the same login-disabled gate using the passed
         * activity, then marks init as done and reports straight to the given callback.
         */
        public static void handleNoShowingResult(Activity activity,boolean s, String m, GCInterfaceCallback c) {
            GCLogUtil.debug("onFinishNoShowing");
            if (CommonConstants.LOGIN_DISABLED.equals(GCGlobalConfig.getInstance().getGCSdkConfigBean().getEnableLogin())){
                try {
                    AlertDialog dialog = new AlertDialog.Builder(activity)
                            .setTitle(CodeMsgConfig.getInstance().getValue(MessageKeys.dialogWarningTitleMsg))
                            .setMessage(GCGlobalConfig.getInstance().getGCSdkConfigBean().getLoginDisableMsg())
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok, null).create();
                    dialog.show();
                    if (dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });
                    }
                }catch(Exception e){
                    Toast.makeText(activity,GCGlobalConfig.getInstance().getGCSdkConfigBean().getLoginDisableMsg(),Toast.LENGTH_LONG).show();
                }
                return;
            }
            GCGlobalConfig.getInstance().setIsInitStatus(true);
            if (s) {
                c.onSuccess(m);
            } else {
                c.onFailed(m);
            }
        }
    }

    /**
     * 处理权限请求的Activity
     */
    public static class PermissionActivity extends Activity {

        public static void start(Context context) {
            GCLogUtil.debug("gcpermission permissionactivity start");
            Intent intent = new Intent(context, PermissionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            GCLogUtil.debug("gcpermission permissionactivity oncreate");
            // Same pass-through window flags as the splash, added before super.onCreate.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
            super.onCreate(savedInstanceState);
            // Without a GCPermissionUtil instance there is nothing to request, so the activity
            // closes at once.
            if (GCPermissionUtil.instance == null) {
                Log.e("GCPermissionUtil", "request permissions failed");
                finish();
                return;
            }
            GCLogUtil.debug("aaaaaaaaaaaaa");
            // The optional hook receives this activity before any request is made.
            if (null != GCPermissionUtil.instance.activityCallback) {
                GCPermissionUtil.instance.activityCallback.onActivityCreate(this);
            }
            // GCPermissionUtil can end the flow here, and the activity then closes without
            // requesting.
            if (GCPermissionUtil.instance.shouldStopRequest(this)) {
                finish();
            } else {
                GCLogUtil.debug("bbbbbbbbbbbbbbbbbb");
                // If the request list is null, no request is made and the activity stays open
                // until a touch reaches it.
                if (GCPermissionUtil.instance.permissionsRequest != null) {
                    int numArgs = GCPermissionUtil.instance.permissionsRequest.size();

                    // An empty list closes the activity instead of calling requestPermissions with
                    // no permissions.
                    if (numArgs <= 0) {
                        finish();
                        return;
                    }
                    GCLogUtil.debug("gcpermission requestPermission dialog");
                    // The request code is not checked in the result handler, because
                    // GCPermissionUtil reads its own state.
                    requestPermissions(GCPermissionUtil.instance.permissionsRequest.toArray(new String[numArgs]), GCPermissionUtil.PERMISSION_REQUEST_CODE);
                }
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // 接收权限反馈结果

            GCPermissionUtil.instance.onRequestPermissionsResult(this);
            // The permissions and grantResults arguments are not passed on. GCPermissionUtil gets
            // only this activity, and the activity closes after that call.
            finish();
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {

            // Any touch that reaches this activity closes it. Returning true consumes the event,
            // so no view receives it.
            finish();

            return true;
        }
    }


}
