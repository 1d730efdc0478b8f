/*
 * 登录 SDK 工具类的替身（stand-in）：叫号硬件设置页用到的 isIP，判断文本是否为 IPv4 地址；旧版登录页用到的
 * isMatch，判断文本是否整个合乎正则。
 */
package com.meituan.epassport.utils;

import java.util.regex.Pattern;

public final class RegularUtils {

    private static final Pattern IP = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    private RegularUtils() {
    }

    public static boolean isIP(String text) {
        return text != null && IP.matcher(text).matches();
    }

    public static boolean isMatch(String regex, String text) {
        return text != null && Pattern.matches(regex, text);
    }
}
