/*
 * Error callback for the deal-layer updates: casts whatever arrives to Throwable and shows it
 * through the waiter.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.handler;

import com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.CartWaiterContract;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer {
    private final CartWaiterContract.CartView waiter;

    public ErrorConsumer(CartWaiterContract.CartView waiter) {
        this.waiter = waiter;
    }

    @Override
    public void accept(Object e) {
        waiter.showError((Throwable) e);
    }
}
