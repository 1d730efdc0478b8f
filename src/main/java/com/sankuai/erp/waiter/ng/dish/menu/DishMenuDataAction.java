/*
 * Passes each emitted value to the presenter's handleSellingOffResult as a raw List; a value that
 * is not a List throws ClassCastException.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import java.util.List;

import rx.functions.Action1;

public final class DishMenuDataAction implements Action1 {
    private final DishCartPresenter presenter;

    public DishMenuDataAction(DishCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object result) {
        presenter.handleSellingOffResult((List) result);
    }
}
