/*
 * Routes an Rx error value to the presenter's handleCheckError; the argument is cast to Throwable,
 * so any other type throws ClassCastException.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import rx.functions.Action1;

public final class DishMenuErrorAction implements Action1 {
    private final DishCartPresenter presenter;

    public DishMenuErrorAction(DishCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object throwable) {
        presenter.handleCheckError((Throwable) throwable);
    }
}
