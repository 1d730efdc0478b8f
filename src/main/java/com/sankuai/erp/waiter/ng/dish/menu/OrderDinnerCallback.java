/*
 * Implements OrderCartFactory.Callback2 by forwarding onComplete, with no arguments, to
 * _lambda$onOrderDinner$624$DishCartActivity on the held activity.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.sankuai.erp.waiter.ng.dish.menu.factory.OrderCartFactory;

/**
 * 订单提交回调
 */
public final class OrderDinnerCallback implements OrderCartFactory.Callback2 {

    private final DishCartActivity activity;

    public OrderDinnerCallback(DishCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        this.activity._lambda$onOrderDinner$624$DishCartActivity();
    }
}
