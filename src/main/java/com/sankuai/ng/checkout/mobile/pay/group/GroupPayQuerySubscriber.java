/*
 * Adapts Observable.create to the consume query: each subscription hands its emitter to
 * GroupPayFlow.runGroupPayQuery, with the callback, pay bean and order captured at construction.
 * Every new subscriber therefore starts a fresh request and a new loading indicator.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class GroupPayQuerySubscriber implements ObservableOnSubscribe<Boolean> {

    private final GroupPayContract.CouponCallback callback;
    private final OrderPayBean orderPayBean;
    private final Order order;

    public GroupPayQuerySubscriber(GroupPayContract.CouponCallback callback, OrderPayBean orderPayBean, Order order) {
        this.callback = callback;
        this.orderPayBean = orderPayBean;
        this.order = order;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        GroupPayFlow.runGroupPayQuery(callback, orderPayBean, order, emitter);
    }

}
