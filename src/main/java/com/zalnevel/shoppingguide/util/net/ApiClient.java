/*
 * Performs JSON HTTP calls without blocking the caller. Each public method names an HTTP method
 * and hands off to request. request resolves the address, runs send on a pooled background thread,
 * parses the body with Gson into the caller's type, and posts either onSuccess or onFailure to the
 * main thread. One Gson, one thread pool and one main-thread handler are shared by all calls.
 */
package com.zalnevel.shoppingguide.util.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app1212935.R;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 数据接口客户端：在后台线程请求JSON（GET/POST/PATCH/DELETE），解析结果或失败交回主线程
 * 服务地址取自字符串资源 api_base_url
 */
public final class ApiClient {

    /**
     * Both methods run on the main thread, and exactly one of them is called per request.
     */
    public interface Callback<T> {
        void onSuccess(T data);

        void onFailure(Exception e);
    }

    private static final Gson GSON = new Gson();
    /**
     * A cached pool reuses idle threads and creates new ones as needed, so concurrent requests do
     * not queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ApiClient() {
    }

    /**
     * 相对路径补全为服务地址，完整网址原样返回
     */
    public static String url(Context context, String path) {
        // The "http" prefix also matches https, and a null path is returned as null. Relative
        // paths are appended as they are, so "goods/1" becomes the base address followed directly
        // by goods/1, with no separator added.
        if (path == null || path.startsWith("http")) {
            return path;
        }
        return context.getString(R.string.api_base_url) + path;
    }

    public static <T> void get(Context context, String path, Type type, Callback<T> callback) {
        request(context, "GET", path, null, type, callback);
    }

    public static <T> void post(Context context, String path, Object body, Type type, Callback<T> callback) {
        request(context, "POST", path, body, type, callback);
    }

    public static <T> void patch(Context context, String path, Object body, Type type, Callback<T> callback) {
        request(context, "PATCH", path, body, type, callback);
    }

    public static <T> void delete(Context context, String path, Callback<T> callback) {
        // Delete sends no body and parses any reply as a plain Object, so the callback receives
        // Gson's generic map, list or primitive.
        request(context, "DELETE", path, null, Object.class, callback);
    }

    private static <T> void request(Context context, final String method, String path, final Object body,
                                    final Type type, final Callback<T> callback) {
        // The address is resolved on the calling thread, before the work is queued, because it
        // reads a string resource from the context.
        final String address = url(context, path);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Network errors, HTTP status errors and JSON parse errors all land in the
                    // catch below; an empty body parses to null and is delivered as a success.
                    final T data = GSON.fromJson(send(method, address, body), type);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data);
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        });
    }

    private static String send(String method, String address, Object body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Connecting may take up to 5 seconds, and each read may wait up to 10 seconds, before an
        // exception is thrown.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        if ("PATCH".equals(method)) {
            // HttpURLConnection不支持PATCH，按json-server认可的方法覆盖头发送
            connection.setRequestMethod("POST");
            connection.setRequestProperty("X-HTTP-Method-Override", "PATCH");
        } else {
            connection.setRequestMethod(method);
        }
        if (body != null) {
            connection.setDoOutput(true);
            // The body is serialized by the same shared Gson instance and sent as UTF-8 JSON.
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(GSON.toJson(body).getBytes("UTF-8"));
            out.close();
        }
        // getResponseCode sends the request and waits for the status; any code of 400 or above
        // becomes an exception naming the code, method and address.
        int code = connection.getResponseCode();
        if (code >= 400) {
            throw new Exception("HTTP " + code + " " + method + " " + address);
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) != -1; ) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        // The whole response is buffered in memory and decoded as UTF-8.
        return buffer.toString("UTF-8");
    }
}
