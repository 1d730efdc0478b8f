/*
 * Holds a dish list and order number until a DishMenuFactory callback completes, then passes both
 * to _lambda$null$50$OrderActivity. The list is kept by reference, so changes made to it before
 * completion are seen.
 */
package com.sankuai.erp.waiter.ng.order;

import com.sankuai.erp.waiter.ng.dish.menu.factory.DishMenuFactory;

import java.util.List;

public final class DishMenuCallback50 implements DishMenuFactory.Callback {
    private final OrderActivity activity;
    private final List dishes;
    private final String orderNo;

    public DishMenuCallback50(OrderActivity activity, List dishes, String orderNo) {
        this.activity = activity;
        this.dishes = dishes;
        this.orderNo = orderNo;
    }

    @Override
    public void onComplete() {
        activity._lambda$null$50$OrderActivity(dishes, orderNo);
    }

}
