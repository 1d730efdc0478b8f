/*
 * Runnable that, when run, calls updateComment on the combo detail fragment passed to its
 * constructor; it holds no other state.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

public final class DishComboRefreshTask implements Runnable {
    private final DishComboDetailFragment fragment;

    public DishComboRefreshTask(DishComboDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateComment();
    }
}
