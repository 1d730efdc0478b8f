/*
 * Null-tolerant string helpers for the printing code: emptiness and equality checks, pattern tests
 * for integers and decimals, and small formatters that pad with spaces or encode in GBK. The
 * parse-or-default methods validate with isInteger and isDecimal before calling the JDK parsers,
 * so text matching neither pattern returns the supplied default.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.PrinterConst;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrinterTextUtils {

    private static final int NON_ASCII_LIMIT = 0x80;

    public static boolean isNonAscii(char ch) {
        // Compares the UTF-16 char with NON_ASCII_LIMIT, e.g. 'A' (0x41) gives false and a CJK
        // character gives true.
        return ch >= NON_ASCII_LIMIT;
    }

    /**
     * The pattern is compiled on every call. The result is the whole text of the last match, e.g.
     * "\\d+" over "a12b345" gives "345", or "" when nothing matches.
     */
    public static String findLastMatch(String regex, String string) {
        String lastMatch = "";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(string);
        while (matcher.find()) {
            lastMatch = matcher.group(0);
        }

        return lastMatch;
    }

    public static boolean isEmpty(String string) {

        return string == null || string.length() == 0;
    }

    public static boolean isNotEmpty(String string) {
        return !isEmpty(string);
    }

    public static boolean equalsNullSafe(String one, String two) {
        return one == null ? two == null : one.equals(two);
    }

    //def=False
    public static boolean isAllDigits(CharSequence str) {
        // Walks by code point, so a surrogate pair is tested as one character, and
        // Character.isDigit also accepts non-ASCII Unicode digits. Null or empty input gives
        // false.
        boolean all = false;
        if (!(str == null || CommonUtils.isEqual(str, ""))) {
            int chars = str.length();
            for (int index = 0; index < chars; index += Character.charCount(
                    Character.codePointAt(str, index))) {
                if (!Character.isDigit(Character.codePointAt(str, index))) {
                    return all;
                }
            }

            all = true;
            return all;
        } else {
            return all;
        }
    }

    /**
     * 验证是否是整数
     *
     * @param str 验证字符
     * @return true代表该字符符合要求
     */
    public static boolean isInteger(String str) {
        if (isEmpty(str)) return false;
        // Accepts an optional sign followed by digits, e.g. "-12" and "+7" match but "1.0" does
        // not.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * 是否是浮点数
     *
     * @param str 要验证的字符串
     * @return true代表符合
     */
    public static boolean isDecimal(String str) {
        if (isEmpty(str)) return false;
        // Requires a decimal point except for the bare "0": "3.9", "0.25" and ".0" match, but
        // plain "12" does not, so whole numbers are recognised only by isInteger.
        Pattern pattern = Pattern.compile("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$");
        Matcher isNum = pattern.matcher(str);
        return isNum.find();
    }

    /**
     * 简单解析int值，解析失败时返回def值
     *
     * @param val the string to parse with
     * @param def the default number
     * @return 如果字符串不能被解析，则返回默认值，否则返回解析后的int值
     */
    public static int parseIntOrDefault(String val, int def) {
        if (isEmpty(val)) {
            return def;
        }

        // Integer text goes straight to parseInt, while decimal text is truncated toward zero, so
        // "3.9" gives 3 and "-3.9" gives -3.
        if (isInteger(val)) {
            try {
                return Integer.parseInt(val);
            } catch (NumberFormatException e) {
                return def;
            }
        }
        if (isDecimal(val)) {
            return (int) Double.parseDouble(val);
        }
        return def;
    }

    public static float parseFloatOrDefault(String val, float def) {
        if (isEmpty(val)
                || (!(isDecimal(val)) && !(isInteger(val)))) return def;
        try {
            return Float.parseFloat(val);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static boolean parseBooleanOrDefault(String val, boolean def) {
        if (isEmpty(val)) return def;
        // Case-insensitive: "True" and "FALSE" parse, and anything else, such as "yes", returns
        // def.
        if (equalsNullSafe(val.toUpperCase(), "TRUE")) {
            return true;
        } else if (equalsNullSafe(val.toUpperCase(), "FALSE")) {
            return false;
        }
        return def;
    }

    /**
     * string contains at least one sub
     *
     * @param str source
     * @param sub sub
     * @return is contains sub
     */
    public static boolean containsIgnoreCase(String str, String sub) {
        if (CommonUtils.isEqual(str, sub)) {
            return true;
        } else if (isEmpty(str) || isEmpty(sub) || sub.length() > str.length()) {
            return false;
        } else {
            // Both sides are lower-cased first, so "Printer" contains "PRINT".
            return str.toLowerCase().contains(sub.toLowerCase());
        }
    }

    /**
     * 打印n个空格
     *
     * @param space space count
     * @return n个空格的字符串
     */
    public static String spaces(int space) {
        StringBuilder builder = new StringBuilder();
        // A zero or negative count gives "".
        for (int index = 0; index < space; ++index) {
            builder.append(" ");
        }
        return builder.toString();
    }

    /**
     * Formats one long with the given format, e.g. "%04d" and 7 give "0007", then encodes the text
     * as GBK bytes.
     */
    public static byte[] formatToGbkBytes(String format, long arg) {
        return String.format(format, arg).getBytes(PrinterConst.GBK);
    }

    public static String formatToGbkString(String format, long arg) {
        // Round-trips through GBK bytes, so characters that GBK cannot encode do not come back
        // unchanged.
        return new String(formatToGbkBytes(format, arg), PrinterConst.GBK);
    }
}
