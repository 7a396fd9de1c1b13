/*
 * Reads the wall clock as Unix time in whole seconds, dropping the milliseconds.
 */
package com.zalnevel.shoppingguide.util;

/**
 * 时间工具
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /**
     * 当前时间（秒）
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000;
    }
}
