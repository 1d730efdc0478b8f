/*
 * Casts each emitted value to List and passes it to bridge$lambda$0$DishCartActivity on the held
 * activity; a value of another type fails the cast.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import java.util.List;

public final class DishListSubscriber implements rx.functions.Action1 {

    private final DishCartActivity activity;

    public DishListSubscriber(DishCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        this.activity.bridge$lambda$0$DishCartActivity((List) o);
    }
}
