/*
 * 替身（stand-in）：登录中心 SDK 的字符串工具
 */
package com.meituan.epassport.base.utils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
