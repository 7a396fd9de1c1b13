/*
 * Fades a title bar's background in as the view scrolls, scaling its alpha from 0 to 255 over a
 * distance that is converted from dp to pixels on each call.
 */
package com.zalnevel.shoppingguide.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.zalnevel.shoppingguide.util.common.DensityUtil;

/**
 * 标题栏渐显：滚动距离0时背景全透明，滚动到150dp及以上时不透明，中间线性变化
 */
public final class TitleAlphaUtil {
    private static final double FADE_DISTANCE_DP = 150.0;

    private TitleAlphaUtil() {
    }

    public static void updateTitleAlpha(Context context, int t, int oldt, LinearLayout title) {
        int fadeDistance = DensityUtil.dp2px(FADE_DISTANCE_DP);
        int alpha;
        if (t <= 0) {
            alpha = 0;
        } else if (t >= fadeDistance) {
            alpha = 255;
        } else {
            // Integer math: at density 2 the distance is 300 px, so t = 150 gives 255 * 150 / 300
            // = 127.
            alpha = 255 * t / fadeDistance;
        }
        Drawable background = title.getBackground();
        if (background != null) {
            // mutate() gives this view its own drawable state, so the alpha does not spread to
            // other views that share the same background resource.
            background.mutate().setAlpha(alpha);
        }
    }
}
