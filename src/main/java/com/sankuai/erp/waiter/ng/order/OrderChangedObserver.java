/*
 * Lifecycle Observer that casts each emitted value to Order and passes it to
 * _lambda$initMemberBus$32$OrderActivity; a value of another type throws ClassCastException.
 */
package com.sankuai.erp.waiter.ng.order;

import android.arch.lifecycle.Observer;

import com.sankuai.sjst.rms.ls.order.bo.Order;

/**
 * 监听订单变化
 */
public final class OrderChangedObserver implements Observer {
    private final OrderActivity activity;

    public OrderChangedObserver(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        activity._lambda$initMemberBus$32$OrderActivity((Order) data);
    }

}
