/*
 * Runs a repeating count on the main looper. start posts the first tick after delay, each tick
 * raises the stored count by one and posts itself again after period, and cancel drops the pending
 * tick.
 */
package com.bradaza.gcframework.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 防沉迷计时器: every period, on the main thread, counts one more used slot under key in the
 * preferences spName; once the count has reached limit it shows msg and stops.
 */
public class GCTimeDetectionTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final long delay;
    private final long period;
    private final String msg;
    private final String spName;
    private final String key;
    private final int limit;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The count lives in preferences rather than in this object, so a new timer with the
            // same spName and key picks it up. With limit 3, the ticks at delay, delay+period and
            // delay+2·period store 1, 2 and 3, and the next tick shows msg.
            GCSharedPrefUtil prefs = GCSharedPrefUtil.getInstance(spName);
            int used = prefs.getInt(key, 0);
            if (used >= limit) {
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                return;
            }
            prefs.putInt(key, used + 1);
            handler.postDelayed(this, period);
        }
    };

    public GCTimeDetectionTimer(Activity activity, long delay, long period, String msg, String spName, String key, int limit) {
        this.activity = activity;
        this.delay = delay;
        this.period = period;
        this.msg = msg;
        this.spName = spName;
        this.key = key;
        this.limit = limit;
    }

    public void start() {
        handler.postDelayed(tick, delay);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }
}
