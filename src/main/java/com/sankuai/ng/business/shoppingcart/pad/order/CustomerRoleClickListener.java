/*
 * Passes taps on the customer option to ChooseAddGoodsRoleDialogFragment.onCustomerClicked. It
 * holds the dialog for as long as the listener is attached.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import android.view.View;

/**
 * @see ChooseAddGoodsRoleDialogFragment#onCustomerClicked(android.view.View)
 */
class CustomerRoleClickListener implements View.OnClickListener {
    /**
     * The reference is final and must be non-null when clicked, or onClick throws.
     */
    private final ChooseAddGoodsRoleDialogFragment fragment;

    public CustomerRoleClickListener(ChooseAddGoodsRoleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onCustomerClicked(v);
    }
}
