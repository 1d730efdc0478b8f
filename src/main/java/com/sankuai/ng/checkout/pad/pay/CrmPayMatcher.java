/*
 * Singleton matcher that accepts configs whose sequence PadPayFactory.isCrm classifies as a CRM
 * pay type; it is registered with the member benefit flow.
 */
package com.sankuai.ng.checkout.pad.pay;

import com.sankuai.ng.checkout.mobile.pay.base.PayFactory;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;

class CrmPayMatcher implements PayFactory.PayTypeMatcher {
    public static final CrmPayMatcher INSTANCE = new CrmPayMatcher();

    public CrmPayMatcher() {
    }

    @Override
    public boolean matches(PaymentConfig config) {
        return PadPayFactory.isCrm(config);
    }
}
