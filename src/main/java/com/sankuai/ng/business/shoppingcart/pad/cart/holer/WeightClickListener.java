/*
 * Forwards a click on the weight box to the holder's onItemClick, which reports that row's goods
 * to the cart listener.
 */
package com.sankuai.ng.business.shoppingcart.pad.cart.holer;

import android.view.View;

class WeightClickListener implements View.OnClickListener {
    private final CartCountGoodsViewHolder holder;

    public WeightClickListener(CartCountGoodsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.onItemClick(view);
    }
}
