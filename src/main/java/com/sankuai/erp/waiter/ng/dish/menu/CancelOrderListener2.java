/*
 * Bridges the cancel-order dialog's confirm event to the activity: the clicked view and the
 * entered reason are passed unchanged to _lambda$showCancelOrderDialog$656$DishBaseMvpActivity on
 * the held activity.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.view.View;

import com.sankuai.erp.waiter.ng.widget.dialog.CancelOrderDialog;

public final class CancelOrderListener2 implements CancelOrderDialog.OnCancelConfirmListener {

    private final DishBaseMvpActivity activity;

    public CancelOrderListener2(DishBaseMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(View view, String cancelOrderReason) {
        this.activity._lambda$showCancelOrderDialog$656$DishBaseMvpActivity(view, cancelOrderReason);
    }

}
