/*
 * Initialises the group coupon SDK with a logger that sends every SDK log entry to Logger2, at
 * debug level and tagged with this init's name.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.sdk.groupcoupon.GroupCouponSdk;
import com.sankuai.ng.sdk.groupcoupon.log.GroupCouponLogger;
import com.sankuai.ng.sdk.groupcoupon.log.LogLevel;

/**
 * 初始化团购券SDK
 */
public class GroupPurchaseSdkInitializer extends BaseInit {

    public static final String GROUP_PURCHASE_INIT_NAME = "GroupPurchaseSDKInit";

    @Override
    public void runInit() {
        // createLogger is passed as a method reference, so a logger is built only when the SDK
        // invokes it.
        GroupCouponSdk.init(this::createLogger);
    }

    private GroupCouponLogger createLogger() {
        return new GroupCouponLogger() {
            @Override
            public boolean isLoggable(LogLevel logLevel) {
                return true;
            }

            @Override
            public void log(LogLevel logLevel, String s, Object o) {
                // o must not be null, because toString is called on it. For example, s "tag" with
                // o 5 is logged as "tag:5", whatever the level.
                Logger2.debug(GROUP_PURCHASE_INIT_NAME, s + ":" + o.toString());
            }
        };
    }

    @Override
    public String getInitName() {
        return GROUP_PURCHASE_INIT_NAME;
    }
}
