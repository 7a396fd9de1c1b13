/*
 * Subtracts prices through BigDecimal values built from each double's shortest decimal text, which
 * avoids binary rounding tails in the result.
 */
package com.zalnevel.shoppingguide.util.price.calc;

import java.math.BigDecimal;

/**
 * 价格计算：按十进制精确计算，39.9 - 10 = 29.9
 */
public final class PriceCalculator {

    private PriceCalculator() {
    }

    public static double subtract(double minuend, double subtrahend) {
        return BigDecimal.valueOf(minuend).subtract(BigDecimal.valueOf(subtrahend)).doubleValue();
    }
}
