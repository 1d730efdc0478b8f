/*
 * Casts each emitted value to Integer and reports it to the owner's onDiningCountChanged; a
 * non-Integer value throws ClassCastException.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import rx.functions.Action1;

public final class DishMenuIntegerAction implements Action1 {
    private final DishMvpActivityCallback owner;

    public DishMenuIntegerAction(DishMvpActivityCallback owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object value) {
        owner.onDiningCountChanged((Integer) value);
    }
}
