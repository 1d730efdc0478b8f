/*
 * Casts each emitted value to List and forwards it to handleCartList on the held
 * DishCartActivity.AnonymousClass2 instance; a non-List value fails the cast.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import java.util.List;

public final class CartListSubscriber implements rx.functions.Action1 {
    private final DishCartActivity.AnonymousClass2 owner;

    public CartListSubscriber(DishCartActivity.AnonymousClass2 owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        this.owner.handleCartList((List) o);
    }
}
