/*
 * Final subscriber of the overdue-order chain. Each emitted order triggers one OrdersChangedEvent
 * on RxBus, and the order's content is not used.
 */
package com.sankuai.ng.business.callnumber.pull;

import com.sankuai.ng.business.callnumber.bean.CNOrder;

import io.reactivex.functions.Consumer;

class OrdersChangedConsumer implements Consumer<CNOrder> {
    public static final OrdersChangedConsumer INSTANCE = new OrdersChangedConsumer();

    public OrdersChangedConsumer() {
    }

    @Override
    public void accept(CNOrder serverOrder) throws Exception {
        CallNumberPullingTask.postOrdersChangedEvent(serverOrder);
    }
}
