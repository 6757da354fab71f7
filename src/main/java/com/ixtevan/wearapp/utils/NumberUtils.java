/*
 * Helpers for turning density-independent sizes into pixels and rounding amounts to two decimals.
 */
package com.ixtevan.wearapp.utils;

import android.content.Context;

import java.math.BigDecimal;

public class NumberUtils {
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel for positive sizes; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Rounds half up to two decimals, e.g. 12.345 gives 12.35.
     */
    public static double getTwoDecimal(double value) {
        // Building from the decimal text keeps 12.345 exactly, rather than the nearest binary
        // value, which lies just below it and would round down.
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
