/*
 * Small string helpers for settings: an ASCII letter-or-digit test, removal of a trailing
 * parenthesised part, and integer parsing that returns null instead of throwing.
 */
package com.sankuai.ng.business.setting.util;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.StringUtils2;

public final class SettingsStringUtils {

    private static final String TAG = "SettingsStringUtils";

    private SettingsStringUtils() {
    }

    public static boolean isAsciiAlphanumeric(char c) {
        return '0' <= c && c <= '9' || 'a' <= c && c <= 'z' || 'A' <= c && c <= 'Z';
    }

    /**
     * 如果字符串中（非开头处）含有"("，则去掉"("及其后面的内容，并通过trim去掉两头的空格
     * 例如"test (test)" -> "test"
     *
     * @param target 目标字符串
     */
    public static String stripParenthesisSuffix(String target) {
        int parenthesisIndex = target.indexOf("(");
        String simpleName = target;
        // Index 0 is excluded, so "(a) b" and text without "(" come back unchanged and untrimmed,
        // while "Fries (L)" gives "Fries".
        if (parenthesisIndex > 0) {
            simpleName = target.substring(0, parenthesisIndex).trim();
        }
        return simpleName;
    }

    public static Integer parseIntOrNull(String text) {
        Integer result = null;
        if (!StringUtils2.isEmpty(text)) {
            try {
                result = Integer.parseInt(text);
            } catch (Exception e) {
                // Bad input such as "12a" or an out-of-range number is logged and yields null.
                Logger2.logException(TAG, e);
            }
        }
        return result;
    }
}
