/*
 * Adapts the pay number input's amount-change listener to a checkout fragment. Each change is
 * forwarded to updateChangeDialog together with the pay type, order and payment fixed at
 * construction, so one callback instance serves one payment method on one order.
 */
package com.sankuai.erp.waiter.ng.checkoutnew;

import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentTO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.erp.waiter.service.actions.pay.PayNumberInputConfigs;

public final class CheckoutPayCallback implements PayNumberInputConfigs.AmountChangeListener {
    private final BaseCheckoutFragment fragment;
    private final int payType;
    private final Order order;
    private final PosPaymentTO payment;

    public CheckoutPayCallback(BaseCheckoutFragment fragment, int payType, Order order, PosPaymentTO payment) {
        this.fragment = fragment;
        this.payType = payType;
        this.order = order;
        this.payment = payment;
    }

    /**
     * The new amount and the cash pay settings are passed on unchanged.
     */
    @Override
    public void onAmountChanged(long result, PayNumberInputConfigs.CashPayConfig cashPayConfig) {
        fragment.updateChangeDialog(payType, order, payment, result, cashPayConfig);
    }
}
