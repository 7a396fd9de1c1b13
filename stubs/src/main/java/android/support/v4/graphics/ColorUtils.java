/*
 * Stand-in for the Android support library (support-v4) ColorUtils. It does the work plainly.
 */
package android.support.v4.graphics;

import android.graphics.Color;

/**
 * Colour helpers.
 */
public final class ColorUtils {

    /**
     * Blends two ARGB colours channel by channel: ratio 0 gives color1, 1 gives color2.
     */
    public static int blendARGB(int color1, int color2, float ratio) {
        float inverseRatio = 1 - ratio;
        float a = Color.alpha(color1) * inverseRatio + Color.alpha(color2) * ratio;
        float r = Color.red(color1) * inverseRatio + Color.red(color2) * ratio;
        float g = Color.green(color1) * inverseRatio + Color.green(color2) * ratio;
        float b = Color.blue(color1) * inverseRatio + Color.blue(color2) * ratio;
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}
