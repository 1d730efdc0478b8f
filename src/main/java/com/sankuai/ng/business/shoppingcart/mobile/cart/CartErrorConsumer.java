/*
 * Consumer that casts each value to Throwable and passes it with the captured presenter to
 * BaseCartPresenter.handleError.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import io.reactivex.functions.Consumer;

class CartErrorConsumer implements Consumer {
    private final BaseCartPresenter presenter;

    public CartErrorConsumer(final BaseCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final Object o) {
        BaseCartPresenter.handleError(this.presenter, (Throwable) o);
    }
}
