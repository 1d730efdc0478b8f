/*
 * Singleton Consumer that casts each emitted item to Boolean and passes it to
 * ShoppingCartCore.access$16500; it keeps no state between items.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import io.reactivex.functions.Consumer;

final class CartFlagConsumer implements Consumer {
    private static final CartFlagConsumer INSTANCE = new CartFlagConsumer();

    private CartFlagConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object valid) throws Exception {
        ShoppingCartCore.access$16500((Boolean)valid);
    }
}
