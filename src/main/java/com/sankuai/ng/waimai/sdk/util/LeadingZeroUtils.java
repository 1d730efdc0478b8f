/*
 * Strips leading '0' characters from a numeric string while keeping at least one character.
 */
package com.sankuai.ng.waimai.sdk.util;

import com.sankuai.ng.commonutils.StringUtils2;

public final class LeadingZeroUtils {
    private LeadingZeroUtils() {
    }

    public static String trimLeadingZeros(String str) {
        if (!StringUtils2.isEmpty(str)) {
            int sum = 0;
            /*当剩余长度等于1时，0不再去掉，否则去掉0之后为空*/
            while (sum < str.length() - 1 && str.charAt(sum) == '0') {
                sum++;
            }
            // For example "0070" becomes "70" and "000" becomes "0".
            str = str.substring(sum);
        }
        return str;
    }
}
