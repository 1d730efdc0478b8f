/*
 * Source side of an Observable. The result view, payment bean and order are bound at construction,
 * and each subscription passes them with its own emitter to GroupPayProcessor.subscribeGroupPay,
 * which decides what is emitted. Subscribing twice therefore calls the processor twice.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class GroupPaySubscriber implements ObservableOnSubscribe {

    /**
     * 订单数据
     */
    private final Order order;

    /**
     * 支付参数
     */
    private final OrderPayBean payBean;

    /**
     * 回调
     */
    private final GroupResultContract.GroupResultView callback;

    public GroupPaySubscriber(GroupResultContract.GroupResultView callback, OrderPayBean payBean, Order order) {
        this.callback = callback;
        this.payBean = payBean;
        this.order = order;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        GroupPayProcessor.subscribeGroupPay(callback, payBean, order, emitter);
    }
}
