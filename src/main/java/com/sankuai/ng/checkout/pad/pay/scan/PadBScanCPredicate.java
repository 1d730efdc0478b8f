/*
 * PayFactory matcher that accepts a PaymentConfig exactly when
 * PadBScanCDialogFragment.isScanPayType does; INSTANCE is a shared, stateless instance.
 */
package com.sankuai.ng.checkout.pad.pay.scan;

import com.sankuai.ng.checkout.mobile.pay.base.PayFactory;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;

class PadBScanCPredicate implements PayFactory.PayTypeMatcher {
    public static final PadBScanCPredicate INSTANCE = new PadBScanCPredicate();

    public PadBScanCPredicate() {
    }

    @Override
    public boolean matches(PaymentConfig paymentConfig) {
        return PadBScanCDialogFragment.isScanPayType(paymentConfig);
    }
}
