/*
 * Click listener fixed to one holder and the item it was built for. onClick passes that item and
 * the clicked view to the holder's onEditClick; the holder attaches it to its minus button.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.viewholder;

import android.view.View;

import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboItemVo;

class EditClickListener implements View.OnClickListener {

    private final ComboGoodsViewHolder holder;
    private final ComboItemVo item;

    public EditClickListener(ComboGoodsViewHolder holder, ComboItemVo item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.onEditClick(item, v);
    }
}
