/*
 * Plain stand-in for the NGA ad SDK (an ad service that cannot be had here). It serves no real ads.
 */
package cn.sirius.nga;

import android.os.Handler;
import android.os.Looper;

import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;

public class NGASDK {
    /** Reported through onErrorAd when the app id or the position id is null or empty. */
    public static final int ERROR_EMPTY_ID = 1001;
    public static final String ERROR_EMPTY_ID_MESSAGE = "appId or posId is empty";

    NGASDK() {
    }

    /**
     * Reports on the main thread: first onRequestAd, then onErrorAd if an id is missing, else
     * onReadyAd with a controller holding one cached ad.
     */
    public void loadAd(NGAVideoProperties properties) {
        final NGAVideoListener listener = properties.getListener();
        final boolean idsPresent = !isEmpty(properties.getAppId()) && !isEmpty(properties.getPosId());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestAd();
                if (idsPresent) {
                    listener.onReadyAd(new VideoController(listener));
                } else {
                    listener.onErrorAd(ERROR_EMPTY_ID, ERROR_EMPTY_ID_MESSAGE);
                }
            }
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Holds one ad; showing it plays it through at once and uses it up. */
    private static final class VideoController implements NGAVideoController {
        private final NGAVideoListener listener;
        private boolean hasAd = true;

        VideoController(NGAVideoListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean hasCacheAd() {
            return hasAd;
        }

        @Override
        public void showAd() {
            if (!hasAd) {
                return;
            }
            // Used up before the listener runs, so a load started from onCloseAd sees it gone.
            hasAd = false;
            listener.onShowAd();
            listener.onCompletedAd();
            listener.onCloseAd();
        }
    }
}
