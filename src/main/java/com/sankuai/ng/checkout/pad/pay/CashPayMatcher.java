/*
 * Singleton pay-type matcher that accepts a payment config when PayHelper classifies it as a
 * cashier config; PadPayFactory pairs it with the cash mark flow.
 */
package com.sankuai.ng.checkout.pad.pay;

import com.sankuai.ng.checkout.mobile.pay.base.PayFactory;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;

class CashPayMatcher implements PayFactory.PayTypeMatcher {
   public static final CashPayMatcher INSTANCE = new CashPayMatcher();

    public CashPayMatcher() {
    }

    @Override
    public boolean matches(PaymentConfig config) {
        return PayHelper.isCashierConfig(config);
    }
}
