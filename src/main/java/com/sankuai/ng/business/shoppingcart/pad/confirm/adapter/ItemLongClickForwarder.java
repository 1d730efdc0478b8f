/*
 * Passes a row's long click to its owning ConfirmGoodsAdapter and returns the listener's result,
 * which Android reads as "consumed".
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.adapter;

import android.view.View;

class ItemLongClickForwarder implements View.OnLongClickListener {
    private final ConfirmGoodsAdapter owner;

    public ItemLongClickForwarder(ConfirmGoodsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        return owner.dispatchItemLongClick(v);
    }
}
