/*
 * Click handler for the gift layout, attached in showOrder; it calls the fragment's
 * onGiftLayoutClicked.
 */
package com.sankuai.ng.business.shoppingcart.pad.cart;

import android.view.View;

class GiftLayoutClickListener implements View.OnClickListener {
    private final ShoppingCartFragment fragment;

    public GiftLayoutClickListener(ShoppingCartFragment fragent) {
        fragment = fragent;
    }
    @Override
    public void onClick(View v) {
        fragment.onGiftLayoutClicked(v);
    }
}
