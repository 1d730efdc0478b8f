/*
 * Computes the automatic oddment for an amount. The returned value is the amount minus that amount
 * rounded to a unit of 10, 100 or 1000. The rounding mode (floor, ceil, half-up or a keep-five
 * rule) is chosen by the OddmentEnum value. A null or unlisted enum value gives 0.
 */
package com.sankuai.sjst.rms.order.calculator.util;

import com.sankuai.sjst.rms.ls.order.common.OddmentEnum;

public class AutoOddmentUtil {

    /**
     * A positive result means the amount is rounded down by that much and a negative one means it
     * is raised, e.g. amount 1234 gives 4 under FEN_MOLING and -6 under FEN_CARRY_OVER.
     */
    public static long getAutoOddment(long oddment, OddmentEnum oddmentEnum) {
        if (oddmentEnum == null) {
            return 0l;
        }
        switch (oddmentEnum) {
            case FEN_MOLING:
                return floorTo(10, oddment);
            case FEN_CARRY_OVER:
                return ceilTo(10, oddment);
            case FEN_ROUND_UP:
                return roundTo(10, oddment);
            case FEN_ROUND_UP_SIX:
                return roundOnSixAndKeepFive(10, oddment);
            case JIAO_MOLING:
                return floorTo(100, oddment);
            case JIAO_CARRY_OVER:
                return ceilTo(100, oddment);
            case JIAO_ROUND_UP:
                return roundTo(100, oddment);
            case JIAO_ROUND_UP_SIX:
                return roundOnSixAndKeepFive(100, oddment);
            case YUAN_MOLING:
                return floorTo(1000, oddment);
            case YUAN_CARRY_OVER:
                return ceilTo(1000, oddment);
            case YUAN_ROUND_UP:
                return roundTo(1000, oddment);
            case YUAN_ROUND_UP_SIX:
                return roundOnSixAndKeepFive(1000, oddment);
            default:
                return 0l;
        }
    }


    /**
     * 四舍五入
     * @param number
     * @param oddment
     * @return
     */
    private static long roundTo(final int number, final long oddment) {
        // Math.round rounds halves up, e.g. roundTo(10, 1235): 123.5 becomes 124, 1240, result -5;
        // roundTo(10, 1234) gives 4.
        return oddment - Math.round((double)oddment/number) * number;
    }

    /**
     * 向下取整，抹零
     * @param number
     * @param oddment
     * @return
     */
    private static long floorTo(final int number, final long oddment) {
        // Integer division drops the remainder, e.g. floorTo(100, 1234) = 1234 - 1200 = 34; for
        // negative amounts this truncates toward zero.
        return oddment - oddment / number * number;
    }

    /**
     * 向上取整
     * @param number
     * @param oddment
     * @return
     */
    private static long ceilTo(final int number, final long oddment) {
        // Example ceilTo(10, 1231): ceil(123.1) = 124, 1240, result -9; an exact multiple gives 0.
        return oddment - (long) (Math.ceil((double)oddment / (double)number) * number);
    }

    /**
     * 四舍五，除十的时候保留5
     * @param oddment
     * @return
     */
    private static long roundOnSixAndKeepFive(final int number, final long oddment) {
        // l is the place value of the digit just below the rounding unit. If that digit is 5, the
        // amount keeps the 5 there, e.g. number 100, oddment 1253: 125 ends in 5, so 1253 - (1200
        // + 50) = 3. Otherwise plain half-up applies, e.g. 1260 gives -40.
        final int l = number / 10;
        if (String.valueOf(oddment / l).endsWith("5")) {
            return oddment - (oddment / number * number + l * 5);
        } else {
            return roundTo(number, oddment);
        }
    }

}
