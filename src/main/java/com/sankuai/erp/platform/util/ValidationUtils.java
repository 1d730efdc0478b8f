/*
 * Hashes a string with Md5Utils.md5Hex and shortens the result to at most nine characters.
 */
package com.sankuai.erp.platform.util;

import android.text.TextUtils;

import com.sankuai.erp.platform.component.log.Logger;

public class ValidationUtils {

    private ValidationUtils() {
    }

    /**
     * 对字符串取摘要，结果长度不小于10时截取前9个字符
     */
    public static String validateAndTruncate(String str) {
        String result = "";

        try {
            result = Md5Utils.md5Hex(str);
            if (!TextUtils.isEmpty(result)) {
                // A 12-character result keeps its first 9 and anything shorter than 10 is kept
                // whole; if hashing throws, the error is logged and "" is returned.
                result = result.length() >= 10 ? result.substring(0, 9) : result.substring(0, result.length());
            }
        } catch (Exception e) {
            Logger.error("validation fail", e);
        }

        return result;
    }

}
