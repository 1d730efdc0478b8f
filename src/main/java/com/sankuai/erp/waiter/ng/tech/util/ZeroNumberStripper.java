/*
 * Strips a leading number that parses to zero, plus the non-digit text before and after it, by
 * locating the first digit run, checking its value and recursing from the next digit.
 */
package com.sankuai.erp.waiter.ng.tech.util;

import android.text.TextUtils;

import com.sankuai.erp.waiter.service.core.utils.NumberUtils;

/**
 * Description: 去除字符串头部连续的0单位部分.
 */
public final class ZeroNumberStripper {

    public ZeroNumberStripper() {

    }

    public static String stripZeroNumbers(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        int start = -1;
        int end = -1;
        int length = content.length();
        // If the first digit run reaches the string's end, end stays before start and nothing is
        // stripped.
        int index = 0;
        while (index < length) {
            char ch = content.charAt(index);
            if (ch >= '0' && ch <= '9') {
                if (start == -1) {
                    start = index;
                }
            } else if (start > -1) {
                end = index;
                break;
            } else {
                end = index;
            }
            index++;
        }
        if (start > -1 &&
                end > start) {
            String numberPart = content.substring(start, end);
            if (NumberUtils.parseNumber(numberPart) <= 0) {
                // Skip the unit text to the next digit; "共0个3件" recurses on "3件", which is kept
                // since 3 is positive.
                while (end < length) {
                    char ch = content.charAt(end);
                    if (ch >= '0' && ch <= '9') {
                        break;
                    }
                    end++;
                }
                if (end < length) {
                    return stripZeroNumbers(content.substring(end));
                }
                // No digit follows, so the string stays whole, e.g. "0个".
                return content;
            }
        }
        return content;
    }
}
