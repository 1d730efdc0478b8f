/*
 * Holds a BaseCartPresenter; its a() forwards to the static BaseCartPresenter.handleComplete with
 * that presenter.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

class CartCompleteAction implements io.reactivex.functions.a {
    private final BaseCartPresenter presenter;

    public CartCompleteAction(final BaseCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a() {
        BaseCartPresenter.handleComplete(this.presenter);
    }
}
