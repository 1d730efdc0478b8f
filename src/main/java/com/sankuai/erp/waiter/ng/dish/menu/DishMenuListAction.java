/*
 * Feeds each emitted result, cast to a raw List, into the callback's clearDishStock; a value that
 * is not a List throws ClassCastException.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import java.util.List;

import rx.functions.Action1;

public final class DishMenuListAction implements Action1 {
    private final DishMenuPresenterCallback callback;

    public DishMenuListAction(DishMenuPresenterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call(Object result) {
        callback.clearDishStock((List) result);
    }
}
