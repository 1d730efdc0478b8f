package com.sankuai.erp.waiter.ng.campaign.factory;

import android.app.Dialog;

import com.sankuai.erp.waiter.ng.campaign.view.CampaignDialog.DialogListener;

/**
 * Passes the dialog action to the notifier's onCancelPackConfirm, which decides what happens and in
 * which order.
 */
public final class DismissThenNotifyListener implements DialogListener {
    private final OrderPriceCalculator delegate;

    public DismissThenNotifyListener(OrderPriceCalculator delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDialogAction(Dialog dialog) {
        delegate.onCancelPackConfirm(dialog);
    }
}
