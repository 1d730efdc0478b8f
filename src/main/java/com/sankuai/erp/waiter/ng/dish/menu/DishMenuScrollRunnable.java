/*
 * Captures one view at construction and, each time it runs, asks the activity to update the
 * container height for that view.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.view.View;

public final class DishMenuScrollRunnable implements Runnable {
    private final DishMvpActivity activity;

    private final View layout;

    public DishMenuScrollRunnable(DishMvpActivity activity, View layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void run() {
        activity.updateContainerHeight(this.layout);
    }
}
