/*
 * ObservableOnSubscribe that holds a cart, a function and a value, and on each subscription passes
 * all three, plus that subscriber's emitter, to ShoppingCartCore.access$17600. That method decides
 * what is emitted and when, and every subscriber triggers a fresh call.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

final class ValueMappingSubscription implements ObservableOnSubscribe {
    private final ShoppingCartCore cart;
    private final Function function;
    private final Object value;

    private ValueMappingSubscription(ShoppingCartCore cart, Function function, Object value) {
        this.cart = cart;
        this.function = function;
        this.value = value;
    }

    public static ObservableOnSubscribe create(ShoppingCartCore cart, Function function, Object value) {
        return new ValueMappingSubscription(cart, function, value);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        ShoppingCartCore.access$17600(cart, function, value, emitter);
    }
}
