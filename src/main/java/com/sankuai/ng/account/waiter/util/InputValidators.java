/*
 * Static input checks that return false for anything StringUtils2.isEmpty rejects. Otherwise they
 * return the result of String.matches, which must match the whole string.
 */
package com.sankuai.ng.account.waiter.util;

import com.sankuai.ng.commonutils.StringUtils2;

public final class InputValidators {
    private InputValidators() {

    }

    public static boolean isValidText(String input) {
        if (StringUtils2.isEmpty(input)) {
            return false;
        }

        return input.matches("");
    }

    public static boolean isValidCode(String input) {
        if (StringUtils2.isEmpty(input)) {
            return false;
        }

        return input.matches("");
    }

    public static boolean isValidPhone(String input) {
        if (StringUtils2.isEmpty(input)) {
            return false;
        }

        return input.matches("");
    }

    /**
     * 新密码：8-20 位，须同时含字母和数字（规则未随代码给出，按提示文字写定）
     */
    public static boolean isValidPassword(String input) {
        if (StringUtils2.isEmpty(input)) {
            return false;
        }

        // Both lookaheads scan the whole string. "abc12345" passes with 8 characters, "abcdefgh"
        // fails for lack of a digit, and a 21-character mix fails on length.
        return input.matches("^(?=.*[A-Za-z])(?=.*\\d).{8,20}$");
    }
}
