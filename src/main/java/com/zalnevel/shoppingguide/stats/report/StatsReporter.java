/*
 * Reports a statistics event by writing its code to the log through LogUtil.
 */
package com.zalnevel.shoppingguide.stats.report;

import com.zalnevel.shoppingguide.util.common.LogUtil;

/**
 * 统计上报：每次上报记为一行日志
 */
public final class StatsReporter {

    /**
     * A private constructor, so the class is used only through its static method.
     */
    private StatsReporter() {
    }

    public static void report(String code) {
        LogUtil.log("StatsReporter-report->" + code);
    }
}
