/*
 * Converts dp to pixels with the system display density and reports the screen width in pixels;
 * dip2px and dpToPx simply call dp2px.
 */
package com.zalnevel.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * 尺寸工具：dp转px（三个名字同一换算）与屏幕宽度，取自系统显示参数
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /**
     * dp转px，四舍五入为整数
     */
    public static int dp2px(double dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Rounds half up: at density 3.0, 1.5 dp gives 4.5, which is returned as 5.
        return (int) Math.round(dp * density);
    }

    public static int dip2px(double dp) {
        return dp2px(dp);
    }

    public static int dpToPx(double dp) {
        return dp2px(dp);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
