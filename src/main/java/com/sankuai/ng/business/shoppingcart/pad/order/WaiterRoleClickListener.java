/*
 * Passes taps on the waiter option to ChooseAddGoodsRoleDialogFragment.onWaiterClicked. It holds
 * the dialog for as long as the listener is attached.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import android.view.View;

/**
 * @see ChooseAddGoodsRoleDialogFragment#onWaiterClicked(android.view.View)
 */
class WaiterRoleClickListener implements View.OnClickListener {
    /**
     * The reference is final and must be non-null when clicked, or onClick throws.
     */
    private final ChooseAddGoodsRoleDialogFragment fragment;

    public WaiterRoleClickListener(ChooseAddGoodsRoleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onWaiterClicked(v);
    }
}
