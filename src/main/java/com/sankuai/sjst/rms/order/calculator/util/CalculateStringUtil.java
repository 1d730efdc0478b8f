package com.sankuai.sjst.rms.order.calculator.util;

/**
 * 计算器的字符串工具：判空与空安全的相等比较
 */
public class CalculateStringUtil {

    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    public static boolean safeEquals(String a, String b) {
        // Two nulls are equal. Null against any string, even an empty one, is not.
        return a == null ? b == null : a.equals(b);
    }
}
