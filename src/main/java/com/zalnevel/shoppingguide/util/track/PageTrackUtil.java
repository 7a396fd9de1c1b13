/*
 * Records page views and clicks as debug log lines through util.common.LogUtil; each line is
 * prefixed with the class and method name, and its fields are joined by |.
 */
package com.zalnevel.shoppingguide.util.track;

import android.content.Context;

import com.zalnevel.shoppingguide.util.common.LogUtil;

/**
 * 页面统计：每次统计记为一行日志
 */
public final class PageTrackUtil {

    private PageTrackUtil() {
    }

    public static void trackPage(Context context, String page) {
        LogUtil.log("PageTrackUtil-trackPage->" + page);
    }

    public static void trackPage(String pageTag, String page) {
        // The tag and page are joined with | in a single line.
        LogUtil.log("PageTrackUtil-trackPage->" + pageTag + "|" + page);
    }

    public static void trackEvent(Context context, String position, String title, String type, String value) {
        LogUtil.log("PageTrackUtil-trackEvent->" + position + "|" + title + "|" + type + "|" + value);
    }

    public static void setV2Track(Context context, String page) {
        LogUtil.log("PageTrackUtil-setV2Track->" + page);
    }

    public static void trackClick(Context context, String position, String title, String jumpType, String jumpValue) {
        // Example: trackClick with banner, Sale, 1 and a URL logs
        // PageTrackUtil-trackClick->banner|Sale|1|URL; null fields appear as null.
        LogUtil.log("PageTrackUtil-trackClick->" + position + "|" + title + "|" + jumpType + "|" + jumpValue);
    }

    public static void trackGuidanceClick(Context context, String position, String title, String jumpType, String jumpValue) {
        LogUtil.log("PageTrackUtil-trackGuidanceClick->" + position + "|" + title + "|" + jumpType + "|" + jumpValue);
    }
}
