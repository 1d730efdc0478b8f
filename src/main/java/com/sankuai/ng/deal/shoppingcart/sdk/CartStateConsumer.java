/*
 * Singleton Consumer that casts each emitted item to Boolean and hands it to
 * ShoppingCartCore.access$15800; it returns nothing downstream.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import io.reactivex.functions.Consumer;

final class CartStateConsumer implements Consumer {
    private static final CartStateConsumer INSTANCE = new CartStateConsumer();

    private CartStateConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object flag) throws Exception {
        ShoppingCartCore.access$15800((Boolean)flag);
    }
}
