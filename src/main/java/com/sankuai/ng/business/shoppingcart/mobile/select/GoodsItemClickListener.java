/*
 * Click on an enabled goods row: toggles that item through GoodsViewHolder.onItemClicked.
 */
package com.sankuai.ng.business.shoppingcart.mobile.select;

import android.view.View;

import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;

class GoodsItemClickListener implements View.OnClickListener {
    /**
     * The holder and item are fixed when the listener is built, so each bound row needs its own
     * listener. A listener kept across rebinds would toggle the item it captured first.
     */
    private final GoodsViewHolder holder;
    private final BatchSelectGoodsItem item;

    GoodsItemClickListener(GoodsViewHolder holder, BatchSelectGoodsItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Hands both the captured item and the clicked view to the holder. The listener keeps no
        // selection state of its own.
        this.holder.onItemClicked(this.item, view);
    }
}
