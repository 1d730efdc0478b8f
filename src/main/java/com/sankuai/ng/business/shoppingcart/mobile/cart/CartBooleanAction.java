/*
 * rx Action1 that casts each value to Boolean and forwards it, with the captured presenter, to
 * BaseCartPresenter.handleBooleanResult.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

class CartBooleanAction implements rx.functions.Action1 {
    private final BaseCartPresenter presenter;

    public CartBooleanAction(final BaseCartPresenter presenter) { this.presenter = presenter; }

    @Override
    public void call(final Object o) { BaseCartPresenter.handleBooleanResult(this.presenter, (Boolean) o); }
}
