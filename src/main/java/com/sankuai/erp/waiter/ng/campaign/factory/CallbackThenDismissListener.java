package com.sankuai.erp.waiter.ng.campaign.factory;

import android.app.Dialog;

import com.sankuai.erp.waiter.ng.campaign.view.CampaignDialog.DialogListener;

/**
 * Passes the dialog action to the notifier's onChangeNoticeConfirm, which decides what happens and
 * in which order.
 */
public final class CallbackThenDismissListener implements DialogListener {
    private final OrderPriceCalculator delegate;

    public CallbackThenDismissListener(OrderPriceCalculator delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDialogAction(Dialog dialog) {
        delegate.onChangeNoticeConfirm(dialog);
    }
}
