/*
 * Click listener fixed to one holder and the item it was built for. onClick passes that item and
 * the clicked view to the holder's onStatusClick; the holder attaches it to its status label.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.viewholder;

import android.view.View;

import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboItemVo;

class StatusClickListener implements View.OnClickListener {

    private final ComboGoodsViewHolder holder;
    private final ComboItemVo item;

    public StatusClickListener(ComboGoodsViewHolder holder, ComboItemVo item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.onStatusClick(item, v);
    }
}
