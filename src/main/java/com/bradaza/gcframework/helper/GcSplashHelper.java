/*
 * Shows the splash. show builds a full-screen white ImageView with the bundled image and sets it
 * as the activity's content. It then schedules onFinished on the main looper after SPLASH_DELAY.
 * The singleton holds at most one pending finish in pending, and destroy removes it, e.g. when the
 * activity goes away before the delay ends.
 */
package com.bradaza.gcframework.helper;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bradaza.gcframework.config.CommonConstants;
import com.bradaza.gcframework.utils.GCLogUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * 闪屏: shows the splash art as the activity's content, then calls onFinished after a fixed delay.
 */
public class GcSplashHelper {
    /**
     * Milliseconds; 2000 means onFinished runs about two seconds after show.
     */
    public static final long SPLASH_DELAY = 2000;
    private static final String SPLASH_PATH = "/assets/gc_splash.png";
    private static GcSplashHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public interface GcSplashCompleteCallback {
        void onFinished();
    }

    public static synchronized GcSplashHelper getInstance() {
        if (instance == null) {
            instance = new GcSplashHelper();
        }
        return instance;
    }

    public void show(Activity activity, final GcSplashCompleteCallback callback) {
        ImageView splash = new ImageView(activity);
        splash.setBackgroundColor(Color.WHITE);
        splash.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // A missing resource gives a null stream; decodeStream then returns null, and the view
        // shows only the white background.
        try (InputStream in = GcSplashHelper.class.getResourceAsStream(SPLASH_PATH)) {
            splash.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            GCLogUtil.e(CommonConstants.logErrorTag, e);
        }
        activity.setContentView(splash);
        // Cancels a finish left by an earlier show, so calling show twice fires one callback, not
        // two.
        destroy();
        pending = new Runnable() {
            @Override
            public void run() {
                // Cleared before the callback, so a destroy or show made from inside onFinished
                // does not see a stale runnable.
                pending = null;
                callback.onFinished();
            }
        };
        handler.postDelayed(pending, SPLASH_DELAY);
    }

    // drops a pending finish
    public void destroy() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
