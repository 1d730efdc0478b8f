/*
 * Lets a cart title row call the fragment's reloadCart, which opens campaign choice.
 */
package com.sankuai.ng.business.shoppingcart.pad.cart;

import rx.functions.Action0;

class CartReloadAction implements Action0 {
    private final ShoppingCartFragment fragment;

    public CartReloadAction(ShoppingCartFragment fragent) {
        fragment = fragent;
    }
    @Override
    public void call() {
        fragment.reloadCart();
    }
}
