/*
 * 替身（stand-in for the maker's IM (xm) SDK string helper）：空串判断。
 */
package com.sankuai.xm.base.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
