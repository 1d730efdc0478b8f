/*
 * Singleton matcher that accepts union, custom and custom offline configs through
 * PadPayFactory.isUnionOrCustom; it is registered with the common mark flow.
 */
package com.sankuai.ng.checkout.pad.pay;

import com.sankuai.ng.checkout.mobile.pay.base.PayFactory;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;

class UnionOrCustomPayMatcher implements PayFactory.PayTypeMatcher {
    public static final UnionOrCustomPayMatcher INSTANCE = new UnionOrCustomPayMatcher();

    public UnionOrCustomPayMatcher() {
    }

    @Override
    public boolean matches(PaymentConfig config) {
        return PadPayFactory.isUnionOrCustom(config);
    }
}
