/*
 * Consumer that casts each value to Integer and passes it with the captured presenter to
 * BaseCartPresenter.handleCount.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import io.reactivex.functions.Consumer;

class CartCountConsumer implements Consumer {
    private final BaseCartPresenter presenter;

    public CartCountConsumer(final BaseCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final Object o) {
        BaseCartPresenter.handleCount(this.presenter, (Integer) o);
    }
}
