/*
 * Drives the SDK's controllers and the ali channel under Robolectric after an sdkInit run by
 * SdkTestBase. Rec channels are added next to the configured ones to check that each controller
 * reaches every registered channel in order. A set-up with no channels checks the logged error
 * codes and the failure notices. The ali channel's logout, its exit dialog and its reward-ad flow
 * are checked through recorded callback names.
 */
package com.bradaza.ali;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.*;
import android.content.*;

import com.bradaza.gcframework.GCChannelBaseAccess;
import com.bradaza.gcframework.SdkTestBase;
import com.bradaza.gcframework.callback.*;
import com.bradaza.gcframework.controller.*;
import com.bradaza.gcframework.global.GCGlobalConfig;
import com.bradaza.gcframework.utils.GCPermissionUtil;
import com.bradaza.share.GCSDKShare;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import cn.sirius.nga.NGASDK;

public class AliChannelTest extends SdkTestBase {
    /**
     * The callback sequence of one rewarded play, once showAd has stripped the prefixes.
     */
    static final List<String> PLAY = asList("Shown", "Rewarded", "Completed");
    private final Activity game = game();

    /**
     * A Recorder that also fits the callback types the controllers and the ali channel take.
     */
    static class Calls extends Recorder implements GCInterfaceCallback, GCChannelLogoutCalback {
    }

    // a channel of the test's own
    class Rec extends GCChannelBaseAccess {
        final List<String> calls = new ArrayList<>();

        /**
         * Records the caller's method name, read from the stack, followed by the extra arguments;
         * when the call comes through answer, the recorded name is answer. assertSame fails the
         * test if a controller passes any activity other than the game's.
         */
        void add(Activity a, Object... more) {
            assertSame(game, a);
            calls.add(new Throwable().getStackTrace()[1].getMethodName() + asList(more));
        }

        /**
         * Reports all three outcomes in a fixed order, so a caller's callback sees s, f, c once
         * per channel.
         */
        void answer(Activity a, GCChannelCallback c) {
            add(a);
            c.onSuccess("s");
            c.onFailed("f");
            c.onCancel("c");
        }

        public void onCreate(Activity a) { add(a); }
        public void onStart(Activity a) { add(a); }
        public void onRestart(Activity a) { add(a); }
        public void onResume(Activity a) { add(a); }
        public void onPause(Activity a) { add(a); }
        public void onStop(Activity a) { add(a); }
        public void onDestroy(Activity a) { add(a); }
        public void onNewIntent(Activity a, Intent i) { add(a, i); }
        public void onActivityResult(Activity a, int q, int r, Intent d) { add(a, q, r, d); }
        public void onRequestPermissionsResult(Activity a, int q, String[] p, int[] g) { add(a, q); }
        public void gameUpdate(Activity a, GCChannelCallback c) { answer(a, c); }
        public void guestBindingPhone(Activity a, GCChannelCallback c) { answer(a, c); }
    }

    @After
    public void resetShare() {
        // GCSDKShare's static record and its failure switch outlive a test, so they are reset
        // here.
        GCSDKShare.calls.clear();
        GCSDKShare.broken = false;
    }

    private Rec[] initTwoChannels() {
        initSdk(game);
        // The two Recs are put into the channel map after init, each under its own toString key,
        // so the two entries stay distinct.
        Rec[] recs = {new Rec(), new Rec()};
        for (Rec rec : recs) {
            GCGlobalConfig.getInstance().getGCChannelBaseAccessList().put(rec.toString(), rec);
        }
        return recs;
    }

    private void initNoChannels() {
        // An empty channelList set before init means no channels are loaded.
        GCGlobalConfig.getInstance().getChannelConfig().addProperty("channelList", "");
        initSdk(game);
    }

    private static Runnable[] lifecycle(GCActivityLifeCycleController c, Intent i) {
        // The ten controller calls in a fixed order: index 7 is onNewIntent and index 8 is
        // onActivityResult, the two that reach GCSDKShare, and index 9 passes request code 7.
        return new Runnable[]{c::onCreate, c::onStart, c::onRestart, c::onResume, c::onPause, c::onStop, c::onDestroy,
                () -> c.onNewIntent(i), () -> c.onActivityResult(5, 6, i), () -> c.onRequestPermissionsResult(7, null, null)};
    }

    /** Shows an ad on the ali channel; lists the callbacks, "on(Video)(Ad)" cut off. */
    private List<String> showAd() {
        List<String> calls = new ArrayList<>();
        // Each callback becomes its name without the on, onAd or onVideoAd prefix, plus its
        // arguments, so onVideoAdShown gives Shown. The handler always returns null, which suits
        // void callbacks.
        GCADChannelCallback callback = (GCADChannelCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{GCADChannelCallback.class},
                (p, m, a) -> calls.add(m.getName().replaceAll("^on(Video)?(Ad)?", "") + (a == null ? "" : asList(a))) ? null : null);
        GCGlobalConfig.getInstance().getGCChannelBaseAccessList().get("ali").showAd(game, "", "", "", callback);
        return calls;
    }

    @Test
    public void lifecycleReachesEveryChannelAndTheShareModule() {
        Rec[] recs = initTwoChannels();
        Intent intent = new Intent("x");
        for (Runnable call : lifecycle(new GCActivityLifeCycleController(), intent)) {
            call.run();
        }
        String expected = "[onCreate[], onStart[], onRestart[], onResume[], onPause[], onStop[], onDestroy[], onNewIntent["
                + intent + "], onActivityResult[5, 6, " + intent + "], onRequestPermissionsResult[7]]";
        assertEquals(expected, recs[0].calls.toString());
        assertEquals(expected, recs[1].calls.toString());
        // Only the new-intent and activity-result calls reach GCSDKShare, each with the game
        // activity first.
        assertEquals(asList(asList(game, intent), asList(game, 5, 6, intent)), GCSDKShare.calls);
    }

    @Test
    public void noChannelsLogTheirCodeAndCode1EndsThePermissionRequest() {
        initNoChannels();
        GCActivityLifeCycleController c = new GCActivityLifeCycleController();
        Runnable[] calls = lifecycle(c, null);
        // codes[i] is the error code logged when calls[i] runs with no channel.
        int[] codes = {6003, 6009, 6007, 6008, 6006, 6010, 6004, 6005, 6001, 6011};
        GCPermissionUtil request = GCPermissionUtil.instance;
        for (int i = 0; i < calls.length; i++) {
            ShadowLog.clear();
            calls[i].run();
            assertTrue(codes[i] + "", ShadowLog.getLogs().toString().contains(codes[i] + " Error Information:"));
        }
        assertEquals(asList(asList(game, null), asList(game, 5, 6, null)), GCSDKShare.calls);
        // With the share module failing, the two forwarded calls run again and must not throw.
        GCSDKShare.broken = true;
        calls[7].run();
        calls[8].run();

        // Init left a request pending, and the code-7 result in the loop did not end it. Code 1
        // then clears it and shows a toast, and a second call with nothing pending must not throw.
        assertNotNull(request);
        assertSame(request, GCPermissionUtil.instance);
        c.onRequestPermissionsResult(1, null, null);
        assertNull(GCPermissionUtil.instance);
        assertNotNull(ShadowToast.getLatestToast());
        c.onRequestPermissionsResult(1, null, null);
    }

    @Test
    public void updateAndBindingPassEachChannelAnswer() {
        initTwoChannels();
        Calls update = new Calls();
        new GCGameUpdateController().gameUpdate(update);
        Calls bind = new Calls();
        new GCGuestBindingPhoneController().guestBindingPhone(bind);
        // The s, f, c answers of each Rec, in channel order.
        List<String> twice = asList("onSuccess:s", "onFailed:f", "onCancel:c", "onSuccess:s", "onFailed:f", "onCancel:c");
        assertEquals(twice, update.calls);
        assertEquals(twice, bind.calls);
    }

    @Test
    public void updateAndBindingWithoutChannelsFailWithTheNotice() {
        initNoChannels();
        Calls calls = new Calls();
        new GCGameUpdateController().gameUpdate(calls);
        // Notices are posted to the main looper, so it is run before each toast is read.
        idleMain();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("6000 Error Information:"));
        new GCGuestBindingPhoneController().guestBindingPhone(calls);
        idleMain();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("6019 Error Information:"));
        assertEquals(2, calls.calls.size());
        assertTrue(calls.calls.get(0).startsWith("onFailed:6000 Error Information:"));
        assertTrue(calls.calls.get(1).startsWith("onFailed:6019 Error Information:"));
    }

    @Test
    public void aliLogoutSucceedsAndExitAsksFirst() {
        initSdk(game);
        GCChannelBaseAccess ali = GCGlobalConfig.getInstance().getGCChannelBaseAccessList().get("ali");
        Calls calls = new Calls();
        ali.channelLogout(game, calls);
        // Exit asks first in a dialog: the positive button should give success with errCode 0, and
        // the negative one a cancel with errCode 1.
        ali.channelExit(game, calls);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleMain();
        ali.channelExit(game, calls);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleMain();
        assertEquals(asList("onSuccess:null", "onSuccess:{\"errCode\":0,\"errMsg\":\"C:Success\"}",
                "onCancel:{\"errCode\":1,\"errMsg\":\"C:Logout Cancel\"}"), calls.calls);
    }

    @Test
    public void showAdPlaysOnceReadyOrFromTheCache() {
        initSdk(game);
        // An empty reward ID ends the play in an error carrying NGASDK's empty-ID code and
        // message, as the second callback.
        GCContent.gcAdRewardID = "";
        List<String> error = showAd();
        idleMain();
        assertEquals(2, error.size());
        assertTrue(error.get(1).matches("Error\\[" + NGASDK.ERROR_EMPTY_ID + ", .*" + NGASDK.ERROR_EMPTY_ID_MESSAGE + "]"));
        GCContent.gcAdRewardID = "2000000001";
        List<String> afterError = showAd();
        idleMain();
        // After the first load the ad plays, and then a new load starts so that the next ad is
        // cached.
        assertEquals(asList("LoadBegin", "Shown", "Rewarded", "Completed", "LoadSuccess", "LoadBegin", "LoadSuccess"), afterError);
        // A cached ad plays at once, before the main looper runs.
        assertEquals(PLAY, showAd());
        List<String> beforePreload = showAd();
        idleMain();
        // Straight after a cached play, one callback comes before the play and Shown appears
        // exactly once.
        assertEquals(PLAY, beforePreload.subList(1, 4));
        assertEquals(1, beforePreload.stream().filter("Shown"::equals).count());
    }
}
