/*
 * Click handler for the discount tip bar, set in showDiscountTip; it calls onReloadClicked on the
 * fragment.
 */
package com.sankuai.ng.business.shoppingcart.pad.cart;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    private final ShoppingCartFragment fragment;

    public ReloadClickListener(ShoppingCartFragment fragent) {
        fragment = fragent;
    }
    @Override
    public void onClick(View v) {
        fragment.onReloadClicked(v);
    }
}
