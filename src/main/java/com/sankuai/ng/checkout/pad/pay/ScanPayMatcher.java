/*
 * Singleton matcher that accepts supported or Mt pay configs through
 * PadPayFactory.isSupportedOrMt; it is registered with the pad scan flow.
 */
package com.sankuai.ng.checkout.pad.pay;

import com.sankuai.ng.checkout.mobile.pay.base.PayFactory;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;

class ScanPayMatcher implements PayFactory.PayTypeMatcher {
    public static final ScanPayMatcher INSTANCE = new ScanPayMatcher();

    public ScanPayMatcher() {
    }

    @Override
    public boolean matches(PaymentConfig config) {
        return PadPayFactory.isSupportedOrMt(config);
    }
}
