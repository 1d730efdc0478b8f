/*
 * Accepts a non-empty call name made only of CJK ideographs U+4E00 to U+9FA5, ASCII letters,
 * digits, spaces and '#'.
 */
package com.sankuai.ng.business.callnumber.util;

import java.util.regex.Pattern;

public final class CallNameValidator {

    private CallNameValidator() {
    }

    public static boolean isValidCallName(String callName) {
        String regexp = "^[\\u4E00-\\u9FA5A-Za-z0-9 #]+$";
        Pattern pattern = Pattern.compile(regexp);
        return pattern.matcher(callName).matches();
    }

}
