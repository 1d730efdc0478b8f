/*
 * Passes taps on the close icon to ChooseAddGoodsRoleDialogFragment.onCloseClicked, which only
 * dismisses and never notifies the role listener.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import android.view.View;

/**
 * @see ChooseAddGoodsRoleDialogFragment#onCloseClicked(android.view.View)
 */
class CloseRoleDialogClickListener implements View.OnClickListener {
    /**
     * The reference is final and must be non-null when clicked, or onClick throws.
     */
    private final ChooseAddGoodsRoleDialogFragment fragment;

    public CloseRoleDialogClickListener(ChooseAddGoodsRoleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onCloseClicked(v);
    }
}
