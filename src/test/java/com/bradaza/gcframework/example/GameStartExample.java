/*
 * Drives the framework's start-up the way a game would, inside Robolectric: it builds a bare
 * activity, runs sdkInit, then launches by hand each activity the SDK asked to start. It advances
 * the main looper by the splash delay, then logs in by clicking through the dialogs. Each step
 * waits on the one before, since the login dialogs only appear after the looper has run the posted
 * work. Every callback result is printed to stdout rather than checked.
 */
package com.bradaza.gcframework.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bradaza.gcframework.GcFramework;
import com.bradaza.gcframework.callback.GCFrameworkCallback;
import com.bradaza.gcframework.helper.GcSplashHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start: Robolectric starts the app from the manifest (GCApplication) and this example plays
 * the game's part. Run it with: mvn -B test -Dtest=GameStartExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameStartExample {

    @Test
    public void startTheGame() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        GcFramework.getInstance().sdkInit(game, "1001", "1.0.0", 1, "en", printer("init"));
        // the system starts the activities the SDK asked for: the splash, and the permission request
        Intent intent;
        // Robolectric records started activities instead of launching them, so this drains the
        // queue one intent at a time until it returns null.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null) {
                continue; // the system's own permission dialog
            }
            // The target class is loaded by name, and asSubclass throws ClassCastException if it
            // is not an Activity.
            Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        }
        // Moves the paused main-looper clock forward by the splash delay, so handler posts delayed
        // by up to that much run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GcSplashHelper.SPLASH_DELAY));

        GcFramework.getInstance().sdkLogin(game, "", printer("login"));
        shadowOf(Looper.getMainLooper()).idle();
        // The cast assumes the newest dialog is an AlertDialog, which fails with
        // ClassCastException otherwise.
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // the player picks "Registration and login", types a name and presses Login
        shadowOf(chooser).clickOnItem(0);
        // Clicking the item opens a second dialog, which is now the latest one.
        AlertDialog account = (AlertDialog) ShadowDialog.getLatestDialog();
        // Throws NullPointerException if the dialog holds no EditText.
        nameField(account.getWindow().getDecorView()).setText("player1");
        account.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the Login click posted, so the login callback prints before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, parent before children: returns the first EditText found, or null if the tree
     * has none; a non-group view ends the loop at once.
     */
    private static EditText nameField(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = nameField(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Prefixes each message with the job label, so the init and login output can be told apart.
     */
    private static GCFrameworkCallback printer(final String job) {
        return new GCFrameworkCallback() {
            @Override
            public void onSuccess(String message) {
                System.out.println(job + " onSuccess: " + message);
            }

            @Override
            public void onFailed(String message) {
                System.out.println(job + " onFailed: " + message);
            }

            @Override
            public void onCancel(String message) {
                System.out.println(job + " onCancel: " + message);
            }
        };
    }
}
