/*
 * Adapts ShoppingCartCore.access$15600 to ObservableOnSubscribe: each subscription calls it with
 * the stored cart, the untyped items list and that subscriber's emitter, so the call repeats for
 * every subscriber.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

final class CartSubscription implements ObservableOnSubscribe {
    private final ShoppingCartCore cart;
    private final List items;

    private CartSubscription(ShoppingCartCore cart, List items) {
        this.cart = cart;
        this.items = items;
    }

    public static ObservableOnSubscribe create(ShoppingCartCore cart, List items) {
        return new CartSubscription(cart, items);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        ShoppingCartCore.access$15600(cart, items, emitter);
    }
}
