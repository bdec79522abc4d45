/*
 * Each method returns the same fixed, case-sensitive literal on every call, e.g. "signIn", not
 * "signin". Callers can compare the results with equals.
 */
package com.bradaza.gcframework.helper;

/**
 * 上报数据类型, also the last part of the data host path
 */
public class GCReportTypes {

    public static String activation() {
        return "activation";
    }

    public static String login() {
        return "login";
    }

    public static String event() {
        return "event";
    }

    public static String signIn() {
        return "signIn";
    }

    public static String activity() {
        return "activity";
    }

    public static String task() {
        return "task";
    }

    public static String virtualProps() {
        return "virtualProps";
    }

    public static String virtualCurrency() {
        return "virtualCurrency";
    }
}
