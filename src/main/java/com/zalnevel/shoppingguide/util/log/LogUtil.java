/*
 * Three logging methods under an older package, each forwarding to the same-named method of
 * util.common.LogUtil, so the output and tag are identical.
 */
package com.zalnevel.shoppingguide.util.log;

/**
 * 日志工具（旧包名），转给 util.common.LogUtil
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String msg) {
        com.zalnevel.shoppingguide.util.common.LogUtil.log(msg);
    }

    public static void debug(String msg) {
        com.zalnevel.shoppingguide.util.common.LogUtil.debug(msg);
    }

    public static void error(String msg) {
        com.zalnevel.shoppingguide.util.common.LogUtil.error(msg);
    }
}
