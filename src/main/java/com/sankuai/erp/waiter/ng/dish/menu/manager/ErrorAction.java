/*
 * RxJava error callback that casts the emitted value to Throwable and passes it to the DishCart's
 * handleException.
 */
package com.sankuai.erp.waiter.ng.dish.menu.manager;

import rx.functions.Action1;

public final class ErrorAction implements Action1 {

    public ErrorAction(final DishCart handler) {
        this.handler = handler;
    }

    @Override
    public void call(final Object data) {
        handler.handleException((Throwable) data);
    }

    private final DishCart handler;
}
