/*
 * Wraps the presenter's hideLoading call in an RxJava Action0, so a no-argument Rx callback clears
 * the loading state.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import rx.functions.Action0;

public final class DishMenuCallAction implements Action0 {
    private final DishCartPresenter presenter;

    public DishMenuCallAction(DishCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.hideLoading();
    }
}
