/*
 * Covers sdkInit end to end: the splash and permission activities it launches, when the game's
 * callback fires, the values it copies into global state, and how it answers each channel-config
 * problem. Config variants are deep copies of the config loaded before the test, with one key
 * removed or replaced. They are passed in with setChannelConfig after a reset. Bundled resource
 * files are hidden by renaming them in the build output and are renamed back after each test.
 */
package com.bradaza.gcframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.bradaza.ali.GCChannelAccess;
import com.bradaza.ali.GCContent;
import com.bradaza.ali.utils.GCChannelCodeInfo;
import com.bradaza.gcframework.config.CodeMsgConfig;
import com.bradaza.gcframework.config.CommonConstants;
import com.bradaza.gcframework.config.MessageKeys;
import com.bradaza.gcframework.config.ResultCode;
import com.bradaza.gcframework.global.GCGlobalConfig;
import com.bradaza.gcframework.global.GCGlobalUser;
import com.bradaza.gcframework.helper.GcSplashHelper;
import com.bradaza.gcframework.utils.GCFrameworkLog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SdkInitTest extends SdkTestBase {

    /**
     * Files renamed away by hide, which restoreHidden renames back.
     */
    private final List<File> hidden = new ArrayList<>();
    private JsonObject shipped;

    @Before
    public void keepShippedConfig() {
        // Taken before any test changes it, so shipped always copies the bundled config.
        shipped = GCGlobalConfig.getInstance().getChannelConfig();
    }

    @Test
    public void initAnswersWithTheAliChannelWhenTheSplashEnds() {
        Recorder game = new Recorder();
        GcFramework.getInstance().sdkInit(game(), "1001", "1.0.0", 1, "en", game);
        List<Activity> started = launchStartedActivities();
        assertEquals(2, started.size());
        // The two launches come in no fixed order, so the splash is picked out by type.
        Activity splash = started.get(0) instanceof GCActivity.GCSplashActivity ? started.get(0) : started.get(1);
        assertTrue(splash instanceof GCActivity.GCSplashActivity);
        assertTrue(started.get(0) instanceof GCActivity.PermissionActivity || started.get(1) instanceof GCActivity.PermissionActivity);
        // launching the two activities moves the clock a little: half the delay is still before its end
        idleMain(GcSplashHelper.SPLASH_DELAY / 2);
        // Nothing is answered while the splash runs. The second half passes its end, and only then
        // does the game get the ali channel's success message.
        assertTrue(game.calls.isEmpty());
        assertFalse(splash.isFinishing());
        idleMain(GcSplashHelper.SPLASH_DELAY / 2);
        assertEquals(List.of("onSuccess:" + ali(GCChannelCodeInfo.CODE_SUCCESS, GCChannelCodeInfo.INIT_SUCCESS)), game.calls);
        assertTrue(splash.isFinishing());
        GCGlobalConfig config = GCGlobalConfig.getInstance();
        assertTrue(config.getGCChannelBaseAccessList().get("ali") instanceof GCChannelAccess);
        // Init copies the app ID and the reward ID from the channel config into GCContent.
        assertEquals(config.getChannelConfig().get("gcAppId").getAsString(), GCContent.gcAppId);
        assertEquals(config.getChannelConfig().get("gcAdRewardID").getAsString(), GCContent.gcAdRewardID);
    }

    @Test
    public void gameIdFromTheFileWinsAndInitFillsTheGlobals() throws Exception {
        Activity game = game();
        long before = System.currentTimeMillis();
        GcFramework.getInstance().sdkInit(game, "7", "1.0.0", 1, "en", new Recorder());
        GCGlobalConfig config = GCGlobalConfig.getInstance();
        // The game ID in the properties file, 1001, wins over the 7 passed in.
        assertEquals("1001", config.getGameId());
        assertEquals(game, config.getActivityContext());
        assertEquals(GcFramework.getInstance().sdkGetChannelId(), config.getChannelId());
        for (String host : new String[]{"initHost", "loginHost", "payHost", "dataHost", "activityHost"}) {
            for (String name : new String[]{host, host + "IP"}) {
                // Each host field and its IP twin is private, is read by reflection and must hold
                // a value starting with http.
                java.lang.reflect.Field field = GCGlobalConfig.class.getDeclaredField(name);
                field.setAccessible(true);
                assertTrue(name, String.valueOf(field.get(config)).startsWith("http"));
            }
        }
        // Init stores its start time in shared preferences; the value must equal the user's start
        // time and lie between before and now.
        long start = game.getSharedPreferences(CommonConstants.sharedPrefName, Context.MODE_PRIVATE)
                .getLong(CommonConstants.startTimeKey, -1);
        assertEquals(GCGlobalUser.getInstance().getGcStartGameTime(), start);
        assertTrue(start >= before && start <= System.currentTimeMillis());

        // without the properties file (hidden in the build output) the argument is used
        resetSdk();
        hide(CommonConstants.configFilePath);
        GcFramework.getInstance().sdkInit(game(), "7", "1.0.0", 1, "en", new Recorder());
        assertEquals("7", GCGlobalConfig.getInstance().getGameId());
    }

    @Test
    public void secondInitStartsNoSplashAndAnswersAtOnce() {
        Activity game = game();
        assertEquals(1, initSdk(game).calls.size());
        // Granting first keeps the second init from launching PermissionActivity, so any started
        // activity would have to be a new splash.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Recorder second = new Recorder();
        GcFramework.getInstance().sdkInit(game, "1001", "1.0.0", 1, "en", second);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(List.of("onSuccess:" + ali(GCChannelCodeInfo.CODE_SUCCESS, GCChannelCodeInfo.INIT_SUCCESS)), second.calls);
    }

    @Test
    public void loginDisabledShowsTheWarningAndNoResult() {
        JsonObject config = shipped("enableLogin", "0");
        // With enableLogin set to 0, init never answers, and the warning appears on the splash
        // activity.
        GCGlobalConfig.getInstance().setChannelConfig(config);
        Activity game = game();
        assertTrue(initSdk(game).calls.isEmpty());
        assertWarning(config, GCActivity.GCSplashActivity.instance);
        // a second init, without splash, keeps the same gate on the game's activity
        ShadowDialog.reset();
        Recorder second = new Recorder();
        GcFramework.getInstance().sdkInit(game, "1001", "1.0.0", 1, "en", second);
        idleMain();
        assertTrue(second.calls.isEmpty());
        assertWarning(config, game);
    }

    @Test
    public void channelConfigErrorsFailAndAnEmptyListIsTheBasePackage() throws Exception {
        // A config without gcAdRewardID fails inside the ali channel with its params error, and
        // gcAppId stays unset.
        assertEquals("onFailed:" + ali(GCChannelCodeInfo.CODE_ERROR, GCChannelCodeInfo.INIT_PARAMS_ERROR),
                initWith(shipped("gcAdRewardID", null)));
        assertNull(GCContent.gcAppId);
        // An unknown channel name fails, an empty list succeeds as the base package, and a missing
        // list fails the local parameter check.
        assertEquals("onFailed:" + framework(ResultCode.failedCode, MessageKeys.channelInitNoFoundChannelErrorMsg),
                initWith(shipped("channelList", "nochannel")));
        assertEquals("onSuccess:" + framework(ResultCode.successCode, MessageKeys.channelInitBasePackageMsg),
                initWith(shipped("channelList", "")));
        assertEquals("onFailed:" + framework(ResultCode.failedCode, MessageKeys.localParamCheckErrorMsg),
                initWith(shipped("channelList", null)));
        // no channel config at all: none set and the bundled file hidden
        hide(CommonConstants.channelConfigPath);
        assertEquals("onFailed:" + framework(ResultCode.failedCode, MessageKeys.localParamCheckErrorMsg), initWith(null));
    }

    @After
    public void restoreHidden() {
        for (File file : hidden) {
            // Renames each hidden file back; the assert fails the test if a file could not be
            // restored.
            assertTrue(new File(file.getPath() + ".hidden").renameTo(file));
        }
    }

    private void hide(String path) throws Exception {
        // The resource must exist as a plain file on disk so that it can be renamed.
        File file = new File(GcFramework.class.getResource(path).toURI());
        assertTrue(file.renameTo(new File(file.getPath() + ".hidden")));
        hidden.add(file);
    }

    private String initWith(JsonObject config) throws Exception {
        // The reset comes first so the config is set on a fresh GCGlobalConfig; exactly one
        // callback is expected.
        resetSdk();
        GCGlobalConfig.getInstance().setChannelConfig(config);
        List<String> calls = initSdk(game()).calls;
        assertEquals(1, calls.size());
        return calls.get(0);
    }

    private JsonObject shipped(String key, String value) {
        // The deep copy leaves the captured config unchanged. A null value leaves the key removed,
        // and any other value replaces it.
        JsonObject config = shipped.deepCopy();
        config.remove(key);
        if (value != null) {
            config.addProperty(key, value);
        }
        return config;
    }

    private static void assertWarning(JsonObject config, Activity on) {
        // The dialog's context wraps the activity, so its base context shows which activity the
        // dialog is on.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(on, ((ContextWrapper) dialog.getContext()).getBaseContext());
        assertEquals(config.get("loginDisableMsg").getAsString(), shadowOf(dialog).getMessage().toString());
    }

    private static String ali(int code, String msg) {
        // RETURN_MSG is the ali channel's format string for a code and a message.
        return String.format(new GCChannelAccess().RETURN_MSG, code, msg);
    }

    private static String framework(int code, String key) {
        // The framework result JSON expected for a code and the current language's message.
        return GCFrameworkLog.resultJson(code, CodeMsgConfig.getInstance().getValue(key));
    }
}
