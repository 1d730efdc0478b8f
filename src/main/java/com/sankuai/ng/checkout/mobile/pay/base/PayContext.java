/*
 * 支付流程所在的订单上下文：本次支付的订单即订单门面缓存的当前订单；startPay 从本地服务重新载入当前订单
 * （撤销一笔支付后，按新的支付流水与订单版本继续支付）。
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;

import io.reactivex.Observable;

public class PayContext {

    public Order getOrder() {
        return DealOperations.getOrderFacade().getCachedOrder();
    }

    public String getOrderId() {
        Order order = getOrder();
        return order == null ? null : order.getOrderId();
    }

    public Observable<Boolean> startPay() {
        return DealOperations.getOrderFacade().loadOrderByNoFlag(getOrderId(), 0, false).map(order -> true);
    }
}
