/*
 * Drives the anti-addiction controller under Robolectric's paused main looper and observes three
 * outputs: the per-user SharedPreferences file that holds slot counters and start times, toasts,
 * and posted notifications. Each test builds a rules JSON through rules(), optionally overriding
 * or adding fields, and passes it to enter(). It then advances the looper clock with idleMain(ms)
 * so that periodic ticks and the offline notification fire. setUp must run first, because it fixes
 * the openid that names the preferences file and the clock value sent as currentTime.
 */
package com.bradaza.gcframework.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.bradaza.gcframework.SdkTestBase;
import com.bradaza.gcframework.bean.GCSdkConfigBean;
import com.bradaza.gcframework.global.GCGlobalConfig;
import com.bradaza.gcframework.global.GCGlobalUser;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

public class GCAntiaddictionTest extends SdkTestBase {
    /**
     * Times are in milliseconds so they can go straight to idleMain and be compared with stored
     * start times.
     */
    private static final long MIN = 60000, DAY = 1440 * MIN;
    private static final String COUNT = "time_detection_key", START = "time_key",
            GUEST_COUNT = "time_detection_visitor_key", GUEST_START = "time_visitor_key";
    private Activity game;
    private long now;
    private String offline;

    @Before
    public void setUp() {
        game = game();
        initSdk(game);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The preferences file read by prefs() is named after this openid, so changing one means
        // changing the other.
        GCGlobalUser.getInstance().setGcOpenid("u1");
        Calendar c = Calendar.getInstance();
        c.clear();
        // A wall time of 01:00 means 55 minutes earlier is still the same day, while 120 minutes
        // earlier (23:00) falls on the previous day; the day-reset test depends on both.
        c.set(2024, Calendar.JUNE, 10, 1, 0);
        now = c.getTimeInMillis();
        ShadowToast.reset();
        // offline is taken from the real clock, not from now, and lies three hours ahead; the
        // first test expects the offline notification after exactly 180 simulated minutes.
        Calendar in3h = Calendar.getInstance();
        in3h.add(Calendar.HOUR_OF_DAY, 3);
        offline = String.format("%02d:%02d:00", in3h.get(Calendar.HOUR_OF_DAY), in3h.get(Calendar.MINUTE));
    }

    private JsonObject rules(String more) {
        // Unless overridden, a registered player gets 90 minutes and a guest 30; keys appended
        // through more repeat earlier ones, and the later value replaces the earlier one in the
        // parsed object.
        return JsonParser.parseString("{\"isAudit\":false,\"isGameTime\":true,\"nonageTime\":90,"
                + "\"offlineTime\":\"" + offline + "\",\"limitTimeMsg\":\"limit\",\"offlineTimeMsg\":\"offline\",\"guestTime\":30,"
                + "\"guestSpace\":15,\"guestTimeMsg\":\"guest\",\"currentTime\":" + now + more + "}").getAsJsonObject();
    }

    private void enter(JsonObject rules) {
        // Each entry uses a new controller, yet re-entry still cancels the timer the previous
        // entry started, so that timer state outlives the instance that created it.
        new GCAntiaddictionContorller().addAntiaddiction(game, rules);
        // Runs the tasks already due, so the slot counted on entry is stored before any assertion
        // reads the preferences.
        idleMain();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("u1time_detection", 0);
    }

    private static List<Notification> notes() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void registeredEntryCountsSlotsStopsAtLimitAndNotifiesAtOfflineTime() {
        enter(rules(""));
        assertEquals(1, prefs().getInt(COUNT, 0));
        assertEquals(now, prefs().getLong(START, 0));
        // Slots are counted every ten minutes, starting with one on entry: minutes 0, 10, …, 80
        // give 9 slots, which fills the 90 minute nonageTime, so the limit toast appears only at
        // minute 90.
        idleMain(80 * MIN);
        assertEquals(9, prefs().getInt(COUNT, 0));
        assertEquals(0, ShadowToast.shownToastCount());
        idleMain(10 * MIN);
        assertEquals("limit", ShadowToast.getTextOfLatestToast());
        // 88 more minutes reach minute 178, just short of the offline time; the next two cross it
        // and post exactly one notification carrying offlineTimeMsg, while the count stays at 9
        // after the limit.
        idleMain(88 * MIN);
        assertTrue(notes().isEmpty());
        idleMain(2 * MIN);
        assertEquals(9, prefs().getInt(COUNT, 0));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(1, notes().size());
        assertEquals("offline", String.valueOf(notes().get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void reEntryCancelsOldTimerAndNotificationAndOfflineHoursBlock() {
        enter(rules(""));
        idleMain(10 * MIN);
        // Re-entering at minute 10 adds a slot at once (2 becomes 3); ten minutes later the count
        // is 4 and not 5, so only one periodic timer is left running.
        enter(rules(""));
        assertEquals(3, prefs().getInt(COUNT, 0));
        idleMain(10 * MIN);
        assertEquals(4, prefs().getInt(COUNT, 0));
        // isGameTime false refuses entry with the offlineTimeMsg toast, and the two idle days show
        // that the earlier timer and pending notification were both cancelled.
        enter(rules(",\"isGameTime\":false"));
        assertEquals("offline", ShadowToast.getTextOfLatestToast());
        idleMain(2 * DAY);
        assertEquals(4, prefs().getInt(COUNT, 0));
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(notes().isEmpty());
    }

    @Test
    public void limitBlocksAuditSkipsAndAnEarlierDayResets() {
        // 9 stored slots already fill the 90 minute limit, and 55 minutes before 01:00 is the same
        // day, so entry is refused and the stored start time is kept.
        prefs().edit().putInt(COUNT, 9).putLong(START, now - 55 * MIN).commit();
        enter(rules(""));
        assertEquals("limit", ShadowToast.getTextOfLatestToast());
        assertEquals(now - 55 * MIN, prefs().getLong(START, 0));
        JsonObject noAudit = rules("");
        // Both a missing isAudit and isAudit true skip the check entirely: no second limit toast
        // appears and nothing is counted.
        noAudit.remove("isAudit");
        enter(noAudit);
        enter(rules(",\"isAudit\":true"));
        idleMain(2 * DAY);
        assertEquals(9, prefs().getInt(COUNT, 0));
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(notes().isEmpty());
        // 120 minutes before 01:00 is 23:00 on the previous day, so the next entry resets the
        // count to 1 and the start to now, and counting resumes from there.
        prefs().edit().putLong(START, now - 120 * MIN).commit();
        enter(rules(""));
        assertEquals(1, prefs().getInt(COUNT, 0));
        assertEquals(now, prefs().getLong(START, 0));
        idleMain(10 * MIN);
        assertEquals(2, prefs().getInt(COUNT, 0));
    }

    @Test
    public void guestCountsThenIsBlockedWithinGuestSpaceThenStartsOver() {
        // Guest state lives under separate keys in the same preferences file; the last assertion
        // shows the registered counter is never touched.
        JsonObject guest = rules(",\"isGuest\":true");
        enter(guest);
        assertEquals(now, prefs().getLong(GUEST_START, 0));
        assertEquals(1, prefs().getInt(GUEST_COUNT, 0));
        idleMain(10 * MIN);
        assertEquals(2, prefs().getInt(GUEST_COUNT, 0));
        // 15 days and 23 hours back from 01:00 falls on the calendar day 16 days earlier, and
        // entry is still refused with guestTimeMsg; the 16-day case below falls on that same
        // calendar day but starts over, so guestSpace is measured in elapsed time.
        prefs().edit().putLong(GUEST_START, now - 15 * DAY - 23 * 60 * MIN).commit();
        enter(guest);
        assertEquals("guest", ShadowToast.getTextOfLatestToast());
        // A refused guest gets no timer: a whole day later the count is still 2 and only one toast
        // was shown.
        idleMain(DAY);
        assertEquals(2, prefs().getInt(GUEST_COUNT, 0));
        assertEquals(1, ShadowToast.shownToastCount());
        prefs().edit().putLong(GUEST_START, now - 16 * DAY).commit();
        enter(guest);
        // Past guestSpace the guest start moves to now and the guest count restarts at 1.
        assertEquals(now, prefs().getLong(GUEST_START, 0));
        assertEquals(1, prefs().getInt(GUEST_COUNT, 0));
        idleMain(10 * MIN);
        assertEquals(2, prefs().getInt(GUEST_COUNT, 0));
        assertEquals(0, prefs().getInt(COUNT, 0));
    }

    @Test
    public void switchOffGame252AndEmptyRulesDoNothing() {
        GCGlobalConfig config = GCGlobalConfig.getInstance();
        // enableAntiaddiction "0" turns the controller off even for rules that would otherwise
        // count, toast or block.
        config.setGCSdkConfigBean(new Gson().fromJson("{\"enableAntiaddiction\":\"0\"}", GCSdkConfigBean.class));
        enter(rules(""));
        enter(rules(",\"isGameTime\":false"));
        config.setGCSdkConfigBean(new Gson().fromJson("{\"enableAntiaddiction\":\"1\"}", GCSdkConfigBean.class));
        // With the switch back on, game id "252" alone is enough for the controller to do nothing.
        config.setGameId("252");
        enter(rules(""));
        enter(rules(",\"isGameTime\":false"));
        config.setGameId("1001");
        // null rules and an empty object are both ignored without throwing.
        enter(null);
        enter(new JsonObject());
        idleMain(2 * DAY);
        // An empty preferences file shows that no entry above wrote a start time or a counter.
        assertTrue(prefs().getAll().isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(notes().isEmpty());
    }
}
