/*
 * Logs an error and shows the same text as a long toast, and showNotice also logs the code. A null
 * or empty message still gets logged, but GCToastHelper shows nothing for it.
 */
package com.bradaza.gcframework.helper;

import com.bradaza.gcframework.utils.GCLogUtil;

public class GCNoticeHelper {

    public static void showNotice(int code, String message) {
        GCLogUtil.error(code, message);
        GCToastHelper.showMessage(message);
    }

    public static void notice(String message) {
        GCLogUtil.error(message);
        GCToastHelper.showMessage(message);
    }
}
