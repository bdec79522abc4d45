/*
 * Builds the result JSON strings handed back to the game and formats error log lines. resultJson
 * and resultJsonWithData both build on result, so every result carries "code" and "message".
 */
package com.bradaza.gcframework.utils;

import com.bradaza.gcframework.config.CodeMsgConfig;
import com.bradaza.gcframework.config.CommonConstants;
import com.bradaza.gcframework.config.MessageKeys;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 返回给游戏的结果JSON与错误日志
 */
public class GCFrameworkLog {

    // {"code":code,"message":msg}
    public static String resultJson(int code, String msg) {
        return result(code, msg).toString();
    }

    public static String resultJsonWithData(int code, String msg, JsonElement data) {
        JsonObject result = result(code, msg);
        // JsonObject.add stores JsonNull for a null element, so a null data gives "data":null in
        // the output.
        result.add("data", data);
        return result.toString();
    }

    private static JsonObject result(int code, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", msg);
        return result;
    }

    public static String formatMessage(int code, String msg) {
        // The code is joined directly to the localized separator text and then msg, with no added
        // spaces; e.g. 6002 and msg give "6002" + separator + msg.
        return code + CodeMsgConfig.getInstance().getValue(MessageKeys.statusErrorInfoMsg) + msg;
    }

    public static void logError(int code, String msg) {
        GCLogUtil.error(CommonConstants.logErrorTag, formatMessage(code, msg));
    }

    public static String throwableToString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        // Writes the full stack trace, causes included, into one string.
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
