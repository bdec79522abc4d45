/*
 * Stands in for a game platform SDK behind the GcFramework API. Most calls either answer at once
 * with a fixed result or show an Android dialog whose buttons let a tester pick success, failure
 * or cancel. The matching callback gets a JSON string built by GCFrameworkLog.resultJson or
 * resultJsonWithData. sdkInit must run first: it reads the bundled properties file, fills the
 * GCGlobalConfig singleton with hosts, game id and channel id, resets the start flag and time in
 * shared preferences, and then hands off to GCBasePackageInitController. The account dialog stores
 * an account type and open id in GCGlobalUser, which sdkGameRoleLogin later reads for its data
 * report, and the gameId field set by sdkInit becomes part of the server-list URL.
 */
package com.bradaza.gcframework.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bradaza.gcframework.GcFramework;
import com.bradaza.gcframework.callback.GCADFrameworkCallback;
import com.bradaza.gcframework.callback.GCFrameworkCallback;
import com.bradaza.gcframework.callback.GCHttpResultCallback;
import com.bradaza.gcframework.callback.GCInterfaceCallback;
import com.bradaza.gcframework.config.CodeMsgConfig;
import com.bradaza.gcframework.config.CommonConstants;
import com.bradaza.gcframework.config.MessageKeys;
import com.bradaza.gcframework.config.ResultCode;
import com.bradaza.gcframework.global.GCGlobalConfig;
import com.bradaza.gcframework.global.GCGlobalUser;
import com.bradaza.gcframework.helper.GCNoticeHelper;
import com.bradaza.gcframework.helper.GCGsonUtil;
import com.bradaza.gcframework.helper.GCHttpHelper;
import com.bradaza.gcframework.helper.GCStartHelper;
import com.bradaza.gcframework.utils.GCLogUtil;
import com.bradaza.gcframework.utils.GCSharedPrefUtil;
import com.bradaza.gcframework.utils.TimeUtil;
import com.bradaza.gcframework.utils.GCChannelUtil;
import com.bradaza.gcframework.utils.GCJsonUtil;
import com.bradaza.gcframework.utils.GCOpenIdUtil;
import com.bradaza.gcframework.utils.GCFrameworkLog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Properties;

import org.json.JSONArray;

/**
 * description: 模拟branch与gcframework交互
 */
public class GCFNCAImplements extends GcFramework {
    /**
     * Game id used in global config and in the server-list URL. A non-empty gameId key in the
     * properties file takes precedence over the sdkInit argument, and the field stays null until
     * sdkInit runs.
     */
    private String gameId;
    /**
     * The WebView most recently built by getLinearLayout; a new one replaces it on each
     * questionnaire.
     */
    private WebView webView;
    /**
     * View id generated for that WebView, so sdkShowQuestionnaire can look it up again inside the
     * dialog window.
     */
    private int webViewId;
    /**
     * Runs in a fixed order: read the config file, set up logging and reset the start time, run
     * the start helper, fill global config, and only then call the init controller, whose outcome
     * goes unchanged to gcFrameworkCallback. An exception from the start helper is reported
     * through GCNoticeHelper and does not stop init.
     */
    @Override
    public void sdkInit(final Activity activity, String gameId, String gameVersion, int orientation, String lang, final GCFrameworkCallback gcFrameworkCallback) {
        GCLogUtil.debug("sdkInit");
        // Collects every property key except gameId; keys that contain ';' or '[' are skipped
        // entirely, so they reach neither the field nor this object.
        JsonObject extraJson=new JsonObject();
        try {
            Properties props = new Properties();
            // If the resource is missing, getResourceAsStream gives null and load throws. Any such
            // exception lands in the empty catch below, keys read so far stay, and gameId falls
            // back to the argument. The stream is closed once it is read.
            try (InputStream configStream = getClass().getResourceAsStream(CommonConstants.configFilePath)) {
                props.load(configStream);
            }
            Enumeration en = props.keys();
            while (en.hasMoreElements()) {
                String key = en.nextElement().toString();
                if(key.indexOf(";")==-1&&key.indexOf("[")==-1) {
                    String content = props.getProperty(key, "").trim();
                    switch (key) {
                        case "gameId":
                            this.gameId = content;
                            break;
                        default:
                            // Properties.load reads the stream as ISO 8859-1. Turning the value
                            // back into those bytes and decoding them as UTF-8 recovers non-Latin
                            // text that was saved in UTF-8; plain ASCII values come out unchanged.
                            extraJson.addProperty(key,new String(content.getBytes("ISO8859-1"), "UTF-8"));
                    }
                }
            }
        } catch (Exception e) {
        }
        GCLogUtil.debug("gameId:" + this.gameId +"\n"+ "gameVersion" + gameVersion +"\n"+ "orientation" + orientation +"\n"+ "lang" + lang);
        // Fallback to the argument only when the file gave no usable gameId. Example: the file
        // says gameId=10 and the argument is "20", so the field stays "10"; with no file the field
        // becomes "20".
        if(GCJsonUtil.isEmpty(this.gameId)){
            this.gameId=gameId;
        }
        GCLogUtil.debug("gameId:" + this.gameId);
        GCChannelUtil.setChannelInfo(CodeMsgConfig.getInstance().getValue(MessageKeys.channelInitBasePackageMsg));
        GCGlobalConfig.getInstance().setActivityContext(activity);
        //初始化log
        GCLogUtil.getConfig().init(CommonConstants.logTagInit);
        // This one start time is kept in GCGlobalUser and also written to shared preferences
        // below, right after the start flag is reset to its initial value.
        GCGlobalUser.getInstance().setGcStartGameTime(TimeUtil.currentTime());
        //登录初始化，清理标识位，重置开始时间
        GCSharedPrefUtil.getInstance(CommonConstants.sharedPrefName).put(CommonConstants.startFlagKey, CommonConstants.initialValue);
        GCSharedPrefUtil.getInstance(CommonConstants.sharedPrefName).put(CommonConstants.startTimeKey, GCGlobalUser.getInstance().getGcStartGameTime());
        try {
            GCStartHelper.start();
        } catch (Exception e) {
            GCNoticeHelper.notice(GCFrameworkLog.throwableToString(e));
        }

        final JsonObject initJsonObject = new JsonObject();

        // Each value is parsed as JSON rather than added as a plain string. Numeric text such as a
        // "1.0" version, or the orientation int, becomes a JSON number in the init payload.
        JsonParser jsonParser=new JsonParser();
        initJsonObject.add("gameVersion", jsonParser.parse(gameVersion));
        initJsonObject.add("orientation", jsonParser.parse(String.valueOf(orientation)));
        initJsonObject.add("lang", jsonParser.parse(lang));

        GCGlobalConfig.getInstance().setInitHost("https://test-platform.sdk-service.example/platformHome-api/rest");
        GCGlobalConfig.getInstance().setInitHostIP("https://test-platform.sdk-service.example/platformHome-api/rest");
        GCGlobalConfig.getInstance().setLoginHost("https://test-platform.sdk-service.example/platformHome-api/rest");
        GCGlobalConfig.getInstance().setLoginHostIP("https://test-platform.sdk-service.example/platformHome-api/rest");
        GCGlobalConfig.getInstance().setPayHost("https://test-platform.sdk-service.example/platformHome-api/rest");
        GCGlobalConfig.getInstance().setPayHostIP("https://test-platform.sdk-service.example/platformHome-api/rest");
        GCGlobalConfig.getInstance().setDataHost("http://platform.dev-yx.cloud-host.example/logreceive");
        GCGlobalConfig.getInstance().setDataHostIP("http://platform.dev-yx.cloud-host.example/logreceive");
        GCGlobalConfig.getInstance().setActivityHost("https://test-platform.sdk-service.example/platformHome-activity/rest");
        GCGlobalConfig.getInstance().setActivityHostIP("https://test-platform.sdk-service.example/platformHome-activity/rest");
        GCGlobalConfig.getInstance().setAccessModel("online");
        // The channel id comes from sdkGetChannelId in this class, so changing that method changes
        // what is stored here.
        GCGlobalConfig.getInstance().setChannelId(sdkGetChannelId());
        GCGlobalConfig.getInstance().setChannelServerVersion("1");
        GCGlobalConfig.getInstance().setGameId(this.gameId);
        GCGlobalConfig.getInstance().setGameKey("");
        GCGlobalConfig.getInstance().setImeiModel(false);
        GCGlobalConfig.getInstance().setTestMode(true);
        // The init controller's three outcomes pass straight through to the game's callback with
        // the same command string, after a debug log line.
        new GCBasePackageInitController().init(initJsonObject, new GCInterfaceCallback() {
            @Override
            public void onCancel(String commandString) {
                GCLogUtil.debug("game call gcframework init onCancel" + commandString);
                gcFrameworkCallback.onCancel(commandString);

            }

            @Override
            public void onFailed(String commandString) {
                GCLogUtil.debug("game call gcframework init onFailed" + commandString);
                gcFrameworkCallback.onFailed(commandString);

            }

            @Override
            public void onSuccess(String commandString) {
                GCLogUtil.debug("game call gcframework init onSuccess" + commandString);
                gcFrameworkCallback.onSuccess(commandString);

            }
        });
    }

    /**
     * Shows a non-cancelable chooser on the UI thread, and the chosen row decides the outcome. Row
     * 0 opens the account dialog, row 1 closes with no callback at all, row 2 reports failure and
     * row 3 reports cancel. The extr argument is only logged.
     */
    @Override
    public void sdkLogin(final Activity context,String extr,final GCFrameworkCallback gcFrameworkCallback) {
        GCLogUtil.debug("sdkLogin"+ extr);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setCancelable(false)
                        .setTitle(CodeMsgConfig.getInstance().getValue(MessageKeys.statusPromptMsg))
                        .setItems(new String[]{
                                CodeMsgConfig.getInstance().getValue(MessageKeys.textRegistrationAndLoginMsg),
                                CodeMsgConfig.getInstance().getValue(MessageKeys.textLoginCancelNoCallbackMsg),
                                CodeMsgConfig.getInstance().getValue(MessageKeys.textLoginFailMsg),
                                CodeMsgConfig.getInstance().getValue(MessageKeys.textLoginCancelMsg)},
                                new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the zero-based index into the four-item array above, so
                                // reordering that array changes which outcome each label triggers.
                                if (which == 0) {
                                    showLoginDialog(context,gcFrameworkCallback);
                                } else if (which == 1) {
                                    // this option sends no callback
                                } else if (which == 2) {
                                    //模拟登录失败
                                    String loginFailedJson = GCFrameworkLog.resultJson(ResultCode.failedCode, CodeMsgConfig.getInstance().getValue(MessageKeys.statusFailMsg));
                                    gcFrameworkCallback.onFailed(loginFailedJson);
                                } else if (which == 3) {
                                    //模拟登录取消
                                    String loginCancelJson = GCFrameworkLog.resultJson(ResultCode.cancelCode, CodeMsgConfig.getInstance().getValue(MessageKeys.statusCancelMsg));
                                    gcFrameworkCallback.onCancel(loginCancelJson);
                                }
                            }
                        });
                dialog.create().show();
            }
        });

    }

    /**
     * Asks for an account name, prefilled from the "tun" key of the private "gcsdktest"
     * preferences. On first use getString returns null and the field starts empty. A successful
     * login writes the name back, so the next login offers it again.
     */
    void showLoginDialog(final Activity activity, final GCFrameworkCallback gcFrameworkCallback) {
        SharedPreferences prefs = activity.getSharedPreferences("gcsdktest", Context.MODE_PRIVATE);
        final String oldUserName = prefs.getString("tun", null);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText userNameEdit = new EditText(activity);
        userNameEdit.setHint(CodeMsgConfig.getInstance().getValue(MessageKeys.textLoginAccountMsg));
        userNameEdit.setText(oldUserName);
        layout.addView(userNameEdit);
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(CodeMsgConfig.getInstance().getValue(MessageKeys.textLoginMsg));
        dialog.setView(layout);
        dialog.setCancelable(false);
        dialog.setPositiveButton(CodeMsgConfig.getInstance().getValue(MessageKeys.textLoginMsg), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface _dialog, int whichButton) {
                String tokenName = userNameEdit.getText().toString();
                // An empty name shows a toast and the account dialog again, so the player can go
                // on; the game gets no callback for that attempt.
                if (TextUtils.isEmpty(tokenName)) {
                    Toast.makeText(activity, CodeMsgConfig.getInstance().getValue(MessageKeys.textEnterAccountMsg), Toast.LENGTH_SHORT).show();
                    showLoginDialog(activity, gcFrameworkCallback);
                } else {
                    //保存token
                    SharedPreferences prefs = activity.getSharedPreferences("gcsdktest", Context.MODE_PRIVATE);
                    // commit writes synchronously, so the name is stored before the success
                    // callback below runs.
                    prefs.edit().putString("tun", tokenName).commit();

                    JsonObject uidInfoJsonObject = new JsonObject();
                    // The open id is derived from the typed name by GCOpenIdUtil and placed under
                    // gcOpenId in the result data. The same derivation is stored in GCGlobalUser
                    // for later calls.
                    uidInfoJsonObject.addProperty("gcOpenId", GCOpenIdUtil.toOpenId(tokenName));
                    String data = GCFrameworkLog.resultJsonWithData(ResultCode.successCode, CodeMsgConfig.getInstance().getValue(MessageKeys.statusSuccessMsg), uidInfoJsonObject);
                    // This account type is what sdkGameRoleLogin later sends as accountType in its
                    // login report.
                    GCGlobalUser.getInstance().setAccountType("basepackage");
                    GCGlobalUser.getInstance().setGcOpenid(GCOpenIdUtil.toOpenId(tokenName));
                    gcFrameworkCallback.onSuccess(data);
                }
                _dialog.dismiss();
            }
        });

        // Only this button reports cancel. setCancelable(false) stops the back key from closing
        // the dialog, so every exit goes through one of the two buttons.
        dialog.setNegativeButton(CodeMsgConfig.getInstance().getValue(MessageKeys.statusCancelMsg), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //模拟登录取消
                dialog.dismiss();
                String loginCancelJson = GCFrameworkLog.resultJson(ResultCode.cancelCode, CodeMsgConfig.getInstance().getValue(MessageKeys.statusCancelMsg));
                gcFrameworkCallback.onCancel(loginCancelJson);
            }
        });

        dialog.create().show();

    }

    /**
     * Succeeds at once on the UI thread, and the channel arguments are only logged. Unlike the
     * account dialog, this path leaves GCGlobalUser unchanged.
     */
    @Override
    public void sdkChannelUidLoginFun(final Activity activity, String gameChannelType, String userId, String userName, String loginJsonExtra, final GCFrameworkCallback gcFrameworkCallback) {
        GCLogUtil.debug("sdkChannelUidLoginFun");
        GCLogUtil.debug("gameChannelType:" + gameChannelType + "\nuserId" + userId + "\nuserName" + userName + "\nloginJsonExtra" + loginJsonExtra);
        activity.runOnUiThread(new Runnable() {
            public void run() {
                //模拟登录
                JsonObject uidInfoJsonObject = new JsonObject();
                // The open id is derived from the current time, not from userId or userName, so
                // separate calls generally yield different ids.
                uidInfoJsonObject.addProperty("gcOpenId", GCOpenIdUtil.toOpenId(String.valueOf(TimeUtil.currentTime())));
                String loginSuccessJson = GCFrameworkLog.resultJsonWithData(ResultCode.successCode, CodeMsgConfig.getInstance().getValue(MessageKeys.statusSuccessMsg), uidInfoJsonObject);

                gcFrameworkCallback.onSuccess(loginSuccessJson);
            }
        });

    }

    /**
     * The outcome is picked from a non-cancelable list: rows 0 to 2 send success, failure and
     * cancel, and row 3 closes with no callback. Amount, product, extras and user info are only
     * logged, and the success JSON carries no order data.
     */
    @Override
    public void sdkPayment(final Activity context,String payType, int payMoney, String productName, String productId, String extrasParams, String gameUserInfoJson, final GCFrameworkCallback gcFrameworkCallback) {
        GCLogUtil.debug("sdkPayment");
        GCLogUtil.debug("payType:" + payType +"\n"+ "payMoney" + payMoney +"\n"+ "productName" + productName +"\n"+ "productId" + productId +"\n"+ "extraData" + extrasParams +"\n"+ "gameUserInfoJson" + gameUserInfoJson);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setCancelable(false)
                        .setTitle(CodeMsgConfig.getInstance().getValue(MessageKeys.statusPromptMsg))
                        .setItems(new String[]{
                                CodeMsgConfig.getInstance().getValue(MessageKeys.textPaySuccessMsg),
                                CodeMsgConfig.getInstance().getValue(MessageKeys.textPayFailedMsg),
                                CodeMsgConfig.getInstance().getValue(MessageKeys.textPayCancelMsg),
                                CodeMsgConfig.getInstance().getValue(MessageKeys.textPayCancelNoCallbackMsg)
                                },
                                new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int which) {
                                if (which == 0) {
                                    //模拟支付成功
                                    String orderCodeSuccessJson = GCFrameworkLog.resultJson(ResultCode.successCode, CodeMsgConfig.getInstance().getValue(MessageKeys.statusSuccessMsg));
                                    gcFrameworkCallback.onSuccess(orderCodeSuccessJson);
                                } else if (which == 1) {
                                    //模拟支付失败
                                    String orderCodeFailedJson = GCFrameworkLog.resultJson(ResultCode.failedCode, CodeMsgConfig.getInstance().getValue(MessageKeys.statusFailMsg));
                                    gcFrameworkCallback.onFailed(orderCodeFailedJson);
                                } else if (which == 2) {
                                    //模拟支付取消
                                    String orderCodeCancelJson = GCFrameworkLog.resultJson(ResultCode.cancelCode, CodeMsgConfig.getInstance().getValue(MessageKeys.statusCancelMsg));
                                    gcFrameworkCallback.onCancel(orderCodeCancelJson);
                                }
                            }
                        });
                dialog.create().show();
            }
        });

    }

    /**
     * Only logs the scene and extras; nothing is stored or sent.
     */
    @Override
    public void sdkFlushGameUserInfo(String scenes, String extrasParams) {

        GCLogUtil.debug("sdkFlushGameUserInfo action" + scenes);
        GCLogUtil.debug("sdkFlushGameUserInfo jsonDataString" + extrasParams);

    }

    /**
     * Asks whether to leave the game. The positive button reports success and the negative one
     * reports cancel; because the dialog is non-cancelable, there is no third way out.
     */
    @Override
    public void sdkDeviceLogout(final Activity context, String extrasParams, final GCFrameworkCallback gcFrameworkCallback) {
        GCLogUtil.debug("sdkDeviceLogout"+ extrasParams);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setCancelable(false)
                        .setTitle(CodeMsgConfig.getInstance().getValue(MessageKeys.textHintMsg))
                        .setMessage(CodeMsgConfig.getInstance().getValue(MessageKeys.dialogExitAskMsg))
                        .setPositiveButton(CodeMsgConfig.getInstance().getValue(MessageKeys.dialogExitGameMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The click already runs on the UI thread, where runOnUiThread
                                // executes the action at once, so the callback fires before the
                                // click handler returns.
                                context.runOnUiThread(new Runnable() {
                                    public void run() {
                                        //模拟注销成功
                                        String logoutSuccessJson = GCFrameworkLog.resultJson(ResultCode.successCode, CodeMsgConfig.getInstance().getValue(MessageKeys.statusSuccessMsg));
                                        gcFrameworkCallback.onSuccess(logoutSuccessJson);
                                    }
                                });
                            }
                        })
                        .setNegativeButton(CodeMsgConfig.getInstance().getValue(MessageKeys.dialogContinueMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                context.runOnUiThread(new Runnable() {
                                    public void run() {
                                        String logoutCancelJson = GCFrameworkLog.resultJson(ResultCode.cancelCode, CodeMsgConfig.getInstance().getValue(MessageKeys.statusCancelMsg));
                                        gcFrameworkCallback.onCancel(logoutCancelJson);
                                    }
                                });
                            }

                        });
                dialog.create().show();
            }
        });

    }

    /**
     * extr must be a JSON object string; for a null argument fromJson returns null and the
     * addProperty call then throws. The payload gets the game-user marker key and is flushed, and
     * then a login event carrying the account type from GCGlobalUser is reported.
     */
    @Override
    public void sdkGameRoleLogin(String extr) {
        GCLogUtil.debug("sdkGameRoleLogin"+ extr);
        JsonObject dataJsonObject = GCGsonUtil.getGson().fromJson(extr, JsonObject.class);
        dataJsonObject.addProperty(CommonConstants.gameUserInfoKey,CommonConstants.gameUserInfoValue);
        // Each controller call has its own try, so a failure while flushing user info is only
        // logged and the data report still runs.
        try {
            new GCGameUserController().flushGameUserInfo(dataJsonObject);
        } catch (Exception e) {
            GCLogUtil.error(CommonConstants.logErrorTag, e);
        }
        //数据收集
        JsonObject loginJsonObject = new JsonObject();
        loginJsonObject.addProperty("logType", CommonConstants.loginLogType);
        // Reads the value set by showLoginDialog. If no account-dialog login has happened,
        // GCGlobalUser supplies whatever value it held before.
        loginJsonObject.addProperty("accountType", GCGlobalUser.getInstance().getAccountType());
        try {
            new GCDataReportController().dataLogin(loginJsonObject);
        }catch (Exception e){
            GCLogUtil.error(CommonConstants.logErrorTag, e);
        }
    }

    /**
     * Reports success on the UI thread without asking the user; extr is only logged.
     */
    @Override
    public void sdkLogout(final Activity activity, String extr, final GCFrameworkCallback gcFrameworkCallback) {
        GCLogUtil.debug("sdkLogout"+ extr);
        activity.runOnUiThread(new Runnable() {
            public void run() {
                //模拟注销成功
                String logoutSuccessJson = GCFrameworkLog.resultJson(ResultCode.successCode, CodeMsgConfig.getInstance().getValue(MessageKeys.statusSuccessMsg));
                gcFrameworkCallback.onSuccess(logoutSuccessJson);
            }
        });
    }

    /**
     * This method and the other sdkData methods below only write a debug line, and their arguments
     * are ignored.
     */
    @Override
    public void sdkDataEvent(String eventName, String r, String extrasParams, int eventValue, int eventCount) {
        GCLogUtil.debug("sdkDataEvent");


    }

    @Override
    public void sdkDataSignIn(String signTime, int r, int signDays, int signType) {
        GCLogUtil.debug("sdkDataSignIn");

    }

    @Override
    public void sdkDataActivity(String activityName, String r, String extrasParams, int activityValue, int activityCount) {
        GCLogUtil.debug("sdkDataActivity");

    }

    @Override
    public void sdkDataTask(String taskName, String r, String extrasParams, int taskType, String taskStatus, int taskValue, int taskCount) {
        GCLogUtil.debug("sdkDataTask");

    }

    @Override
    public void sdkDataVirturalProps(String propsId, String r, long propsNumber, double propsPrice, String extrasParams, int propsType, int propsValue, int propsCount) {
        GCLogUtil.debug("sdkDataVirturalProps");

    }

    @Override
    public void sdkDataVirturalVurrency(long currencyAmount, String r, int currencyType, int currencyCount) {
        GCLogUtil.debug("sdkDataVirturalVurrency");

    }

    /**
     * Builds a URL from the gameId field and the app's versionName, then fetches it with
     * GCHttpHelper from the UI thread. The response body is parsed as a JSON object and nested as
     * data in either a success or a failure result.
     */
    @Override
    public void sdkGetServerList(final Activity activity,final GCFrameworkCallback gcFrameworkCallback) {
        GCLogUtil.debug("sdkGetServerList");

        PackageInfo info = null;
        try {
            PackageManager manager = activity.getPackageManager();
            info = manager.getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package lookup fails, the version segment is empty and the path gets two adjacent
        // slashes before index.json. Before sdkInit, gameId is null and appears as "null" in the
        // path.
        String versionName = info != null ? info.versionName : "";
        final String url="http://platform-static.test-yx.cloud-host.example/html/serverList/"+gameId+"/123456/"+versionName+"/index.json";
        GCLogUtil.debug("serverlist:"+url);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GCHttpHelper.getInstance().get(url, new GCHttpResultCallback() {
                    @Override
                    public void onFailed(String failMsg) {
                        // Both branches parse the body as a JSON object before wrapping it, so the
                        // game sees the server's fields under data whichever way the request ends.
                        JsonObject returnJson= GCGsonUtil.getGson().fromJson(failMsg, JsonObject.class);
                        String failedJson = GCFrameworkLog.resultJsonWithData(ResultCode.failedCode, CodeMsgConfig.getInstance().getValue(MessageKeys.statusFailMsg),returnJson);
                        gcFrameworkCallback.onFailed(failedJson);
                    }

                    @Override
                    public void onSuccess(String successMsg) {
                        JsonObject returnJson= GCGsonUtil.getGson().fromJson(successMsg, JsonObject.class);
                        String successJson = GCFrameworkLog.resultJsonWithData(ResultCode.successCode, CodeMsgConfig.getInstance().getValue(MessageKeys.statusSuccessMsg),returnJson);
                        gcFrameworkCallback.onSuccess(successJson);
                    }
                });
            }
        });

    }

    /**
     * Update prompt on the UI thread: confirm reports success and cancel reports cancel, with
     * nothing downloaded or checked.
     */
    @Override
    public void sdkGameUpdate(final Activity context, final GCFrameworkCallback gcFrameworkCallback) {
        GCLogUtil.debug("sdkGameUpdate");
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setCancelable(false)
                        .setTitle(CodeMsgConfig.getInstance().getValue(MessageKeys.textHintMsg))
                        .setMessage(CodeMsgConfig.getInstance().getValue(MessageKeys.gameUpdatePromptMsg))
                        .setPositiveButton(CodeMsgConfig.getInstance().getValue(MessageKeys.updateConfirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                context.runOnUiThread(new Runnable() {
                                    public void run() {
                                        String updateSuccessJson = GCFrameworkLog.resultJson(ResultCode.successCode, CodeMsgConfig.getInstance().getValue(MessageKeys.statusSuccessMsg));
                                        gcFrameworkCallback.onSuccess(updateSuccessJson);
                                    }
                                });
                            }
                        })
                        .setNegativeButton(CodeMsgConfig.getInstance().getValue(MessageKeys.statusCancelMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                context.runOnUiThread(new Runnable() {
                                    public void run() {
                                        String updateCancelJson = GCFrameworkLog.resultJson(ResultCode.cancelCode, CodeMsgConfig.getInstance().getValue(MessageKeys.statusCancelMsg));
                                        gcFrameworkCallback.onCancel(updateCancelJson);
                                    }
                                });
                            }

                        });
                dialog.create().show();
            }
        });

    }

    /**
     * Returns a fixed response on the UI thread: a message, code 0 and two role entries, one with
     * errCode 4 and one with errCode 3, both with an empty url. The access token is only logged.
     */
    @Override
    public void sdkGetAvatar(final Activity activity, String accessToken, final GCFrameworkCallback gcFrameworkCallback) {
        GCLogUtil.debug("sdkGetAvatar"+ accessToken);

        activity.runOnUiThread(new Runnable() {
            public void run() {
                JsonObject avatarInfo;
                JsonArray avatarList = new JsonArray();
                String avatarJson = "{ \"message\":\"query success\", \"data\": [{" +
                        " \"msg\":\"Role does not exist\"," +
                        " \"errCode\": 4," +
                        " \"roleId\":\"1\"," +
                        " \"url\":\"\""+
                        " }, {" +
                        " \"msg\":\"picture not upload\"," +
                        " \"errCode\": 3," +
                        " \"roleId\":\"2\""+
                        " , \"url\":\"\" }], \"code\": 0}";
                avatarInfo = GCGsonUtil.getGson().fromJson(avatarJson, JsonObject.class);

                // The parsed object is sent as-is rather than wrapped by GCFrameworkLog, so its
                // shape differs from the other results in this class.
                gcFrameworkCallback.onSuccess(avatarInfo.toString());
            }
        });
    }

    /**
     * The result string is built on the calling thread and delivered on the UI thread; no upload
     * takes place.
     */
    @Override
    public void sdkUploadAvatar(Activity activity, final GCFrameworkCallback gcFrameworkCallback) {
        GCLogUtil.debug("sdkUploadAvatar");

        final String uploadAvatarJson = GCFrameworkLog.resultJson(ResultCode.successCode, CodeMsgConfig.getInstance().getValue(MessageKeys.ossUploadSuccessMsg));
        //模拟回到，没有操作
        activity.runOnUiThread(new Runnable() {
            public void run() {
                gcFrameworkCallback.onSuccess(uploadAvatarJson);
            }
        });
    }

    /**
     * Every share reports success on the UI thread, and none of the share arguments are read.
     */
    @Override
    public void sdkShare(Activity activity, String shareUid, String shareUtn, String sharePlatform, String shareJsonObjectString, String roleId, final GCFrameworkCallback gcFrameworkCallback) {
        GCLogUtil.debug("sdkShare");

        final String shareJson = GCFrameworkLog.resultJson(ResultCode.successCode, CodeMsgConfig.getInstance().getValue(MessageKeys.statusSuccessMsg));
        //模拟分享回调
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gcFrameworkCallback.onSuccess(shareJson);
            }
        });
    }

    /**
     * Always reports share as unavailable.
     */
    @Override
    public boolean sdkGetShareStatus() {
        GCLogUtil.debug("sdkGetShareStatus");

        return false;
    }

    /**
     * Same result and threading as sdkShare; the arguments are not read.
     */
    @Override
    public void sdkMashupShare(Activity activity, String shareUid, String shareUtn, String sharePlatform, String shareJsonObjectString, String roleId, final GCFrameworkCallback gcFrameworkCallback) {
        GCLogUtil.debug("sdkShare");

        final String shareJson = GCFrameworkLog.resultJson(ResultCode.successCode, CodeMsgConfig.getInstance().getValue(MessageKeys.statusSuccessMsg));
        //模拟分享回调
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gcFrameworkCallback.onSuccess(shareJson);
            }
        });
    }

    /**
     * This hook and the lifecycle and result hooks after it only log; none of them keep state or
     * use the activity.
     */
    @Override
    public void sdkOnCreate(Activity activity) {
        GCLogUtil.debug("sdkOnCreate");

    }

    @Override
    public void sdkOnStart(Activity activity) {
        GCLogUtil.debug("sdkOnStart");

    }

    @Override
    public void sdkOnRestart(Activity activity) {
        GCLogUtil.debug("sdkOnRestart");

    }

    @Override
    public void sdkOnPause(Activity activity) {
        GCLogUtil.debug("sdkOnPause");

    }

    @Override
    public void sdkOnResume(Activity activity) {
        GCLogUtil.debug("sdkOnResume");

    }

    @Override
    public void sdkOnStop(Activity activity) {
        GCLogUtil.debug("sdkOnStop");

    }

    @Override
    public void sdkOnDestroy(Activity activity) {
        GCLogUtil.debug("sdkOnDestroy");

    }

    @Override
    public void sdkOnNewIntent(Activity activity, Intent intent) {
        GCLogUtil.debug("sdkOnNewIntent");

    }

    @Override
    public void sdkOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        GCLogUtil.debug("sdkOnActivityResult");

    }

    @Override
    public void sdkOnRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        GCLogUtil.debug("sdkOnRequestPermissionsResult");

    }

    @Override
    public void sdkSetFloatLogoutCallback(GCFrameworkCallback gcFrameworkCallback) {
        GCLogUtil.debug("sdkSetFloatLogoutCallback");

    }

    @Override
    public void sdkSetFloatAccountChangeCallback(GCFrameworkCallback gcFrameworkCallback) {
        GCLogUtil.debug("sdkSetFloatAccountChangeCallback");

    }

    /**
     * Shows a full-screen dialog holding a WebView that loads a fixed page through a plain
     * WebViewClient, which keeps navigation inside the view. It creates views directly, so it has
     * to be called on the UI thread.
     */
    @Override
    public void sdkShowQuestionnaire(Activity activity) {
        GCLogUtil.debug("sdkShowQuestionnaire");
        AlertDialog dialog = new AlertDialog.Builder(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).create();
        // show comes first, and then the window's content is replaced. window.findViewById can
        // reach the WebView only because getLinearLayout has already stored its id in webViewId by
        // the time the lookup runs.
        dialog.show();
        dialog.setOwnerActivity(activity);
        Window window = dialog.getWindow();
        window.setContentView(getLinearLayout(activity));
        WebView questionnaireView = window.findViewById(webViewId);
        questionnaireView.setWebViewClient(new WebViewClient());
        questionnaireView.loadUrl("http://www.baidu.com");
    }

    // full-screen layout holding a single WebView whose generated id is kept in webViewId
    private LinearLayout getLinearLayout(Activity activity) {
        // Each call replaces webView and webViewId. The same MATCH_PARENT params make both the
        // layout and the WebView fill the window.
        LinearLayout layout = new LinearLayout(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        webView = new WebView(activity);
        webViewId = View.generateViewId();
        webView.setId(webViewId);
        webView.setLayoutParams(params);
        layout.addView(webView);
        return layout;
    }

    /**
     * sdkInit stores this fixed value as the channel id in GCGlobalConfig.
     */
    @Override
    public String sdkGetChannelId() {
        return "123456";
    }

    /**
     * Empty, like simcityArchiv and simcityEvent below; none of their arguments are used.
     */
    @Override
    public void sdkInitCrash() {
    }


    @Override
    public void simcityArchiv(Activity activity, String userId, String serverId, long channel, int b, int registrationTime) {
    }

    @Override
    public void simcityEvent(Activity activity, String dailyUserLayingStoneNumber, String averageDailyLayingStoneRounds, String stoneTrampleEfficiency, String dailyTotalStonesTrampled, String evo1StonesThrown, String evo2StonesThrown, String evo3StonesThrown, String averageTreadingGameCount, String totalDailyLocusts, String cosplayParticipationCount, String cosplayViewCount, String countOfCheckingItemDetailsInCity, String totalNumberOfBarrageSendsInCity, String countOfActivelySendingStonesInCity, String user, String friendsUserLayingStoneNumber, String publicWelfareStone, JSONArray meanjen, int kingdom, String lesn) {

    }

    /**
     * Calls back with success directly on the calling thread rather than through runOnUiThread,
     * and the code itself is never looked up.
     */
    @Override
    public void sdkRedeemCode(Activity activity, String newRedeemCode, GCFrameworkCallback gcFrameworkCallback) {
        GCLogUtil.debug("sdkRedeemCode");
            String redeemCodeJson = GCFrameworkLog.resultJson(-1, CodeMsgConfig.getInstance().getValue(MessageKeys.statusSuccessMsg));
            gcFrameworkCallback.onSuccess(redeemCodeJson);
    }

    /**
     * userCenter and guestBindingPhone only log; guestBindingPhone never calls its callback.
     */
    @Override
    public void userCenter(Activity activity) {
        GCLogUtil.debug("userCenter");

    }

    @Override
    public void guestBindingPhone(Activity activity,GCFrameworkCallback gcFrameworkCallback) {
        GCLogUtil.debug("guestBindingPhone");

    }

    /**
     * Answers success on the UI thread with a fixed productId value that joins two ids with a
     * comma in one string.
     */
    @Override
    public void checkSingleOrder(Activity activity,final GCFrameworkCallback gcFrameworkCallback){
        GCLogUtil.debug("checkSingleOrder");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JsonObject responseJson =new JsonObject();
                responseJson.addProperty("productId","gameProductId1,gameProductId2");
                String successJson = GCFrameworkLog.resultJsonWithData(ResultCode.successCode, CodeMsgConfig.getInstance().getValue(MessageKeys.statusSuccessMsg),responseJson);
                gcFrameworkCallback.onSuccess(successJson);
            }

        });
    }

    /**
     * Shows a non-cancelable list whose rows fire the ad callbacks in order: shown, clicked,
     * completed, closed before completion, rewarded, and error with code 0 and message "0". Rows
     * 0, 1, 4 and 5 leave the dialog open, so a tester can send several events in a row; rows 2
     * and 3 close it.
     */
    @Override
    public void showAd(final Activity activity, String adType,String adPlaceId, final GCADFrameworkCallback gcADFrameworkCallback) {
        GCLogUtil.debug("showAd");

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                dialog.setCancelable(false)
                        .setItems(new String[]{
                                CodeMsgConfig.getInstance().getValue(MessageKeys.textAdOnAdShownMsg),
                                CodeMsgConfig.getInstance().getValue(MessageKeys.textAdOnAdClickedMsg),
                                CodeMsgConfig.getInstance().getValue(MessageKeys.textAdOnAdCompletedMsg),
                                CodeMsgConfig.getInstance().getValue(MessageKeys.textAdOnAdClosedMsg),
                                CodeMsgConfig.getInstance().getValue(MessageKeys.textAdOnRewardedMsg),
                                CodeMsgConfig.getInstance().getValue(MessageKeys.textAdOnAdErrorMsg)
                            },
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface, int which) {

                                        // keep the dialog open after a click by clearing its showing flag
                                        try {
                                            // mShowing is declared on Dialog, the superclass of
                                            // the runtime dialog class, so reflection looks it up
                                            // there. If the lookup fails, the trace is printed and
                                            // the dialog closes after the click as usual.
                                            Field field = dialogInterface.getClass().getSuperclass()
                                                    .getDeclaredField("mShowing");
                                            field.setAccessible(true);
                                            field.set(dialogInterface, false);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        if (which == 0) {
                                            gcADFrameworkCallback.onAdShown();
                                        } else if (which == 1) {
                                            gcADFrameworkCallback.onAdClicked();
                                        }else if (which == 2) {
                                            try {
                                                // Restoring the flag before the callback lets the
                                                // list's automatic dismissal close the dialog for
                                                // the completed event.
                                                Field field = dialogInterface.getClass().getSuperclass()
                                                        .getDeclaredField("mShowing");
                                                field.setAccessible(true);
                                                field.set(dialogInterface, true);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            gcADFrameworkCallback.onAdCompleted();
                                        } else if (which == 3) {
                                            // The same restore for the closed-early event, which
                                            // also ends the dialog.
                                            try {
                                                Field field = dialogInterface.getClass().getSuperclass()
                                                        .getDeclaredField("mShowing");
                                                field.setAccessible(true);
                                                field.set(dialogInterface, true);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            gcADFrameworkCallback.onAdVideoNoCompleteClosed();
                                        } else if (which == 4) {
                                            gcADFrameworkCallback.onRewarded();
                                        } else if (which == 5) {
                                            gcADFrameworkCallback.onAdError(0,"0");
                                        }
                                    }
                            });
                dialog.create().show();
            }

        });
    }


    /**
     * Always fails, synchronously on the calling thread; the parameters appear only in the log.
     */
    @Override
    public void queryGift(Activity activity, String cpParamsInfo, String serverId, String extJson, final GCFrameworkCallback gcFrameworkCallback){
        GCLogUtil.debug("queryGift:"+cpParamsInfo+"__serverId:"+serverId+"__extra:"+extJson);
        //模拟礼包打开失败
        String giftFailedJson =GCFrameworkLog.resultJson(ResultCode.failedCode, CodeMsgConfig.getInstance().getValue(MessageKeys.statusFailMsg));
        gcFrameworkCallback.onFailed(giftFailedJson);

    }

    /**
     * openForum and jumpLeisureSubject only log; no view or activity is opened.
     */
    @Override
    public void openForum(Activity activity){
        GCLogUtil.debug("openForum");

    }
    @Override
    public void jumpLeisureSubject(Activity activity){
        GCLogUtil.debug("jumpLeisureSubject");
    }

    /**
     * Reports on the UI thread that no sensitive word was found, as the string "0", whatever text
     * is passed in.
     */
    @Override
    public void checkSensitiveWord(Activity activity, String sensitiveWord,final GCFrameworkCallback gcFrameworkCallback){
        GCLogUtil.debug("checkSensitiveWord");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JsonObject responseJson =new JsonObject();
                responseJson.addProperty("hasSensitiveWord","0");
                String successJson = GCFrameworkLog.resultJsonWithData(ResultCode.successCode, CodeMsgConfig.getInstance().getValue(MessageKeys.statusSuccessMsg),responseJson);
                gcFrameworkCallback.onSuccess(successJson);
            }

        });
    }
}
