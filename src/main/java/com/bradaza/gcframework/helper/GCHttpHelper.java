/*
 * A small HTTP client over HttpURLConnection with 10-second connect and read timeouts. get queues
 * work on a private single-thread executor, so GET requests run one after another. It sends the
 * outcome to the callback on the main looper through a Handler. post blocks the calling thread,
 * and Android forbids network calls on the main thread, so call it from a background thread.
 */
package com.bradaza.gcframework.helper;

import android.os.Handler;
import android.os.Looper;

import com.bradaza.gcframework.callback.GCHttpResultCallback;
import com.bradaza.gcframework.config.CodeMsgConfig;
import com.bradaza.gcframework.config.MessageKeys;
import com.bradaza.gcframework.config.ResultCode;
import com.bradaza.gcframework.utils.GCFrameworkLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP 请求
 */
public class GCHttpHelper {
    /**
     * Milliseconds, used by open for both the connect and the read timeout, so each phase can
     * stall about ten seconds before an IOException.
     */
    private static final int TIMEOUT = 10000;
    private static GCHttpHelper instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread called get.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized GCHttpHelper getInstance() {
        if (instance == null) {
            instance = new GCHttpHelper();
        }
        return instance;
    }

    /**
     * GET on a background thread; the result comes on the main thread: onSuccess(body) on HTTP
     * 200, else onFailed with result JSON.
     */
    public void get(final String url, final GCHttpResultCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String body = null;
                // failed is the outcome flag: null means success, anything else is the JSON handed
                // to onFailed. Every branch assigns it, which is why it needs no initializer.
                String failed;
                try {
                    HttpURLConnection connection = open(url);
                    int code = connection.getResponseCode();
                    if (code == HttpURLConnection.HTTP_OK) {
                        body = read(connection.getInputStream());
                        failed = null;
                    } else {
                        // Any status other than 200 fails, even 204, with the HTTP status as the
                        // code, e.g. {"code":404,"message":...}.
                        failed = GCFrameworkLog.resultJson(code, CodeMsgConfig.getInstance().getValue(MessageKeys.networkResultErrorMsg));
                    }
                    connection.disconnect();
                } catch (IOException e) {
                    // A network failure such as an unreachable host or a timeout uses
                    // ResultCode.failedCode instead of an HTTP status.
                    failed = GCFrameworkLog.resultJson(ResultCode.failedCode, CodeMsgConfig.getInstance().getValue(MessageKeys.networkErrorMsg));
                }
                // Copied into final locals because the anonymous Runnable may only capture
                // effectively final variables.
                final String success = body;
                final String failure = failed;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            callback.onSuccess(success);
                        } else {
                            callback.onFailed(failure);
                        }
                    }
                });
            }
        });
    }

    /**
     * POST of a JSON body, on the calling thread; gives the HTTP status.
     */
    public int post(String url, String json) throws IOException {
        HttpURLConnection connection = open(url);
        connection.setRequestMethod("POST");
        // setDoOutput lets the connection send a request body; the content type declares the UTF-8
        // JSON written next.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        OutputStream out = connection.getOutputStream();
        out.write(json.getBytes(StandardCharsets.UTF_8));
        out.close();
        // getResponseCode finishes the exchange and returns the status; no response body is read.
        int code = connection.getResponseCode();
        connection.disconnect();
        return code;
    }

    private HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        return connection;
    }

    /**
     * Reads the whole stream in 4 KB chunks and closes it. It decodes the bytes as UTF-8 whatever
     * charset the response declares.
     */
    private String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
