/*
 * Takes no input; each call runs dismissLoading on the held DishCartActivity, so it fits wherever
 * an Rx callback without arguments is expected.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

/**
 * 关闭加载对话框
 */
public final class DismissLoadingAction implements rx.functions.Action0 {

    private final DishCartActivity activity;

    public DismissLoadingAction(DishCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        this.activity.dismissLoading();
    }
}
