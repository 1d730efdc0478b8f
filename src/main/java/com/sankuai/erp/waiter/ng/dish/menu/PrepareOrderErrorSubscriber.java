/*
 * Casts each emitted value to Throwable and passes it to onStockCheckError on the held activity; a
 * non-Throwable value fails the cast.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

public final class PrepareOrderErrorSubscriber implements rx.functions.Action1 {

    private final DishCartActivity activity;

    public PrepareOrderErrorSubscriber(DishCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        this.activity.onStockCheckError((Throwable) o);
    }
}
