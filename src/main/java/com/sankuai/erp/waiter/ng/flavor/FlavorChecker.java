/*
 * Classifies the build by comparing AppConfig.envType with the Flavor constants; the Pad and
 * self-service checks compare directly.
 */
package com.sankuai.erp.waiter.ng.flavor;

import com.sankuai.erp.waiter.ng.AppConfig;

/**
 * @description 分风格前置处理
 */
public class FlavorChecker {

    /**
     * 判断是否是正常点餐版
     *
     * @return 是否是正常点餐版
     */
    public static boolean isDefaultFlavor() {
        // Default is whatever matches neither check, so an envType of 5 would also count as the
        // default flavor.
        return !isPadFlavor() && !isSelfServiceFlavor();
    }

    /**
     * 判断是否是Pad版
     *
     * @return 是否是Pad版
     */
    public static boolean isPadFlavor() {
        return Flavor.MODE_PAD == AppConfig.envType;
    }

    /**
     * 判断是否是自助点餐版
     *
     * @return 是否是自助点餐版
     */
    public static boolean isSelfServiceFlavor() {
        return Flavor.MODE_SELF_SERVICE == AppConfig.envType;
    }
}
