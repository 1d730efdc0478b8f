/*
 * 团购券 SDK 的入口：启动时（GroupPurchaseSdkInitializer）设入日志提供者。
 */
package com.sankuai.ng.sdk.groupcoupon;

import com.sankuai.ng.sdk.groupcoupon.log.LoggerProvider;

public final class GroupCouponSdk {

    /**
     * volatile so that a provider set by init on one thread is visible to other threads. It stays
     * null until init runs, and each later init call replaces it.
     */
    private static volatile LoggerProvider loggerProvider;

    private GroupCouponSdk() {
    }

    public static void init(LoggerProvider provider) {
        loggerProvider = provider;
    }
}
