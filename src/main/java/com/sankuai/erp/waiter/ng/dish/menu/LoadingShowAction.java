package com.sankuai.erp.waiter.ng.dish.menu;

import rx.functions.Action0;

/**
 * Rx Action0 that tells the presenter to show the stock-check loading view; checkStock uses it as
 * its doOnSubscribe step.
 */
public final class LoadingShowAction implements Action0 {
    private final DishCartPresenter presenter;

    public LoadingShowAction(DishCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.showStockCheckLoading();
    }
}
