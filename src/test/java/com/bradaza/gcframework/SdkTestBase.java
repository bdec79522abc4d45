/*
 * Gives every test the same sequence: build a resumed game activity, call sdkInit, create the
 * activities the SDK started, and move the main looper's clock past the splash delay. After each
 * test the database thread is drained and closed, and every SDK singleton and splash static is set
 * back to null or false, so the next test builds fresh state.
 */
package com.bradaza.gcframework;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bradaza.ali.GCContent;
import com.bradaza.ali.UcRewardVideoAd;
import com.bradaza.gcframework.callback.GCFrameworkCallback;
import com.bradaza.gcframework.config.CodeMsgConfig;
import com.bradaza.gcframework.db.DbManager;
import com.bradaza.gcframework.dispatcher.DbThreadDispatcher;
import com.bradaza.gcframework.global.GCGlobalConfig;
import com.bradaza.gcframework.global.GCGlobalGame;
import com.bradaza.gcframework.global.GCGlobalUser;
import com.bradaza.gcframework.global.GCTimeDetectionGlobalManager;
import com.bradaza.gcframework.helper.GcSplashHelper;
import com.bradaza.gcframework.utils.GCPermissionUtil;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Shared set-up for the SDK's tests: the game's activity, an sdkInit that runs the splash through,
 * and a reset of the SDK's static state after each test (Robolectric keeps statics between tests).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

    /** What a GCFrameworkCallback got, as "onSuccess:json" and the like, in order. */
    public static class Recorder implements GCFrameworkCallback {
        /**
         * Public so that a test can compare the whole sequence with one assertEquals.
         */
        public final List<String> calls = new ArrayList<>();

        @Override
        public void onSuccess(String message) {
            calls.add("onSuccess:" + message);
        }

        @Override
        public void onFailed(String message) {
            calls.add("onFailed:" + message);
        }

        @Override
        public void onCancel(String message) {
            calls.add("onCancel:" + message);
        }
    }

    protected Activity game() {
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** sdkInit as a game calls it; launches what the SDK started and lets the splash finish. */
    protected Recorder initSdk(Activity game) {
        Recorder recorder = new Recorder();
        // The same arguments every time; 1001 matches the game ID in the bundled properties file,
        // as SdkInitTest shows.
        GcFramework.getInstance().sdkInit(game, "1001", "1.0.0", 1, "en", recorder);
        launchStartedActivities();
        // The clock moves by exactly the splash delay, enough for the splash to end and the
        // callback to fire.
        idleMain(GcSplashHelper.SPLASH_DELAY);
        return recorder;
    }

    /** Creates each activity the SDK asked to start, as the system would. */
    protected List<Activity> launchStartedActivities() {
        List<Activity> started = new ArrayList<>();
        Intent intent;
        // Pops started intents until the queue is empty, so each call sees only the launches made
        // since the previous call.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null) {
                continue; // the system's own permission dialog
            }
            try {
                // The component's class is loaded by name and created with its intent; a name that
                // is not a class fails the test.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                started.add(Robolectric.buildActivity(type, intent).setup().get());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        return started;
    }

    protected static void idleMain() {
        // Runs only the tasks already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleMain(long millis) {
        // Moves the clock forward by millis and runs every task that falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits until the database thread has run everything dispatched so far. */
    protected static void drainDb() {
        CountDownLatch done = new CountDownLatch(1);
        // Queues a countdown behind the earlier work; if 20 seconds pass without it, the test
        // fails.
        DbThreadDispatcher.getInstance().execute(done::countDown);
        try {
            if (!done.await(20, TimeUnit.SECONDS)) {
                throw new AssertionError("database thread did not finish");
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void resetSdk() throws Exception {
        // Drained first so that no queued database work runs after the database is closed or its
        // singleton is cleared.
        drainDb();
        Field db = DbManager.class.getDeclaredField("instance");
        db.setAccessible(true);
        // Closed before its instance field is nulled, while the reference can still be read.
        if (db.get(null) != null) {
            ((DbManager) db.get(null)).close();
        }
        for (Class<?> type : new Class<?>[]{GCGlobalConfig.class, GCGlobalUser.class, GCGlobalGame.class,
                GCTimeDetectionGlobalManager.class, GcFramework.class, DbManager.class, GcSplashHelper.class,
                UcRewardVideoAd.class, CodeMsgConfig.class, GCPermissionUtil.class, GCActivity.GCSplashActivity.class}) {
            // Each listed class keeps its singleton in a static field named instance; nulling it
            // drops the previous test's object.
            setStatic(type, "instance", null);
        }
        // Otherwise the splash activity's static flags, message and callback would carry one
        // test's splash into the next.
        setStatic(GCActivity.GCSplashActivity.class, "created", false);
        setStatic(GCActivity.GCSplashActivity.class, "finished", false);
        setStatic(GCActivity.GCSplashActivity.class, "message", null);
        setStatic(GCActivity.GCSplashActivity.class, "callback", null);
        GCContent.gcAppId = null;
        GCContent.gcAdRewardID = null;
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // The field must be static, since null is passed as the owner.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
