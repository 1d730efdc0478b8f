/*
 * Passes a row's click to its owning ConfirmGoodsAdapter, which adds the position and calls the
 * item click listener.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.adapter;

import android.view.View;

class ItemClickForwarder implements View.OnClickListener {
    private final ConfirmGoodsAdapter owner;

    public ItemClickForwarder(ConfirmGoodsAdapter confirmGoodsAdapter) {
        this.owner = confirmGoodsAdapter;
    }

    @Override
    public void onClick(View v) {
        owner.dispatchItemClick(v);
    }
}
