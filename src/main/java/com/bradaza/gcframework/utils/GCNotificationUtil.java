/*
 * Schedules one-shot notifications by posting delayed runnables to a main-looper Handler, keyed by
 * notification id. No alarm is used, so a schedule lasts only as long as the process. Scheduling
 * an id first cancels that id's pending post and any shown notification. cancelNotification does
 * the same without scheduling again. When a runnable fires, it removes its entry and builds and
 * posts the notification.
 */
package com.bradaza.gcframework.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.Calendar;

/**
 * 定时通知: posts a notification at the next given time of day, while the app runs.
 */
public class GCNotificationUtil {
    private static final String CHANNEL_ID = "gc_notice";
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Maps each id to its queued runnable so it can be removed later; there is at most one entry
     * per id.
     */
    private static final SparseArray<Runnable> pending = new SparseArray<>();

    public static void scheduleNotification(final Context context, final int id, int hour, int minute, int second, int millisecond, final String msg, final int smallIcon) {
        cancelNotification(context, id);
        Calendar at = Calendar.getInstance();
        long now = at.getTimeInMillis();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, second);
        at.set(Calendar.MILLISECOND, millisecond);
        // A time at or before now moves to the next day. E.g. at 21:30, asking for 20:00 waits
        // 22.5 hours, while 22:00 waits 30 minutes.
        if (at.getTimeInMillis() <= now) {
            at.add(Calendar.DAY_OF_MONTH, 1);
        }
        Runnable post = new Runnable() {
            @Override
            public void run() {
                // The entry is removed before posting, so a later cancel or schedule for this id
                // finds nothing stale.
                pending.remove(id);
                postNotification(context, id, msg, smallIcon);
            }
        };
        pending.put(id, post);
        // The delay is computed once. postDelayed counts uptime, which stops while the device
        // deep-sleeps, so the notification can arrive after the set clock time.
        handler.postDelayed(post, at.getTimeInMillis() - now);
    }

    public static void cancelNotification(Context context, int id) {
        Runnable post = pending.get(id);
        if (post != null) {
            handler.removeCallbacks(post);
            pending.remove(id);
        }
        manager(context).cancel(id);
    }

    private static void postNotification(Context context, int id, String msg, int smallIcon) {
        NotificationManager manager = manager(context);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a notification needs a channel. Creating one that already exists with
            // the same values changes nothing, so doing it on every post is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // A zero icon id falls back to the platform info icon, since a notification needs a small
        // icon; the title is the app's label.
        builder.setSmallIcon(smallIcon != 0 ? smallIcon : android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(msg)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
