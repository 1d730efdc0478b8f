/*
 * Forwards clicks on the discount detail button to OrderDiscountBlock.showDiscountDetail, passing
 * the clicked view and the fragment captured at bind time.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import android.view.View;

import com.sankuai.ng.business.shoppingcart.pad.confirm.OrderConfirmFragment;

class DiscountDetailClickListener implements View.OnClickListener {
    private final OrderDiscountBlock block;
    private final OrderConfirmFragment fragment;

    public DiscountDetailClickListener(OrderDiscountBlock block, OrderConfirmFragment fragment) {
        this.block = block;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.block.showDiscountDetail(fragment, v);
    }
}
