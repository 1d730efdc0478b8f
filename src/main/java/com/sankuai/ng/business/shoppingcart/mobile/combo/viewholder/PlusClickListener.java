/*
 * Click listener fixed to one holder and the item it was built for. onClick passes that item and
 * the clicked view to the holder's onPlusClick; the holder attaches it to its plus button.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.viewholder;

import android.view.View;

import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboItemVo;

class PlusClickListener implements View.OnClickListener {

    private final ComboGoodsViewHolder holder;
    private final ComboItemVo item;

    public PlusClickListener(ComboGoodsViewHolder holder, ComboItemVo item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.onPlusClick(item, v);
    }
}
