/*
 * Wraps a call to _lambda$handleOrderMsg$657$DishBaseMvpActivity in a Runnable, keeping a strong
 * reference to the activity for as long as the Runnable is reachable.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

public final class OrderMsgRunnable implements Runnable {

    private final DishBaseMvpActivity activity;

    public OrderMsgRunnable(DishBaseMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity._lambda$handleOrderMsg$657$DishBaseMvpActivity();
    }
}
