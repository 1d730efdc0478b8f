/*
 * Holds a WaiterOrderDetailPresenter, and running its a() method calls onLoadFinished on it. Any
 * exception thrown there passes back to the caller.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

class PresenterAction implements io.reactivex.functions.a {
    private final WaiterOrderDetailPresenter presenter;

    public PresenterAction(WaiterOrderDetailPresenter waiterOrderDetailPresenter) {
        this.presenter = waiterOrderDetailPresenter;
    }

    @Override // io.reactivex.functions.a
    public void a() throws Exception {
        this.presenter.onLoadFinished();
    }
}
