/*
 * Click handler for the clear-cart container, attached in showOrder, which calls the fragment's
 * onCartClearClicked.
 */
package com.sankuai.ng.business.shoppingcart.pad.cart;

import android.view.View;

class CartClearClickListener implements View.OnClickListener {
    private final ShoppingCartFragment fragment;

    public CartClearClickListener(ShoppingCartFragment fragent) {
        fragment = fragent;
    }

    @Override
    public void onClick(View v) {
        fragment.onCartClearClicked(v);
    }
}
