/*
 * Connects the order-success dialog to the confirm fragment: when the dialog dismisses itself, it
 * triggers jumpToOrderDetail, which routes to checkout and closes the screen.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm;

import com.sankuai.ng.business.shoppingcart.pad.confirm.dialog.OrderSuccessDialogFragment;

class ConfirmDialogCallback implements OrderSuccessDialogFragment.OrderSuccessListener {
    private final OrderConfirmFragment fragment;

    public ConfirmDialogCallback(OrderConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAutoDismiss() {
        fragment.jumpToOrderDetail();
    }
}
