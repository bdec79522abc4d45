/*
 * Exercises GcFramework's calls for login, payment, logout, update, ads, server list,
 * questionnaire and several small queries; most show a dialog whose item or button decides which
 * callback fires. The helpers latest, pick and press run the paused main looper around each tap,
 * so posted dialogs appear and callbacks land before assertions. Recorder keeps each callback as
 * "kind:json", which result() splits and checks against the expected kind and code. Success
 * replies carry code 0, failures code 1 and cancels code 2. Only the server list test starts a
 * local HTTP proxy server, which stopServer tears down along with the proxy properties.
 */
package com.bradaza.gcframework.controller;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.bradaza.gcframework.GcFramework;
import com.bradaza.gcframework.SdkTestBase;
import com.bradaza.gcframework.callback.GCADFrameworkCallback;
import com.bradaza.gcframework.config.CodeMsgConfig;
import com.bradaza.gcframework.config.MessageKeys;
import com.bradaza.gcframework.global.GCGlobalUser;
import com.bradaza.gcframework.utils.GCOpenIdUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GCFNCAImplementsTest extends SdkTestBase {
    /**
     * The instance is fetched when the test object is built, before any test calls start().
     */
    private final GcFramework sdk = GcFramework.getInstance();
    private HttpServer server;

    @After
    public void stopServer() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        // Only the server list test creates a server, so every other test arrives here with null.
        if (server != null) {
            server.stop(0);
        }
    }

    private Activity start() {
        Activity game = game();
        initSdk(game);
        return game;
    }

    private static AlertDialog latest() {
        // Dialogs are shown from posted tasks; without running the looper first, the previous
        // dialog would be returned.
        idleMain();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(String key) {
        return CodeMsgConfig.getInstance().getValue(key);
    }

    /** The player taps the chooser item titled by key. */
    private static void pick(String key) {
        AlertDialog d = latest();
        // Items are matched by the text the key resolves to, so the item order does not matter; a
        // missing item fails with the key as the message.
        int i = Arrays.asList(shadowOf(d).getItems()).indexOf(text(key));
        assertTrue(key, i >= 0);
        shadowOf(d).clickOnItem(i);
        idleMain();
    }

    private static void press(AlertDialog d, int button) {
        d.getButton(button).performClick();
        idleMain();
    }

    private static JsonObject result(List<String> calls, int i, String kind, int code) {
        assertTrue(calls.get(i), calls.get(i).startsWith(kind + ":"));
        // The text after "kind:" is the reply JSON, so kind.length() + 1 skips the prefix and its
        // colon.
        JsonObject o = JsonParser.parseString(calls.get(i).substring(kind.length() + 1)).getAsJsonObject();
        assertEquals(code, o.get("code").getAsInt());
        return o;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first and pre-order: the view itself is checked before its children, and the first
        // match in child order wins; for a view that is not a ViewGroup the loop ends at once.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static EditText nameField() {
        // Returns the first EditText, in view order, within the latest dialog.
        return find(latest().getWindow().getDecorView(), EditText.class);
    }

    @Test
    public void loginAccountDialogLogsInSavesAndPrefillsTheName() {
        Activity game = start();
        Recorder r = new Recorder();
        sdk.sdkLogin(game, "", r);
        // The chooser offers four items; this test picks registration and login.
        assertEquals(4, shadowOf(latest()).getItems().length);
        pick(MessageKeys.textRegistrationAndLoginMsg);
        AlertDialog account = latest();
        // Confirming with an empty name shows a toast, sends no callback and replaces the dialog
        // with a new one, so the name is typed into the new dialog rather than the old one.
        press(account, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Please enter your account and continue", ShadowToast.getTextOfLatestToast());
        assertTrue(r.calls.isEmpty());
        AlertDialog again = latest();
        assertNotSame(account, again);
        assertTrue(again.isShowing());
        nameField().setText("player1");
        press(again, DialogInterface.BUTTON_POSITIVE);
        JsonObject ok = result(r.calls, 0, "onSuccess", 0);
        // gcOpenId is derived from the typed name; the name itself is saved under "tun" in the
        // gcsdktest preferences, which prefills the field on the next login.
        assertEquals(GCOpenIdUtil.toOpenId("player1"), ok.getAsJsonObject("data").get("gcOpenId").getAsString());
        assertEquals("player1", game.getSharedPreferences("gcsdktest", 0).getString("tun", null));
        assertEquals(GCOpenIdUtil.toOpenId("player1"), GCGlobalUser.getInstance().getGcOpenid());
        assertEquals("basepackage", GCGlobalUser.getInstance().getAccountType());

        sdk.sdkLogin(game, "", r);
        pick(MessageKeys.textRegistrationAndLoginMsg);
        assertEquals("player1", nameField().getText().toString());
        // Cancelling the account dialog reports onCancel with code 2.
        press(latest(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, r.calls.size());
        result(r.calls, 1, "onCancel", 2);
    }

    @Test
    public void loginChooserFailCancelAndNoCallbackItems() {
        Activity game = start();
        Recorder r = new Recorder();
        sdk.sdkLogin(game, "", r);
        // Each outcome needs its own chooser: the fail item reports code 1, the cancel item code
        // 2, and the no-callback item reports nothing, so there are two calls in all.
        pick(MessageKeys.textLoginFailMsg);
        sdk.sdkLogin(game, "", r);
        pick(MessageKeys.textLoginCancelMsg);
        sdk.sdkLogin(game, "", r);
        pick(MessageKeys.textLoginCancelNoCallbackMsg);
        assertEquals(2, r.calls.size());
        result(r.calls, 0, "onFailed", 1);
        result(r.calls, 1, "onCancel", 2);
    }

    @Test
    public void channelUidLoginGivesAFreshOpenIdEachCall() throws InterruptedException {
        Activity game = start();
        Recorder r = new Recorder();
        sdk.sdkChannelUidLoginFun(game, "t", "u1", "n", "{}", r);
        idleMain();
        // the id comes from the time of the call, in milliseconds
        Thread.sleep(5);
        sdk.sdkChannelUidLoginFun(game, "t", "u1", "n", "{}", r);
        idleMain();
        // Both calls use the same uid u1, so any difference in gcOpenId comes from the time of the
        // call.
        assertNotEquals(result(r.calls, 0, "onSuccess", 0).getAsJsonObject("data").get("gcOpenId"),
                result(r.calls, 1, "onSuccess", 0).getAsJsonObject("data").get("gcOpenId"));
    }

    @Test
    public void paymentItemsGiveSuccessFailedCancelAndNothing() {
        Activity game = start();
        Recorder r = new Recorder();
        String[] items = {MessageKeys.textPaySuccessMsg, MessageKeys.textPayFailedMsg,
                MessageKeys.textPayCancelMsg, MessageKeys.textPayCancelNoCallbackMsg};
        for (String item : items) {
            // Each item is picked on a fresh payment call; the no-callback item adds nothing, so
            // four payments give three calls.
            sdk.sdkPayment(game, "1", 600, "gem", "p1", "{}", "{}", r);
            pick(item);
        }
        assertEquals(3, r.calls.size());
        result(r.calls, 0, "onSuccess", 0);
        result(r.calls, 1, "onFailed", 1);
        result(r.calls, 2, "onCancel", 2);
    }

    @Test
    public void logoutAndUpdateDialogsAnswerByButton() {
        Activity game = start();
        Recorder r = new Recorder();
        // The device logout dialog answers success on the positive button and cancel on the
        // negative; sdkLogout shows no dialog and replies success straight away.
        sdk.sdkDeviceLogout(game, "", r);
        press(latest(), DialogInterface.BUTTON_POSITIVE);
        sdk.sdkDeviceLogout(game, "", r);
        press(latest(), DialogInterface.BUTTON_NEGATIVE);
        sdk.sdkLogout(game, "", r);
        idleMain();
        sdk.sdkGameUpdate(game, r);
        AlertDialog update = latest();
        // The update dialog's positive button is labelled "Update" and replies success; its
        // negative button replies cancel.
        assertEquals("Update", update.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press(update, DialogInterface.BUTTON_POSITIVE);
        sdk.sdkGameUpdate(game, r);
        press(latest(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(5, r.calls.size());
        result(r.calls, 0, "onSuccess", 0);
        result(r.calls, 1, "onCancel", 2);
        result(r.calls, 2, "onSuccess", 0);
        result(r.calls, 3, "onSuccess", 0);
        result(r.calls, 4, "onCancel", 2);
    }

    @Test
    public void serverListComesFromTheStaticHost() throws Exception {
        Activity game = start();
        final List<String> paths = new ArrayList<>();
        // Kept in an array so that the handler lambda, which can only capture an effectively final
        // variable, reads the value the test sets later.
        final int[] status = {200};
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Through a proxy the request URI is absolute, so its host is the one the SDK aimed at
            // rather than the loopback address.
            paths.add(exchange.getRequestURI().getHost() + exchange.getRequestURI().getPath());
            byte[] body = "{\"servers\":[{\"id\":7}]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status[0], body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        Recorder r = new Recorder();
        sdk.sdkGetServerList(game, r);
        await(r, 1);
        // The list is fetched from a fixed path on the static host, built from game id 1001 and
        // channel id 123456.
        assertEquals("platform-static.test-yx.cloud-host.example/html/serverList/1001/123456/1.4.11/index.json", paths.get(0));
        JsonObject ok = result(r.calls, 0, "onSuccess", 0);
        assertEquals(7, ok.getAsJsonObject("data").getAsJsonArray("servers").get(0).getAsJsonObject().get("id").getAsInt());
        // A 500 reply gives onFailed with code 1 and puts the HTTP status in data.code.
        status[0] = 500;
        sdk.sdkGetServerList(game, r);
        await(r, 2);
        assertEquals(500, result(r.calls, 1, "onFailed", 1).getAsJsonObject("data").get("code").getAsInt());
    }

    private static void await(Recorder r, int n) throws InterruptedException {
        // The request completes on another thread, so this polls up to 200 times at 50 ms (about
        // 10 seconds), running the main looper each time so the posted callback can be delivered.
        for (int i = 0; i < 200 && r.calls.size() < n; i++) {
            Thread.sleep(50);
            idleMain();
        }
        assertEquals(n, r.calls.size());
    }

    @Test
    public void adItemsCallTheAdCallbacksAndOnlyEndingsCloseTheDialog() {
        Activity game = start();
        final List<String> calls = new ArrayList<>();
        GCADFrameworkCallback cb = new GCADFrameworkCallback() {
            public void onAdShown() { calls.add("shown"); }
            public void onAdClicked() { calls.add("clicked"); }
            public void onAdCompleted() { calls.add("completed"); }
            public void onAdVideoNoCompleteClosed() { calls.add("notCompleted"); }
            public void onRewarded() { calls.add("rewarded"); }
            public void onAdError(int code, String message) { calls.add("error"); }
        };
        sdk.showAd(game, "video", "p1", cb);
        AlertDialog ad = latest();
        // Shown, clicked, rewarded and error each call their callback and leave the dialog showing
        // and attached.
        for (String key : new String[]{MessageKeys.textAdOnAdShownMsg, MessageKeys.textAdOnAdClickedMsg,
                MessageKeys.textAdOnRewardedMsg, MessageKeys.textAdOnAdErrorMsg}) {
            pick(key);
            assertTrue(key, ad.isShowing() && ad.getWindow().getDecorView().isAttachedToWindow());
        }
        // Completed calls onAdCompleted and closes the dialog; on a second dialog, the closed item
        // calls onAdVideoNoCompleteClosed and closes it too.
        pick(MessageKeys.textAdOnAdCompletedMsg);
        assertFalse(ad.isShowing() || ad.getWindow().getDecorView().isAttachedToWindow());
        sdk.showAd(game, "video", "p1", cb);
        AlertDialog second = latest();
        pick(MessageKeys.textAdOnAdClosedMsg);
        assertFalse(second.isShowing() || second.getWindow().getDecorView().isAttachedToWindow());
        assertEquals(Arrays.asList("shown", "clicked", "rewarded", "error", "completed", "notCompleted"), calls);
    }

    @Test
    public void questionnaireLoadsItsPageFullScreen() {
        Activity game = start();
        sdk.sdkShowQuestionnaire(game);
        Dialog d = latest();
        assertTrue(d.isShowing());
        // The window flags are masked down to FLAG_FULLSCREEN to test that single bit.
        assertNotEquals(0, d.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WebView web = find(d.getWindow().getDecorView(), WebView.class);
        // The page loaded is a fixed address, since the call takes nothing but the activity.
        assertEquals("http://www.baidu.com", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void simpleJobsGiveTheRepliesTheirCodeBuilds() {
        Activity game = start();
        Recorder r = new Recorder();
        sdk.sdkGetAvatar(game, "token", r);
        sdk.sdkUploadAvatar(game, r);
        sdk.sdkShare(game, "u", "n", "wx", "{}", "1", r);
        sdk.sdkMashupShare(game, "u", "n", "wx", "{}", "1", r);
        sdk.checkSingleOrder(game, r);
        sdk.checkSensitiveWord(game, "word", r);
        sdk.sdkRedeemCode(game, "CODE", r);
        sdk.queryGift(game, "{}", "s1", "{}", r);
        // A single looper run is enough to deliver all eight replies in call order.
        idleMain();
        assertEquals(8, r.calls.size());
        JsonObject avatar = result(r.calls, 0, "onSuccess", 0);
        // The avatar reply is a success whose data array holds entries with errCode 4 and 3.
        assertEquals(4, avatar.getAsJsonArray("data").get(0).getAsJsonObject().get("errCode").getAsInt());
        assertEquals(3, avatar.getAsJsonArray("data").get(1).getAsJsonObject().get("errCode").getAsInt());
        assertEquals(text(MessageKeys.ossUploadSuccessMsg), result(r.calls, 1, "onSuccess", 0).get("message").getAsString());
        result(r.calls, 2, "onSuccess", 0);
        result(r.calls, 3, "onSuccess", 0);
        // The single-order check returns both product ids joined by a comma, and the
        // sensitive-word check reports "0".
        assertEquals("gameProductId1,gameProductId2", result(r.calls, 4, "onSuccess", 0).getAsJsonObject("data").get("productId").getAsString());
        assertEquals("0", result(r.calls, 5, "onSuccess", 0).getAsJsonObject("data").get("hasSensitiveWord").getAsString());
        // The redeem-code reply is an onSuccess carrying code -1, and the gift query replies
        // onFailed with code 1.
        result(r.calls, 6, "onSuccess", -1);
        result(r.calls, 7, "onFailed", 1);
        // Share status reads false, and the channel id is 123456.
        assertFalse(sdk.sdkGetShareStatus());
        assertEquals("123456", sdk.sdkGetChannelId());
    }
}
