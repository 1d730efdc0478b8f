/*
 * Running it calls dismissLoading on the captured presenter. It is typed on
 * WaiterContract.Presenter, so any implementation of that interface works.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

class DismissLoadingAction implements io.reactivex.functions.Action {
    private final WaiterContract.Presenter presenter;

    public DismissLoadingAction(WaiterContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override // io.reactivex.functions.Action
    public void run() {
        this.presenter.dismissLoading();
    }
}
