/*
 * Sends every message through one private write method to android.util.Log under a single tag;
 * error uses ERROR priority and the other four methods use DEBUG.
 */
package com.zalnevel.shoppingguide.util.common;

import android.util.Log;

/**
 * 日志工具：所有日志以同一个tag写入android.util.Log
 */
public final class LogUtil {
    private static final String TAG = "ShoppingGuide";

    private LogUtil() {
    }

    public static void log(String msg) {
        write(Log.DEBUG, msg);
    }

    public static void debug(String msg) {
        write(Log.DEBUG, msg);
    }

    public static void print(String msg) {
        write(Log.DEBUG, msg);
    }

    public static void d(String msg) {
        write(Log.DEBUG, msg);
    }

    public static void error(String msg) {
        write(Log.ERROR, msg);
    }

    private static void write(int priority, String msg) {
        // Concatenating with an empty string turns a null message into the text null, so Log
        // always receives a string.
        Log.println(priority, TAG, "" + msg);
    }
}
