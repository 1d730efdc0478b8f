/*
 * Binds an order id to a CancelOrderDialog confirm callback, so confirming forwards that id, the
 * clicked view and the reason to _lambda$showOrderCancel$68$OrderActivity.
 */
package com.sankuai.erp.waiter.ng.order;

import android.view.View;

import com.sankuai.erp.waiter.ng.widget.dialog.CancelOrderDialog;

public final class CancelOrderListener implements CancelOrderDialog.OnCancelConfirmListener {
    private final OrderActivity activity;
    /**
     * Fixed when the listener is built; the dialog supplies only the view and reason.
     */
    private final String orderId;

    public CancelOrderListener(OrderActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onConfirm(View view, String reason) {
        activity._lambda$showOrderCancel$68$OrderActivity(orderId, view, reason);
    }

}
