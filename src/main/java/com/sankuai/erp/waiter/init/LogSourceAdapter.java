/*
 * Supplies the group-coupon SDK with a logger by forwarding each getLogger request to
 * GroupPurchaseSdkInitializer's static getLogger, passing along the held initializer.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.ng.sdk.groupcoupon.log.GroupCouponLogger;
import com.sankuai.ng.sdk.groupcoupon.log.LoggerProvider;

public class LogSourceAdapter implements LoggerProvider {
    public final GroupPurchaseSdkInitializer delegate;

    public LogSourceAdapter(GroupPurchaseSdkInitializer delegate) {
        this.delegate = delegate;
    }

    @Override
    public GroupCouponLogger getLogger() {
        // No logger is cached here, so every call goes through the static lookup again.
        return GroupPurchaseSdkInitializer.getLogger(this.delegate);
    }
}
