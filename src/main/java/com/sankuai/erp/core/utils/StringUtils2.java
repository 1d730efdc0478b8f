/*
 * String helpers for emptiness and null-safe equality, numeric checks and parsing with fallbacks,
 * case-insensitive search, space padding, GBK formatting and ASCII tests. toInt and toFloat first
 * screen the text with the isInteger and isDecimal regexes. They return the caller's default for
 * text that fails those checks or fails to parse.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.PrinterConst;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串相关的工具
 *
 */
public class StringUtils2 {

    /**
     * 最大ASCII范围
     */
    private static final int MAX_ASCII = 128;

    /**
     * 以正则表达式匹配,并返回最后一次匹配成功的 group(0)
     *
     * @param pattern 正则表达式
     * @param content 待匹配的文本
     * @return 最后一次匹配成功的 group(0)
     */
    public static String findLastMatch(final String pattern, final String content) {
        // Keeps the last of all non-overlapping matches; if nothing matches, the result is an
        // empty string. The pattern is compiled again on each call.
        Matcher matcher = Pattern.compile(pattern).matcher(content);
        String r = "";
        while (matcher.find()) {
            r = matcher.group(0);
        }
        return r;
    }

    public static boolean isEmpty(final String str) {

        return null == str || 0 == str.length();
    }

    public static boolean isEqualNullSafe(String left, String right) {
        return left == null ? right == null : left.equals(right);
    }

    /**
     * 数字判断
     *
     * @param cs 字符串
     * @return 是否为整数
     */
    public static boolean isNumeric(final CharSequence cs) {
        if (cs == null || CommonUtils.isEqual(cs, "")) {
            return false;
        }
        final int sz = cs.length();
        // Steps by code point, and Character.isDigit also accepts non-ASCII digits such as
        // full-width ones; a sign or a decimal point gives false.
        for (int i = 0; i < sz; i += Character.charCount(Character.codePointAt(cs, i))) {
            if (!Character.isDigit(Character.codePointAt(cs, i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否为整数
     *
     * @param str 字符串
     * @return 是否为整数
     */
    public static boolean isInteger(String str) {
        if (isEmpty(str)) {
            return false;
        }
        // Because the digits use *, a lone "+" or "-" also matches. toInt and toFloat handle that
        // case through their NumberFormatException catch.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * 是否为浮点
     *
     * @param str 字符串
     * @return 是否为浮点
     */
    public static boolean isDecimal(String str) {
        if (isEmpty(str)) {
            return false;
        }

        // Accepts an optional minus sign with forms such as "1.5", "3.", "0.25", ".0", "0.00" and
        // "0", but not "01.5", "1" or a leading plus. Since the pattern is anchored, find behaves
        // as a full match.
        String pattern = "^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$";
        return Pattern.compile(pattern).matcher(str).find();
    }

    /**
     * 解析 int
     *
     * @param str          格式化字符串
     * @param defaultValue 缺省值
     * @return 解析后的int
     */
    public static int toInt(String str, int defaultValue) {

        if (StringUtils2.isEmpty(str)) {
            return defaultValue;
        }
        if (isInteger(str)) {
            try {
                // Values outside the int range pass isInteger but make parseInt throw, and the
                // default is returned.
                return Integer.parseInt(str);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        // isInteger rejects any dot, so decimals reach this branch and are truncated toward zero:
        // "3.9" gives 3 and "-3.9" gives -3.
        return isDecimal(str)
                ? (int) Double.parseDouble(str)
                : defaultValue;
    }

    /**
     * 解析 float
     *
     * @param str          格式化字符串
     * @param defaultValue 缺省值
     * @return 解析后的float
     */
    public static float toFloat(String str, float defaultValue) {

        if (StringUtils2.isEmpty(str)) {
            return defaultValue;
        }
        if (isDecimal(str) || isInteger(str)) {
            try {
                return Float.parseFloat(str);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * 解析 boolean
     *
     * @param str          格式化字符串
     * @param defaultValue 缺省值
     * @return 解析后的boolean
     */
    public static boolean toBoolean(String str, boolean defaultValue) {

        if (StringUtils2.isEmpty(str)) {
            return defaultValue;
        }

        // Matching ignores case but does not trim, so " true" returns the default.
        if (isEqualNullSafe(str.toUpperCase(), "TRUE")) {
            return true;
        }
        if (isEqualNullSafe(str.toUpperCase(), "FALSE")) {
            return false;
        }
        return defaultValue;
    }

    /**
     * 字符串包含(忽略大小写)
     *
     * @param string       原字符串
     * @param searchString 模式字符串
     * @return 是否包含
     */
    public static boolean containsIgnoreCase(String string, String searchString) {
        // The equality test runs before the emptiness test, so any pair it treats as equal returns
        // true even when both are empty.
        if (CommonUtils.isEqual(string, searchString)) {
            return true;
        }
        if (StringUtils2.isEmpty(string) || StringUtils2.isEmpty(searchString)) {
            return false;
        }

        if (searchString.length() > string.length()) {
            return false;
        }

        String lowerStr = string.toLowerCase();
        String searchStr = searchString.toLowerCase();
        return lowerStr.contains(searchStr);
    }

    /**
     * int 转为空格字符串
     *
     * @param numOfSpaces 空格个数
     * @return numOfSpaces个空格的字符串拼接
     */
    public static String spaces(final int numOfSpaces) {
        StringBuilder sb = new StringBuilder();
        // A zero or negative count gives an empty string.
        for (int i = 0; i < numOfSpaces; i++) {
            sb.append(" ");
        }
        return sb.toString();
    }

    /**
     * 字符串格式化为byte数组
     *
     * @param format format
     * @param value  格式化的数值
     * @return GBK编码的字节数组
     */
    public static byte[] formatToGbkBytes(String format, long value) {
        // Formats with String.format's default locale and then encodes with PrinterConst.GBK.
        // formatToGbkString decodes those same bytes, so characters GBK cannot encode do not come
        // back unchanged.
        String s = String.format(format, value);
        return s.getBytes(PrinterConst.GBK);
    }

    public static String formatToGbkString(String format, long value) {
        return new String(formatToGbkBytes(format, value), PrinterConst.GBK);
    }

    /**
     * @return true if is non-ascii character
     */
    public static boolean isNonAscii(char character) {
        // Any char value of 128 or above counts, including each half of a surrogate pair.
        return character >= MAX_ASCII;
    }
}
