/*
 * Base class that each channel adapter extends. Every method has a default, so a subclass
 * overrides only what its channel supports. Most defaults do nothing. channelLogout reports
 * success at once, and channelExit asks the user through a dialog that cannot be cancelled, then
 * reports success or cancel as JSON built from RETURN_MSG. getChannelType returns null, getOaId
 * returns an empty string, and the on* methods are empty lifecycle hooks.
 */
package com.bradaza.gcframework;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.bradaza.gcframework.callback.GCADChannelCallback;
import com.bradaza.gcframework.callback.GCChannelCallback;
import com.bradaza.gcframework.callback.GCChannelLoginCallback;
import com.bradaza.gcframework.callback.GCChannelLogoutCalback;
import com.bradaza.gcframework.callback.GCChannelPayCallback;
import com.bradaza.gcframework.config.CodeMsgConfig;
import com.bradaza.gcframework.config.MessageKeys;

public abstract class GCChannelBaseAccess {

    /**
     * Instance fields, not static, so a subclass may change them for itself.
     */
    public String CHANNEL_LOG_TAG = "GC_CHANNEL_LOG";

    /**
     * %d is the error code and %s the message, inserted as is. For example, format(RETURN_MSG, 0,
     * "C:ok") gives {"errCode":0,"errMsg":"C:ok"}.
     */
    public String RETURN_MSG = "{\"errCode\":%d,\"errMsg\":\"%s\"}";
    /**
     * Builds a single key/value JSON object; for example, format(RETURN_DATA, "token", "abc")
     * gives {"token":"abc"}.
     */
    public String RETURN_DATA = "{\"%s\":\"%s\"}";

    public String getChannelType(){
        return null;
    };
    public void setGCInitResult(String msg){}
    public void channelInit(Activity activity, String channelConfig, final GCChannelCallback channelCallback){}
    public void sdkDataEvent(final String eventId, final String eventType, final String eventData, final int roleLevel, final int vipLevel){}
    /**
     * The default logout succeeds at once with a null message. callback must not be null.
     */
    public void channelLogout(Activity activity, final GCChannelLogoutCalback callback){
        callback.onSuccess(null);
    }
    public void channelExit(Activity activity, final GCChannelLogoutCalback callback){

        // AlertDialog must be built and shown on a thread with a Looper, normally the UI thread.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false)
                .setTitle(CodeMsgConfig.getInstance().getValue(MessageKeys.dialogTitleMsg))
                .setMessage(CodeMsgConfig.getInstance().getValue(MessageKeys.dialogExitAskMsg))
                .setPositiveButton(CodeMsgConfig.getInstance().getValue(MessageKeys.dialogExitGameMsg),  new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The exit button reports errCode 0 through onSuccess.
                        String exitMsg = String.format(RETURN_MSG,0,"C:"+CodeMsgConfig.getInstance().getValue(MessageKeys.statusSuccessMsg));
                        callback.onSuccess(exitMsg);
                    }
                })
                .setNegativeButton(CodeMsgConfig.getInstance().getValue(MessageKeys.dialogContinueMsg),  new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The continue button reports errCode 1 through onCancel, and the game
                        // keeps running.
                        String exitMsg = String.format(RETURN_MSG,1,"C:"+CodeMsgConfig.getInstance().getValue(MessageKeys.dialogCancelLogoutMsg));
                        callback.onCancel(exitMsg);
                    }
                });
        AlertDialog alert=builder.create();
        alert.show();
    }
    public void channelPayment(Activity activity,final String price,final String channelOrderId, final String productId, final int serverId, final String productName,
                               final String roleId, final String extraData, final GCChannelPayCallback payCallback){}

    public void channelLogin(Activity activity, final GCChannelLoginCallback loginCallback){}
    //接入渠道角色接口，向渠道上报角色数据
    public void channelSubmitExtendData(String dataType, String extension){}
    public void channelSetFloatLogoutCallback(final GCChannelLogoutCalback callback){}
    public void channelSetFloatAccountChangeCallback(final GCChannelLoginCallback callback){}

    public void openForum(Activity activity) {}

    public void gameUpdate(Activity activity,GCChannelCallback updateCallback) {}

    public void guestBindingPhone(Activity activity,GCChannelCallback updateCallback) {}

    public void queryGift(final Activity activity, String giftId, final String gcUid, final String gcNickName, final GCChannelCallback callback){}

    public void jumpLeisureSubject(Activity activity) {}

    public void userCenter(Activity activity){}

    /**
     * The default does nothing, so the callback never fires unless a channel overrides this.
     */
    public void showAd(Activity activity, String channelAdOaId, String contentId, String ext, GCADChannelCallback callback) {
    }
    public void share(Activity activity,String shareContentId, String shareTitle, String shareText, String ext, String callbackId, GCChannelCallback callback) {
    };


    /**
     * An empty string is the default when the channel supplies no id.
     */
    public String getOaId(){ return ""; }


    /**
     * Empty hooks that a channel overrides to react to the host activity's lifecycle events.
     */
    public void onCreate(Activity activity){};
    public void onStart(Activity activity){};
    public void onStop(Activity activity){};
    public void onPause(Activity activity){};
    public void onResume(Activity activity){};
    public void onDestroy(Activity activity){};
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data){};
    /**
     * Permission results are forwarded here unchanged for channels that request their own
     * permissions.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults){};
    public void onNewIntent(Activity activity,Intent intent){};
    public void onRestart(Activity activity){};
}
