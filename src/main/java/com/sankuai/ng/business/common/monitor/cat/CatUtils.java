/*
 * Static helpers run before reporting a cat record. One checks whether a record can be reported,
 * and the other picks which status code to keep.
 */
package com.sankuai.ng.business.common.monitor.cat;

import com.sankuai.ng.commonutils.StringUtils;

public final class CatUtils {
    private CatUtils() {
    }

    /**
     * False for null info, an empty api or a negative cost time; 0 passes.
     */
    public static boolean isValid(CatInfo info) {
        if (info == null) {
            return false;
        }

        boolean isNullCode = StringUtils.isEmpty(info.getApi());
        if (isNullCode) {
            return false;
        }

        boolean codeIsInvalid = info.getCostTime() < 0;
        return !codeIsInvalid;
    }

    /**
     * Any code other than 200 wins, and lastCode is used only when code is 200; e.g. (500, 404)
     * gives 500 and (200, 404) gives 404.
     */
    public static int resolveCode(int code, int lastCode) {
        if (code != 200) {
            return code;
        } else {
            return lastCode;
        }
    }
}
