/*
 * Checks the message table's choice of language and the notification-permission flow.
 * CodeMsgConfig answers in English by default and in Chinese under the zh qualifier, and the
 * Chinese class must mirror every English field. The permission tests start a request, create the
 * PermissionActivity the SDK launched and feed it a result. They then check the toast, that the
 * activity finishes and that GCPermissionUtil.instance is cleared.
 */
package com.bradaza.gcframework;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.MotionEvent;

import com.bradaza.gcframework.config.*;
import com.bradaza.gcframework.utils.GCPermissionUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class MessagesAndPermissionTest extends SdkTestBase {
    private static final String PERM = Manifest.permission.POST_NOTIFICATIONS;
    private final Activity game = game();

    @Test
    public void englishAnswersOutsideZh() {
        CodeMsgConfig config = CodeMsgConfig.getInstance();
        assertEquals("Success", config.getValue(MessageKeys.statusSuccessMsg));
        String share = config.getValue(MessageKeys.channelShareSuccessMsg);
        assertTrue(share, share.matches("\\p{ASCII}*Success\\p{ASCII}*"));
        // An unknown key yields an empty string rather than null.
        assertEquals("", config.getValue("NO_SUCH_KEY"));
    }

    @Test
    @Config(qualifiers = "zh")
    public void chineseAnswersForZh() {
        assertEquals("成功", CodeMsgConfig.getInstance().getValue(MessageKeys.statusSuccessMsg));
    }

    @Test
    public void chineseDeclaresEveryEnglishField() throws Exception {
        for (Field english : GCCodeMsgConfigEnglish.class.getDeclaredFields()) {
            // get(null) reads a static field; a name missing from the Chinese class throws
            // NoSuchFieldException and fails the test.
            Object chinese = GCCodeMsgConfigChinese.class.getDeclaredField(english.getName()).get(null);
            assertFalse(english.getName(), chinese == null || chinese.toString().isEmpty());
        }
    }

    private <T extends Activity> T launched(Class<T> type) {
        // Returns the first started activity of the given type; if none was started, get throws
        // and the test fails.
        return type.cast(launchStartedActivities().stream().filter(type::isInstance).findFirst().get());
    }

    private Activity ask() {
        GCPermissionUtil.requestPermissions(game, new String[]{PERM}, null);
        return launched(GCActivity.PermissionActivity.class);
    }

    private static void answer(Activity activity, int result) {
        // The result arrives under request code 1, the code that AliChannelTest also shows ending
        // a request.
        activity.onRequestPermissionsResult(1, new String[]{PERM}, new int[]{result});
        assertTrue(activity.isFinishing());
        assertNull(GCPermissionUtil.instance);
    }

    @Test
    public void initAsksForNotificationsAndAGrantEndsTheRequestQuietly() {
        // Init itself asks for the notification permission.
        GcFramework.getInstance().sdkInit(game, "1001", "1.0.0", 1, "en", new Recorder());
        Activity activity = launched(GCActivity.PermissionActivity.class);
        assertArrayEquals(new String[]{PERM}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The grant is set in the shadow application as well as passed in the result, and then no
        // toast may appear.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERM);
        answer(activity, PERMISSION_GRANTED);
        assertNull(ShadowToast.getLatestToast());
    }

    private void deny(boolean askAgain, String toastKey) {
        Activity activity = ask();
        // askAgain sets whether the system would show a rationale: true expects the
        // authorize-failed text and false the denied-forever text.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PERM, askAgain);
        answer(activity, PERMISSION_DENIED);
        assertEquals(CodeMsgConfig.getInstance().getValue(toastKey), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedShowsWhyAndTheRequestEnds() {
        deny(true, MessageKeys.permissionAuthorzeFailedMgs);
        deny(false, MessageKeys.permissionDeniedForeverMgs);
    }

    @Test
    public void permissionActivityClosesWhenNothingIsLeftToAsk() {
        Activity touched = ask();
        // A touch on the waiting activity is consumed and closes it.
        assertTrue(touched.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        assertTrue(touched.isFinishing());
        GCPermissionUtil.instance = null;
        // With no pending request, a fresh PermissionActivity closes itself during setup.
        assertTrue(Robolectric.buildActivity(GCActivity.PermissionActivity.class).setup().get().isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERM);
        // Once the permission is granted, asking launches the activity, but it closes without
        // requesting and clears the pending request; a later init starts no request.
        Activity granted = ask();
        assertTrue(granted.isFinishing());
        assertNull(shadowOf(granted).getLastRequestedPermission());
        assertNull(GCPermissionUtil.instance);
        GcFramework.getInstance().sdkInit(game, "1001", "1.0.0", 1, "en", new Recorder());
        assertNull(GCPermissionUtil.instance);
    }
}
