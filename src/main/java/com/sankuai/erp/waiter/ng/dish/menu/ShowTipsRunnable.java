/*
 * Runnable whose run method calls _lambda$showTips$621$DishCartActivity on the held activity, with
 * no arguments or result.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

public final class ShowTipsRunnable implements Runnable {

    private final DishCartActivity activity;

    public ShowTipsRunnable(DishCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity._lambda$showTips$621$DishCartActivity();
    }
}
