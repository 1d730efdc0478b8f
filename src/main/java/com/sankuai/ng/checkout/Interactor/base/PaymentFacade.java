/*
 * 结账时补记的支付：结账前为补足未付而记下的支付（如现金），还没有记到本地服务；结账请求（CheckoutApi）先把它们记到订单上。
 * 未付金额为订单还需支付的金额减去已补记的。
 */
package com.sankuai.ng.checkout.Interactor.base;

import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;

import java.util.ArrayList;
import java.util.List;

public final class PaymentFacade {

    /**
     * Created eagerly, so every caller of getInstance shares one payment list for as long as the
     * class stays loaded.
     */
    private static final PaymentFacade INSTANCE = new PaymentFacade();

    /**
     * Guarded by the instance lock: each method that reads or changes it is synchronized on this
     * same object.
     */
    private final List<OrderPay> payments = new ArrayList<>();

    private PaymentFacade() {
    }

    public static PaymentFacade getInstance() {
        return INSTANCE;
    }

    /**
     * 还需支付的金额：订单应收减已付，再减去已补记的支付
     */
    public synchronized long getUnpaidAmount() {
        // Starts from the pay operation's amount and subtracts each recorded payment; with 10000
        // due and payments of 3000 and 2000 the result is 5000, and it goes negative if recorded
        // payments exceed the amount.
        long unpaid = DealOperations.getPayOperation().getPayAmount();
        for (OrderPay pay : payments) {
            unpaid -= pay.getPayed();
        }
        return unpaid;
    }

    /**
     * 补记一笔支付
     */
    public synchronized void addPayment(int payType, long amount) {
        // The third argument is passed as null, and each entry is created already in PAID status.
        payments.add(PayHelper.createPaymentOrderPay(payType, amount, null, OrderPayStatusEnum.PAID));
    }

    public synchronized void removeAllPayments() {
        payments.clear();
    }

    /**
     * 已补记的支付
     */
    public synchronized List<OrderPay> getPayments() {
        // Returns a copy, so callers can iterate or change the result without holding the lock or
        // touching the internal list.
        return new ArrayList<>(payments);
    }
}
