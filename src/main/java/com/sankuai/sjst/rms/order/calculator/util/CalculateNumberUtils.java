/*
 * Wraps BigDecimal arithmetic for price calculations: it multiplies a decimal factor by a long
 * amount, optionally rounding half-up to a whole long, and rounds doubles to three decimals.
 */
package com.sankuai.sjst.rms.order.calculator.util;

import java.math.BigDecimal;

public class CalculateNumberUtils {

    /**
     * 保留0位小数
     */
    private static final int DECIMAL_0 = 0;
    /**
     * 保留三位小数
     */
    private static final int DECIMAL_3 = 3;

    /**
     * 乘法运算，四舍五入到0位小数，最终结果以long类型返回
     * @param a
     * @param b
     * @return
     */
    public static long multiplyWithLongResult(BigDecimal a, long b) {
        // A null factor or zero multiplier returns 0 early; otherwise, e.g. 1.2345 × 100 = 123.45,
        // which rounds to 123.
        if (a == null || b == 0) {
            return 0;
        }
        return multiplyWithBigDecimalResult(a, b).setScale(DECIMAL_0, BigDecimal.ROUND_HALF_UP).longValue();
    }

    /**
     * 乘法运算，返回BigDecimal结果
     * @param a
     * @param b
     * @return
     */
    public static BigDecimal multiplyWithBigDecimalResult(BigDecimal a, long b) {
        if (a == null || b == 0) {
            return BigDecimal.ZERO;
        }
        // new BigDecimal(long) is exact, so the product carries the factor's full scale with no
        // rounding.
        return a.multiply(new BigDecimal(b));
    }

    /**
     * 三位小数
     * @param d
     * @return
     */
    public static double to3decimal(double d) {
        // BigDecimal.valueOf goes through the double's shortest string form, so 0.1235 rounds
        // half-up to 0.124.
        return BigDecimal.valueOf(d).setScale(DECIMAL_3, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
