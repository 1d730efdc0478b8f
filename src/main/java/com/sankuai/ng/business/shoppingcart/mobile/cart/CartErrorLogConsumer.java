/*
 * Stateless consumer, shared through INSTANCE, that casts each value to Throwable and passes it to
 * BaseCartPresenter.logError.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import io.reactivex.functions.Consumer;

class CartErrorLogConsumer implements Consumer {
    public static final CartErrorLogConsumer INSTANCE = new CartErrorLogConsumer();

    public CartErrorLogConsumer() {
        super();
    }

    @Override
    public void accept(final Object o) {
        BaseCartPresenter.logError((Throwable) o);
    }
}
