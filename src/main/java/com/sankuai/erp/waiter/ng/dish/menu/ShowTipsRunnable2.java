package com.sankuai.erp.waiter.ng.dish.menu;

/**
 * Runnable that calls runShowTipsTask on the held activity whenever it is run, keeping a strong
 * reference to the activity until then.
 */
public final class ShowTipsRunnable2 implements Runnable {
    private final DishCartMvpActivity activity;

    public ShowTipsRunnable2(DishCartMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runShowTipsTask();
    }
}
