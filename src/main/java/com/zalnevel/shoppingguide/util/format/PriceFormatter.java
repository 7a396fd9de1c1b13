/*
 * Number helpers for prices and counts: rounding and stripping decimals through BigDecimal,
 * two-digit padding, sales counts in units of ten thousand, and the left-margin correction for
 * titles that start with a full-width bracket.
 */
package com.zalnevel.shoppingguide.util.format;

import android.content.res.Resources;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 价格与数字格式化
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    /**
     * 保留两位小数（四舍五入），仍为数字
     */
    public static double format(double value) {
        // valueOf goes through the double's shortest decimal text, so 2.675 rounds to 2.68 rather
        // than being pulled down by its binary form.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 去掉小数末尾的0："29.90" -> "29.9"，"30.00" -> "30"；不是数字的文字原样返回
     */
    public static String format(String value) {
        try {
            // The input must not be null, because trim() would throw before the catch is reached.
            // "100" strips to 1E+2, which toPlainString turns back into "100".
            return new BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * 补足两位：5 -> "05"
     */
    public static String padZero(int value) {
        // Only 0 to 9 gain a leading zero; 12 stays "12".
        return value < 10 ? "0" + value : "" + value;
    }

    /**
     * 标题以全角"【"开头时要收回的左边距（dp）：全角括号左侧自带约半个字宽的空白，
     * 字宽按字号（sp）与系统字体缩放换算为dp，最多收回10dp（标题的原左边距）。
     * 屏幕宽度不影响字宽，只为调用方一致而保留。
     */
    public static double calcTextPadding(int screenWidth, float textSizeSp) {
        float fontScale = Resources.getSystem().getConfiguration().fontScale;
        double blank = textSizeSp * fontScale / 2.0;
        // Example: 16 sp at font scale 1.0 gives 8.0 dp; at font scale 1.3 it gives 10.4, which is
        // capped to 10.
        return Math.min(blank, 10.0);
    }

    /**
     * 销量：一万及以上以"万"为单位保留一位小数（12345 -> "1.2万"），以下原样返回
     */
    public static String formatSaleNum(String saleNum) {
        try {
            BigDecimal num = new BigDecimal(saleNum.trim());
            if (num.compareTo(BigDecimal.valueOf(10000)) < 0) {
                // Below ten thousand the original text is returned untrimmed.
                return saleNum;
            }
            // Dividing by a power of ten is always exact, and DOWN then truncates: 19999 gives
            // 1.9, and 10000 gives 1.0, shown as "1万" after stripping.
            BigDecimal wan = num.divide(BigDecimal.valueOf(10000)).setScale(1, RoundingMode.DOWN);
            return wan.stripTrailingZeros().toPlainString() + "万";
        } catch (NumberFormatException e) {
            return saleNum;
        }
    }

    /**
     * 向上取整
     */
    public static double roundUp(double value) {
        // Any fraction rounds toward positive infinity: 29.1 becomes 30.0, and -29.1 becomes
        // -29.0.
        return Math.ceil(value);
    }
}
