/*
 * 数字工具：金额（分）转元的文本、数量的精确加减乘除与比较、字符串转数字。
 * 金额文本去掉末尾多余的 0（12.50 元写作 12.5）。
 */
package com.sankuai.erp.waiter.service.core.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class NumberUtils {

    /**
     * Absolute tolerance for isEqual: 0.1 + 0.2 compared with 0.3 counts as equal, but values
     * 0.00001 apart do not.
     */
    private static final double EPSILON = 1e-6;

    public enum MONEY_UNIT {
        RMB("¥");

        public final String unit;

        MONEY_UNIT(String unit) {
            this.unit = unit;
        }
    }

    private NumberUtils() {
    }

    public static BigDecimal fromInt(int value) {
        return BigDecimal.valueOf(value);
    }

    public static BigDecimal fromLong(long value) {
        return BigDecimal.valueOf(value);
    }

    // 分转元，去掉末尾的 0
    public static String toYuanString(long cents) {
        // movePointLeft(2) turns cents into yuan exactly, stripTrailingZeros drops zeros, and
        // toPlainString avoids exponent form: 1250 gives 12.5, -5 gives -0.05, and 1000 gives 10
        // rather than 1E+1.
        return BigDecimal.valueOf(cents).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    /**
     * This method, formatPriceValue and the one-argument formatAmount give bare yuan text, while
     * formatYuan and the one-argument formatMoney, formatOriginalPrice, formatSkuPrice and
     * toPriceText add the ¥ prefix, so 1250 gives 12.5 or ¥12.5.
     */
    public static String formatPrice(long cents) {
        return toYuanString(cents);
    }

    public static String formatPriceValue(long cents) {
        return toYuanString(cents);
    }

    public static String formatAmount(long cents) {
        return toYuanString(cents);
    }

    public static String formatYuan(long cents) {
        return MONEY_UNIT.RMB.unit + toYuanString(cents);
    }

    public static String formatMoney(long cents) {
        return formatYuan(cents);
    }

    public static String formatOriginalPrice(long cents) {
        return formatYuan(cents);
    }

    public static String formatSkuPrice(long cents) {
        return formatYuan(cents);
    }

    public static String toPriceText(long cents) {
        return formatYuan(cents);
    }

    // 单位为 null 时不带符号；后缀依次接在数字后面
    public static String formatMoney(long cents, MONEY_UNIT unit, String... suffixes) {
        StringBuilder builder = new StringBuilder();
        if (unit != null) {
            builder.append(unit.unit);
        }
        builder.append(toYuanString(cents));
        if (suffixes != null) {
            for (String suffix : suffixes) {
                builder.append(suffix);
            }
        }
        return builder.toString();
    }

    public static String formatAmount(long cents, MONEY_UNIT unit, String... suffixes) {
        return formatMoney(cents, unit, suffixes);
    }

    /**
     * DecimalFormat uses the default locale's symbols and HALF_EVEN rounding, so format(2.5, "0")
     * gives 2, unlike the HALF_UP int overload.
     */
    public static String format(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }

    public static String formatDecimal(double value, String pattern) {
        return format(value, pattern);
    }

    // 最多保留 scale 位小数
    public static String format(double value, int scale) {
        // BigDecimal.valueOf works from the double's shortest decimal text, so format(2.345, 2)
        // rounds HALF_UP to 2.35 and format(3.0, 2) becomes 3.00 and then 3.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatNumber(double value) {
        return format(value, 2);
    }

    public static String formatNumber(int value) {
        return String.valueOf(value);
    }

    public static boolean isEqual(double a, double b) {
        return Math.abs(a - b) < EPSILON;
    }

    public static double add(double a, double b) {
        // Each operand is converted from its decimal text before the exact operation, so add(0.1,
        // 0.2) returns 0.3 rather than 0.30000000000000004.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double multiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double multiply(double a, double b, int scale) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double divide(double a, double b, int scale) {
        // Rounds the quotient HALF_UP to scale places, for example divide(1, 3, 2) = 0.33; b = 0
        // throws ArithmeticException.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    // 配菜随主菜的数量：试加数量 × 主菜份数
    public static double scaleCount(double count, int dishCount, int scale) {
        return multiply(count, dishCount, scale);
    }

    // 套餐内配菜的数量：试加数量 × 主菜份数 × 套餐份数
    public static double scaleComboCount(int count, int dishCount, int comboCount, int scale) {
        // The inner product is exact and only the final product is rounded: count 2, dishCount 3
        // and comboCount 2 give 12.
        return multiply(multiply(count, dishCount), comboCount, scale);
    }

    public static boolean isNumeric(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // Only digit characters pass, so "-1" and " 12" are false even though parseLong
            // accepts both, and "1.5" is false.
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static long parseLong(String text) {
        try {
            // Null, blank, non-integer or out-of-range text throws and falls back to 0, so "12.5"
            // gives 0 and a failed parse looks like a real 0.
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static double parseDouble(String text, double defaultValue) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static double parseDouble(String text) {
        return parseDouble(text, 0d);
    }

    public static double parseNumber(String text) {
        return parseDouble(text, 0d);
    }
}
