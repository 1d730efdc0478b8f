/*
 * Sends a click on a row's promotion additional view to its ClickableGoodsAdapter, which forwards
 * it if a listener is set.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.adapter;

import android.view.View;

class ClickableAdapterForwarder implements View.OnClickListener {
    private final ClickableGoodsAdapter owner;

    public ClickableAdapterForwarder(ClickableGoodsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dispatchAdditionalClick(v);
    }
}
