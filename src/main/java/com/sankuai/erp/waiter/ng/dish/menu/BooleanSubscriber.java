/*
 * Adapts an RxJava Action1 so each emitted value is cast to Boolean and handed to the presenter's
 * onRefreshed method.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

public final class BooleanSubscriber implements rx.functions.Action1 {
    private final DishBasePresenter presenter;

    public BooleanSubscriber(DishBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        presenter.onRefreshed((Boolean) o);
    }

}
