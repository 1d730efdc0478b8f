/*
 * Runnable that, when run, calls updateComment on the cart detail fragment passed to its
 * constructor; it holds no other state.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

public final class DishCartRefreshTask implements Runnable {
    private final DishCartDetailFragment fragment;

    public DishCartRefreshTask(DishCartDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateComment();
    }
}
