package com.sankuai.ng.business.common.monitor.cat;

import com.sankuai.ng.commonutils.StringUtils;

public final class CatUtils {
    private CatUtils() {
    }

    /**
     * False for null info, an empty command or a negative response time; 0 passes.
     */
    public static boolean isValid(CatInfo info) {
        if (info == null) {
            return false;
        }

        boolean isNullCode = StringUtils.isEmpty(info.getCommand());
        if (isNullCode) {
            return false;
        }

        boolean codeIsInvalid = info.getResponseTime() < 0;
        return !codeIsInvalid;
    }

    /**
     * Non-200 status wins, else lastCode: (500, 7) gives 500, (200, 7) gives 7.
     */
    public static int resolveCode(int code, int lastCode) {
        if (code != 200) {
            return code;
        } else {
            return lastCode;
        }
    }
}
