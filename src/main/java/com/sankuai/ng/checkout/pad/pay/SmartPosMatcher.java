/*
 * Singleton matcher that accepts configs PayHelper classifies as smart POS receipt configs;
 * PadPayFactory pairs it with the smart POS mark flow.
 */
package com.sankuai.ng.checkout.pad.pay;

import com.sankuai.ng.checkout.mobile.pay.base.PayFactory;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;

class SmartPosMatcher implements PayFactory.PayTypeMatcher {
    public static final SmartPosMatcher INSTANCE = new SmartPosMatcher();

    public SmartPosMatcher() {
    }

    @Override
    public boolean matches(PaymentConfig config) {
        return PayHelper.isSmartPosReceiptConfig(config);
    }
}
