/*
 * Declares everything the game can call on the SDK as abstract methods: init, login, payment,
 * logout, data reports, sharing, Activity lifecycle hooks, ads and assorted helpers. One static
 * accessor returns a shared GCFNCAImplements. Callers never construct an implementation
 * themselves, so every call reaches the same object and whatever state it keeps. Results come back
 * through the callback passed with each call; only sdkGetShareStatus and sdkGetChannelId return a
 * value directly.
 */
package com.bradaza.gcframework;

import android.app.Activity;
import android.content.Intent;

import com.bradaza.gcframework.callback.GCADFrameworkCallback;
import com.bradaza.gcframework.callback.GCFrameworkCallback;
import com.bradaza.gcframework.controller.GCFNCAImplements;

import org.json.JSONArray;

/**
 * The SDK's entry point for the game: getInstance() gives the one implementation.
 */
public abstract class GcFramework {
    /**
     * Created lazily by the first getInstance call and never replaced afterwards.
     */
    private static GcFramework instance;

    /**
     * synchronized so that two threads calling at the same moment cannot each create an instance;
     * every later call returns the object made by the first.
     */
    public static synchronized GcFramework getInstance() {
        if (instance == null) {
            instance = new GCFNCAImplements();
        }
        return instance;
    }

    /**
     * orientation is an int and lang a plain string; both are passed to the implementation as
     * given.
     */
    public abstract void sdkInit(Activity activity, String gameId, String gameVersion, int orientation, String lang, GCFrameworkCallback gcFrameworkCallback);

    public abstract void sdkLogin(Activity context, String extr, GCFrameworkCallback gcFrameworkCallback);

    public abstract void sdkChannelUidLoginFun(Activity activity, String gameChannelType, String userId, String userName, String loginJsonExtra, GCFrameworkCallback gcFrameworkCallback);

    /**
     * payMoney is an int, so the amount must be given in a whole-number unit; product and user
     * details travel as strings and JSON text.
     */
    public abstract void sdkPayment(Activity context, String payType, int payMoney, String productName, String productId, String extrasParams, String gameUserInfoJson, GCFrameworkCallback gcFrameworkCallback);

    /**
     * Takes no Activity and no callback, so the caller gets no result from this call.
     */
    public abstract void sdkFlushGameUserInfo(String scenes, String extrasParams);

    public abstract void sdkDeviceLogout(Activity context, String extrasParams, GCFrameworkCallback gcFrameworkCallback);

    public abstract void sdkGameRoleLogin(String extr);

    public abstract void sdkLogout(Activity activity, String extr, GCFrameworkCallback gcFrameworkCallback);

    /**
     * The sdkData* reporters return nothing and take no callback, so a caller cannot learn whether
     * a report was sent.
     */
    public abstract void sdkDataEvent(String eventName, String r, String extrasParams, int eventValue, int eventCount);

    public abstract void sdkDataSignIn(String signTime, int r, int signDays, int signType);

    public abstract void sdkDataActivity(String activityName, String r, String extrasParams, int activityValue, int activityCount);

    public abstract void sdkDataTask(String taskName, String r, String extrasParams, int taskType, String taskStatus, int taskValue, int taskCount);

    public abstract void sdkDataVirturalProps(String propsId, String r, long propsNumber, double propsPrice, String extrasParams, int propsType, int propsValue, int propsCount);

    public abstract void sdkDataVirturalVurrency(long currencyAmount, String r, int currencyType, int currencyCount);

    public abstract void sdkGetServerList(Activity activity, GCFrameworkCallback gcFrameworkCallback);

    public abstract void sdkGameUpdate(Activity context, GCFrameworkCallback gcFrameworkCallback);

    public abstract void sdkGetAvatar(Activity activity, String accessToken, GCFrameworkCallback gcFrameworkCallback);

    public abstract void sdkUploadAvatar(Activity activity, GCFrameworkCallback gcFrameworkCallback);

    public abstract void sdkShare(Activity activity, String shareUid, String shareUtn, String sharePlatform, String shareJsonObjectString, String roleId, GCFrameworkCallback gcFrameworkCallback);

    /**
     * Returns the share status directly instead of through a callback.
     */
    public abstract boolean sdkGetShareStatus();

    public abstract void sdkMashupShare(Activity activity, String shareUid, String shareUtn, String sharePlatform, String shareJsonObjectString, String roleId, GCFrameworkCallback gcFrameworkCallback);

    /**
     * sdkOnCreate through sdkOnRequestPermissionsResult mirror the Activity callback signatures
     * one to one, including requestCode, resultCode, the Intent and the permissions and
     * grantResults arrays, so each can be forwarded unchanged.
     */
    public abstract void sdkOnCreate(Activity activity);

    public abstract void sdkOnStart(Activity activity);

    public abstract void sdkOnRestart(Activity activity);

    public abstract void sdkOnPause(Activity activity);

    public abstract void sdkOnResume(Activity activity);

    public abstract void sdkOnStop(Activity activity);

    public abstract void sdkOnDestroy(Activity activity);

    public abstract void sdkOnNewIntent(Activity activity, Intent intent);

    public abstract void sdkOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void sdkOnRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    /**
     * Registers a callback for later events instead of starting an operation; no Activity is
     * taken.
     */
    public abstract void sdkSetFloatLogoutCallback(GCFrameworkCallback gcFrameworkCallback);

    /**
     * Same form as the float logout setter: the callback is stored for a later account-change
     * event.
     */
    public abstract void sdkSetFloatAccountChangeCallback(GCFrameworkCallback gcFrameworkCallback);

    public abstract void sdkShowQuestionnaire(Activity activity);

    /**
     * Returns the channel id as a String rather than through a callback.
     */
    public abstract String sdkGetChannelId();

    public abstract void sdkInitCrash();

    public abstract void simcityArchiv(Activity activity, String userId, String serverId, long channel, int b, int registrationTime);

    /**
     * Every metric is a separate argument, mostly Strings, plus one JSONArray and one int; since
     * so many share the type String, the argument order is all that tells them apart.
     */
    public abstract void simcityEvent(Activity activity, String dailyUserLayingStoneNumber, String averageDailyLayingStoneRounds, String stoneTrampleEfficiency, String dailyTotalStonesTrampled, String evo1StonesThrown, String evo2StonesThrown, String evo3StonesThrown, String averageTreadingGameCount, String totalDailyLocusts, String cosplayParticipationCount, String cosplayViewCount, String countOfCheckingItemDetailsInCity, String totalNumberOfBarrageSendsInCity, String countOfActivelySendingStonesInCity, String user, String friendsUserLayingStoneNumber, String publicWelfareStone, JSONArray meanjen, int kingdom, String lesn);

    public abstract void sdkRedeemCode(Activity activity, String newRedeemCode, GCFrameworkCallback gcFrameworkCallback);

    public abstract void userCenter(Activity activity);

    public abstract void guestBindingPhone(Activity activity, GCFrameworkCallback gcFrameworkCallback);

    public abstract void checkSingleOrder(Activity activity, GCFrameworkCallback gcFrameworkCallback);

    /**
     * Ad results use GCADFrameworkCallback instead of GCFrameworkCallback, so shown, clicked,
     * completed, closed-early, rewarded and error can each be reported on their own.
     */
    public abstract void showAd(Activity activity, String adType, String adPlaceId, GCADFrameworkCallback gcADFrameworkCallback);

    public abstract void queryGift(Activity activity, String cpParamsInfo, String serverId, String extJson, GCFrameworkCallback gcFrameworkCallback);

    public abstract void openForum(Activity activity);

    public abstract void jumpLeisureSubject(Activity activity);

    public abstract void checkSensitiveWord(Activity activity, String sensitiveWord, GCFrameworkCallback gcFrameworkCallback);
}
