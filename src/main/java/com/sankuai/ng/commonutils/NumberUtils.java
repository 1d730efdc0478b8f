/*
 * Lenient number handling. The parse methods trim text and fall back to a default for blank or
 * malformed input, the to* methods accept either a Number or text, and the *Value methods unbox
 * with a default for null. The formatting half prints through BigDecimal or DecimalFormat, and the
 * money methods hand cents to MoneyUtils.centToYuan.
 */
package com.sankuai.ng.commonutils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数字工具：安全解析、空值取默认值、数字与金额格式化
 */
public final class NumberUtils {

    /**
     * 金额单位
     */
    public enum MONEYUNIT {
        /**
         * The only unit; formatMoney places its symbol before the amount.
         */
        RMB("¥");

        private final String symbol;

        MONEYUNIT(String symbol) {
            this.symbol = symbol;
        }

        public String getSymbol() {
            return symbol;
        }
    }

    private NumberUtils() {
    }

    // ---------- 解析 ----------

    public static int parseInt(String value, int defaultValue) {
        if (StringUtils2.isBlank(value)) {
            return defaultValue;
        }
        try {
            // Only whole integers parse, so "12.5" or a value beyond int range returns the
            // default.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long parseLong(String value) {
        return parseLong(value, 0L);
    }

    public static long parseLong(String value, long defaultValue) {
        if (StringUtils2.isBlank(value)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double parseDouble(String value) {
        return parseDouble(value, 0D);
    }

    public static double parseDouble(String value, double defaultValue) {
        if (StringUtils2.isBlank(value)) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 数字取 int 值，文本按整数解析；null 或无法解析时返回 defaultValue
     */
    public static int toInt(Object value, int defaultValue) {
        if (value instanceof Number) {
            // A Number is narrowed by intValue, so Double 3.9 gives 3 and a large Long wraps. The
            // text "3.9" instead fails parseInt and yields defaultValue.
            return ((Number) value).intValue();
        }
        return value == null ? defaultValue : parseInt(String.valueOf(value), defaultValue);
    }

    public static long toLong(Object value) {
        return toLong(value, 0L);
    }

    public static long toLong(Object value, long defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return value == null ? defaultValue : parseLong(String.valueOf(value), defaultValue);
    }

    /**
     * Boolean 原值；文本 "true"/"false"（不分大小写）按其值；其余返回 defaultValue
     */
    public static boolean toBoolean(Object value, boolean defaultValue) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value != null) {
            String text = String.valueOf(value).trim();
            // Only true and false, in any case and after trimming, are recognised, so "1" or "yes"
            // gives defaultValue.
            if ("true".equalsIgnoreCase(text)) {
                return true;
            }
            if ("false".equalsIgnoreCase(text)) {
                return false;
            }
        }
        return defaultValue;
    }

    // ---------- 空值取默认 ----------

    public static double getOrDefault(Double value, double defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static int getIntValue(Integer value, int defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static long longValue(Long value, long defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static boolean booleanValue(Boolean value, boolean defaultValue) {
        return value == null ? defaultValue : value;
    }

    // ---------- 格式化 ----------

    /**
     * 去掉末尾 0 的数字文本，如 8.50 -> "8.5"
     */
    public static String format(double value) {
        // toPlainString avoids exponent form, so 100.0 prints "100" rather than "1E+2". NaN or
        // infinity throws NumberFormatException.
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    public static String format(double value, String pattern) {
        // DecimalFormat rounds HALF_EVEN and uses the default locale's symbols, so with pattern
        // "0.00", 0.125 gives "0.12".
        return new DecimalFormat(pattern).format(value);
    }

    /**
     * 保留至多 scale 位小数（四舍五入），去掉末尾 0
     */
    public static String formatNumber(double value, int scale) {
        // With scale 2, 2.345 becomes "2.35" and 2.0 becomes "2". Zero is returned as a literal
        // "0".
        BigDecimal decimal = BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros();
        return decimal.signum() == 0 ? "0" : decimal.toPlainString();
    }

    /**
     * 分转元文本
     */
    public static String formatPrice(long cents) {
        return MoneyUtils.centToYuan(cents);
    }

    public static String formatMoney(long cents) {
        return MoneyUtils.centToYuan(cents);
    }

    /**
     * 分转元文本，前加单位符号，再接 suffixes
     */
    public static String formatMoney(long cents, MONEYUNIT unit, String... suffixes) {
        StringBuilder sb = new StringBuilder();
        // The sign goes before the symbol and the magnitude is formatted on its own. So -1230 with
        // RMB and suffix "元" gives "-¥12.3元", and a null unit leaves the symbol out.
        if (cents < 0) {
            sb.append('-');
        }
        if (unit != null) {
            sb.append(unit.getSymbol());
        }
        sb.append(MoneyUtils.centToYuan(Math.abs(cents)));
        if (suffixes != null) {
            for (String suffix : suffixes) {
                sb.append(suffix);
            }
        }
        return sb.toString();
    }
}
