/*
 * Passes taps on any order goods item to OrderDetailFragment.onGoodsItemClick. That method checks
 * waiter mode and reads the IGoods from the view tag.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import android.view.View;

/**
 * @see OrderDetailFragment#onGoodsItemClick(android.view.View)
 */
class GoodsItemClickListener implements View.OnClickListener {
    private final OrderDetailFragment fragment;

    public GoodsItemClickListener(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onGoodsItemClick(v);
    }
}
