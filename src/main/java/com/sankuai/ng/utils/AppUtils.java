/*
 * 应用的功能判断：会员功能是否可用。本应用带会员模块（会员登录、验证与支付），可用。
 */
package com.sankuai.ng.utils;

public final class AppUtils {

    /**
     * The private constructor stops instantiation, so only the static check is used.
     */
    private AppUtils() {
    }

    public static boolean isMemberSupported() {
        // This returns a constant, so any branch that depends on it always takes the supported
        // path.
        return true;
    }
}
