/*
 * Edits an amount entered one key at a time as a string, treating an empty string as "0" and
 * allowing at most two digits after the point.
 */
package com.sankuai.ng.business.discount.utils;

import com.sankuai.ng.commonutils.StringUtils2;

public final class AmountInputUtils {
    static final int MAX_DECIMAL_PLACES = 2;

    private AmountInputUtils() {
    }

    /**
     * "0" is replaced by the key unless the key is ".". Once a point is present, a second point or
     * a third decimal digit is ignored. For example, "12.3" plus "4" gives "12.34", but "12.34"
     * plus "5" stays "12.34".
     */
    public static String appendInput(String inputStr, String appendStr) {
        if (StringUtils2.isEmpty(inputStr)) {
            inputStr = "0";
        }
        if ("0".equals(inputStr)) {
            if (".".equals(appendStr)) {
                inputStr = inputStr + appendStr;
            } else {
                inputStr = appendStr;
            }
        } else if (!inputStr.contains(".") || !("." + "").equals(appendStr) && inputStr.length() - inputStr.indexOf(".") - 1 < 2) {
            inputStr = inputStr + appendStr;
        }
        return inputStr;
    }

    public static String removeLastInput(String inputStr) {
        if (StringUtils2.isEmpty(inputStr)) {
            inputStr = "0";
        }
        // One character or fewer returns "0", so "5" becomes "0" and "12.3" becomes "12.".
        return inputStr.length() <= 1 ? "0" : inputStr.substring(0, inputStr.length() - 1);
    }
}
