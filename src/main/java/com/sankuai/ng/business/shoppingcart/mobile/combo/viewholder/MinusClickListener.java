/*
 * Click listener fixed to one holder and the item it was built for. onClick passes that item and
 * the clicked view to the holder's onMinusClick; the holder attaches it to the whole row view.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.viewholder;

import android.view.View;

import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboItemVo;

class MinusClickListener implements View.OnClickListener {

    private final ComboGoodsViewHolder holder;
    private final ComboItemVo item;

    public MinusClickListener(ComboGoodsViewHolder holder, ComboItemVo item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.onMinusClick(item, v);
    }
}
