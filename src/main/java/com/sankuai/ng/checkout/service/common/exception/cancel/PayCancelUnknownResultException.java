/*
 * 撤销结果不明：带原支付流水号、撤销流水号和撤销中的支付记录，调用方用它继续查询撤销结果。
 */
package com.sankuai.ng.checkout.service.common.exception.cancel;

import com.sankuai.ng.checkout.service.common.exception.PayBaseException;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

public class PayCancelUnknownResultException extends PayBaseException {

    private String tradeNo;

    private String refundTradeNo;

    private OrderPay refundOrderPay;

    /**
     * Both flags are false; each value is stored as passed, null included.
     */
    public PayCancelUnknownResultException(String message, String tradeNo, String refundTradeNo, OrderPay refundOrderPay) {
        super(message);
        this.tradeNo = tradeNo;
        this.refundTradeNo = refundTradeNo;
        this.refundOrderPay = refundOrderPay;
    }

    /**
     * Returns the refund pay record given at construction, possibly null, for the caller's
     * follow-up query.
     */
    public OrderPay getRefundOrderPay() {
        return refundOrderPay;
    }
}
