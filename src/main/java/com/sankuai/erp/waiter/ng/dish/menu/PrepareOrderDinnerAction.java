/*
 * Action0 that, on each call, runs _lambda$onPrepareOrderDinner$622$DishCartActivity on the held
 * activity; it receives and passes no values.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

public final class PrepareOrderDinnerAction implements rx.functions.Action0 {

    private final DishCartActivity activity;

    public PrepareOrderDinnerAction(DishCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        this.activity._lambda$onPrepareOrderDinner$622$DishCartActivity();
    }
}
