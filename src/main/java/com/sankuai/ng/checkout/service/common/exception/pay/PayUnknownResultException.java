/*
 * 支付结果不明（查询失败、支付中或无法识别）：可带支付流水号和订单，调用方据此继续查询该笔支付。
 */
package com.sankuai.ng.checkout.service.common.exception.pay;

import com.sankuai.ng.checkout.service.common.exception.PayBaseException;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

public class PayUnknownResultException extends PayBaseException {

    /**
     * Stays null with the one-argument constructor; BScanCPresenter uses the three-argument form
     * with the entity's trade number and order.
     */
    private Long tradeNo;

    private Order order;

    public PayUnknownResultException(String message) {
        super(message);
    }

    /**
     * Flags stay false in both constructors.
     */
    public PayUnknownResultException(String message, Long tradeNo, Order order) {
        super(message);
        this.tradeNo = tradeNo;
        this.order = order;
    }
}
