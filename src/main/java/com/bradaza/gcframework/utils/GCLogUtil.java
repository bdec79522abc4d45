/*
 * A thin wrapper over android.util.Log. debug, error and log use one configurable tag. e takes the
 * caller's tag and logs the full stack trace.
 */
package com.bradaza.gcframework.utils;

import android.util.Log;

import com.bradaza.gcframework.config.CommonConstants;

/**
 * 日志工具
 */
public class GCLogUtil {
    private static final Config config = new Config();

    public static class Config {
        /**
         * Starts as CommonConstants.LOG_TAG; init changes it for every later call, since config is
         * the one static instance.
         */
        private String tag = CommonConstants.LOG_TAG;

        public void init(String tag) {
            this.tag = tag;
        }
    }

    public static Config getConfig() {
        return config;
    }

    public static void debug(Object... messages) {
        Log.d(config.tag, join(messages));
    }

    public static void error(Object... messages) {
        Log.e(config.tag, join(messages));
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, GCFrameworkLog.throwableToString(throwable));
    }

    public static void log(String message) {
        Log.i(config.tag, message);
    }

    /**
     * Joins the parts with single spaces and turns Throwables into stack traces; e.g.
     * error("code", 5, ex) logs "code 5 " followed by the trace. null parts print as "null".
     */
    private static String join(Object... messages) {
        StringBuilder builder = new StringBuilder();
        for (Object message : messages) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(message instanceof Throwable ? GCFrameworkLog.throwableToString((Throwable) message) : message);
        }
        return builder.toString();
    }
}
