/*
 * When the OrderCartFactory Callback2 signals onComplete, it resets the presenter's dish data; no
 * result travels with the signal.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.sankuai.erp.waiter.ng.dish.menu.factory.OrderCartFactory;

public final class DishMenuRefreshListener implements OrderCartFactory.Callback2 {
    private final DishCartPresenter presenter;

    public DishMenuRefreshListener(DishCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        presenter.resetDishData();
    }
}
