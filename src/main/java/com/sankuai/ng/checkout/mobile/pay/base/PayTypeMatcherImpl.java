/*
 * Default matcher for PayFactory entries that accepts a payment config exactly when
 * PayFactory.needsMemberCheck returns true.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.config.sdk.pay.PaymentConfig;

/**
 * PayFactory中使用的PayTypeMatcher接口的具体实现
 */
class PayTypeMatcherImpl implements PayFactory.PayTypeMatcher {
    public static final PayTypeMatcherImpl INSTANCE = new PayTypeMatcherImpl();

    public PayTypeMatcherImpl() {
    }

    @Override
    public boolean matches(PaymentConfig payConfig) {
        return PayFactory.needsMemberCheck(payConfig);
    }
}
