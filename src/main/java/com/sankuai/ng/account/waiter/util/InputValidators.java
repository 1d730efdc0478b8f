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
}
