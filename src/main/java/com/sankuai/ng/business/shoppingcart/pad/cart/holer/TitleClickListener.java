/*
 * Forwards a click on the header's extra label to CartTitleViewHolder.onTitleClick, which runs the
 * holder's action.
 */
package com.sankuai.ng.business.shoppingcart.pad.cart.holer;

import android.view.View;

class TitleClickListener implements View.OnClickListener {
    private final CartTitleViewHolder holder;

    public TitleClickListener(CartTitleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.onTitleClick(view);
    }
}
