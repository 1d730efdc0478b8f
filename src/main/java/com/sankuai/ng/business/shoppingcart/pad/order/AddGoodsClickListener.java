/*
 * Passes taps on the add-goods button to OrderDetailFragment.onAddGoodsClicked. It is attached
 * only when the presenter calls showEmpty.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import android.view.View;

/**
 * @see OrderDetailFragment#onAddGoodsClicked(android.view.View)
 */
class AddGoodsClickListener implements View.OnClickListener {
    private final OrderDetailFragment fragment;

    public AddGoodsClickListener(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onAddGoodsClicked(v);
    }
}
