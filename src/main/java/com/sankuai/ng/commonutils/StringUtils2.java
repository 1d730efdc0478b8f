package com.sankuai.ng.commonutils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Iterator;

/**
 * 字符串工具：判空、比较、截断、显示宽度（全角/中文按 2 计）、异常堆栈转文本
 */
public final class StringUtils2 {

    /**
     * Appended after the cut, so an ellipsized result is 3 chars, and 3 width units, longer than
     * maxLength.
     */
    private static final String ELLIPSIS = "...";

    private StringUtils2() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * null、空串或只含空白字符
     */
    public static boolean isBlank(CharSequence str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 两个都为 null 时相等；内容逐字符比较
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        // The identity check also covers the case where both are null.
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length() != b.length()) {
            return false;
        }
        // Two Strings use String.equals. Any other mix is compared char by char, so a
        // StringBuilder holding "ab" equals the String "ab".
        if (a instanceof String && b instanceof String) {
            return a.equals(b);
        }
        for (int i = 0; i < a.length(); i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return equals(a, b);
    }

    public static boolean isEquals(CharSequence a, CharSequence b) {
        return equals(a, b);
    }

    public static boolean equal(CharSequence a, CharSequence b) {
        return equals(a, b);
    }

    public static boolean isSameString(CharSequence a, CharSequence b) {
        return equals(a, b);
    }

    public static int length(CharSequence str) {
        return str == null ? 0 : str.length();
    }

    public static String trim(String str) {
        return str == null ? null : str.trim();
    }

    public static boolean contains(String str, String part) {
        return str != null && part != null && str.contains(part);
    }

    public static String valueOf(Object obj) {
        // Null gives "" rather than the "null" that String.valueOf would produce.
        return obj == null ? "" : String.valueOf(obj);
    }

    /**
     * 全部为数字（非空）
     */
    public static boolean isNumeric(CharSequence str) {
        if (isEmpty(str)) {
            return false;
        }
        // Character.isDigit also accepts non-ASCII digits such as full-width ones. Signs and
        // decimal points fail, so "-1" and "1.5" are false.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String reverse(String str) {
        return str == null ? null : new StringBuilder(str).reverse().toString();
    }

    /**
     * 越界的下标收进 [0, length]；null 返回 null
     */
    public static String substring(String str, int start, int end) {
        if (str == null) {
            return null;
        }
        // Out-of-range indexes are clamped instead of throwing: substring("hello", -2, 10) gives
        // "hello", and start 4 with end 2 gives "".
        int from = Math.max(0, start);
        int to = Math.min(str.length(), end);
        return from >= to ? "" : str.substring(from, to);
    }

    public static String join(CharSequence separator, Collection<?> items) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Iterator<?> iterator = items.iterator();
        // The separator is written only between elements, so [a, b, c] with "," gives "a,b,c". An
        // empty collection gives "", and null elements appear as "null".
        while (iterator.hasNext()) {
            sb.append(iterator.next());
            if (iterator.hasNext()) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    // ---------- 截断 ----------

    /**
     * 超过 maxLength 个字符时截取前 maxLength 个，withEllipsis 时再接 "..."
     */
    public static String truncate(String str, int maxLength, boolean withEllipsis) {
        // A negative maxLength returns str unchanged. Example: truncate("abcdef", 4, true) cuts to
        // "abcd" and returns "abcd...".
        if (str == null || maxLength < 0 || str.length() <= maxLength) {
            return str;
        }
        String cut = str.substring(0, maxLength);
        return withEllipsis ? cut + ELLIPSIS : cut;
    }

    /**
     * byDisplayWidth 为 true 时按显示宽度（全角/中文计 2）截断，否则按字符数
     */
    public static String truncate(String str, int maxLength, boolean withEllipsis, boolean byDisplayWidth) {
        if (!byDisplayWidth) {
            return truncate(str, maxLength, withEllipsis);
        }
        // The whole-string width is checked first, so a string that fits comes back as is, with no
        // ellipsis.
        if (str == null || getDisplayWidth(str) <= maxLength) {
            return str;
        }
        int width = 0;
        int end = 0;
        // Takes chars while the running width stays within maxLength. Example: "中文ab" has width 6;
        // with maxLength 3, "中" makes 2 and "文" would make 4 > 3, so end = 1 and the result is "中"
        // or "中...". A negative maxLength gives "" plus any ellipsis.
        while (end < str.length()) {
            int w = isDoubleWidth(str.charAt(end)) ? 2 : 1;
            if (width + w > maxLength) {
                break;
            }
            width += w;
            end++;
        }
        String cut = str.substring(0, end);
        return withEllipsis ? cut + ELLIPSIS : cut;
    }

    public static String ellipsize(String str, int maxLength, boolean withEllipsis) {
        return truncate(str, maxLength, withEllipsis);
    }

    public static String cutString(String str, int maxLength, boolean withEllipsis, boolean byDisplayWidth) {
        return truncate(str, maxLength, withEllipsis, byDisplayWidth);
    }

    // ---------- 显示宽度 ----------

    private static boolean isDoubleWidth(char c) {
        // ASCII 与半角片假名占 1，其余（中文、全角符号等）占 2
        return !(c <= '\u00ff' || (c >= '\uff61' && c <= '\uff9f'));
    }

    /**
     * 字符串（通常为单个字符）的首字符是否为全角/中文
     */
    public static boolean isDoubleWidth(String str) {
        // Only the first char is examined; null or empty gives false.
        return !isEmpty(str) && isDoubleWidth(str.charAt(0));
    }

    public static int getDisplayWidth(String str) {
        if (str == null) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < str.length(); i++) {
            // Each UTF-16 char is weighed on its own, so an emoji stored as a surrogate pair
            // counts 2 + 2 = 4.
            width += isDoubleWidth(str.charAt(i)) ? 2 : 1;
        }
        return width;
    }

    public static int getDisplayLength(String str) {
        return getDisplayWidth(str);
    }

    public static int getCharLength(String str) {
        return getDisplayWidth(str);
    }

    public static int getTextLength(String str) {
        return getDisplayWidth(str);
    }

    /**
     * 输入框不接收的字符：emoji 等代理对字符及其它补充平面字符、控制字符（换行、制表符除外）
     */
    public static boolean isBlockedChar(int codePoint) {
        // Line breaks and tabs are let through first, because isISOControl would otherwise block
        // them.
        if (codePoint == '\n' || codePoint == '\r' || codePoint == '\t') {
            return false;
        }
        // Blocks control chars, any surrogate or supplementary code point, and symbols of Unicode
        // category So.
        return Character.isISOControl(codePoint)
                || Character.isSurrogate((char) codePoint)
                || Character.isSupplementaryCodePoint(codePoint)
                || Character.getType(codePoint) == Character.OTHER_SYMBOL;
    }

    // ---------- 异常 ----------

    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // printStackTrace writes the whole trace, including "Caused by" sections, into the
        // StringWriter. flush makes sure all of it has arrived before toString reads it.
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    public static String getStackTrace(Throwable throwable) {
        return getStackTraceString(throwable);
    }

    public static String throwableToString(Throwable throwable) {
        return getStackTraceString(throwable);
    }

    public static String stackTraceToString(Throwable throwable) {
        return getStackTraceString(throwable);
    }

    public static String toLogString(Throwable throwable) {
        return getStackTraceString(throwable);
    }

    public static String toText(Throwable throwable) {
        return getStackTraceString(throwable);
    }

    /**
     * 异常的 message，没有时用类名；null 返回空串
     */
    public static String getErrorMessage(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        String message = throwable.getMessage();
        // A null or empty message falls back to the fully qualified class name, so new
        // IllegalStateException() gives "java.lang.IllegalStateException".
        return isEmpty(message) ? throwable.getClass().getName() : message;
    }
}
