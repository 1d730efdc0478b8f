package com.sankuai.erp.waiter.ng.dish.menu.manager;

import rx.functions.Action1;

/**
 * Passes the emitted Boolean to the static DishCart.onSaveSuccess.
 */
public final class BooleanAction implements Action1 {
    @Override
    public void call(final Object data) {
        DishCart.onSaveSuccess((Boolean) data);
    }

    public static final Action1 INSTANCE = new BooleanAction();

}
