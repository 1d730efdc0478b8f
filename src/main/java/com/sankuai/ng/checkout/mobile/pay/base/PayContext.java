/*
 * 支付方式 presenter 的支付上下文（BasePayPresenter.payContext）：给出正在支付的当前订单，
 * startPay 在一步记账或撤销之后让支付在本地服务的订单上重新开始（按订单号重新载入当前订单）。
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;

import io.reactivex.Observable;

public class PayContext {

    /**
     * Nothing is stored here; each call asks the shared DealOperations instance again, so the
     * result follows whichever order it holds at that moment.
     */
    public Order getOrder() {
        return DealOperations.getInstance().getOrder();
    }

    public String getOrderId() {
        return DealOperations.getInstance().getOrderId();
    }

    /** 按订单号从本地服务重新载入当前订单，载入后为 true */
    public Observable<Boolean> startPay() {
        // Only true comes out, because map drops the loaded order itself; a failed load reaches
        // the subscriber unchanged as an error.
        return DealOperations.getOrderFacade().loadOrderByNoFlag(getOrderId(), 0, false).map(order -> true);
    }
}
