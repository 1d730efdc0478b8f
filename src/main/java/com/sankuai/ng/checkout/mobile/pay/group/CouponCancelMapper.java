/*
 * Turns a Boolean from an upstream step into whatever `GroupPayFlow.cancelIfNeeded` returns. It
 * passes along the order, the pay bean and the callback view fixed at construction. The incoming
 * value is cast, so it must be a Boolean.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Function;

class CouponCancelMapper implements Function {

    private final Order order;
    private final OrderPayBean orderPayBean;
    private final GroupPayContract.CouponCallback view;

    public CouponCancelMapper(Order order, OrderPayBean orderPayBean, GroupPayContract.CouponCallback view) {
        this.order = order;
        this.orderPayBean = orderPayBean;
        this.view = view;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return GroupPayFlow.cancelIfNeeded(order, orderPayBean, view, (Boolean) o);
    }
}
