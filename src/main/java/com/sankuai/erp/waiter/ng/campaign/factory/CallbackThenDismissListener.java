package com.sankuai.erp.waiter.ng.campaign.factory;

import android.app.Dialog;

import com.sankuai.erp.waiter.ng.campaign.view.CampaignDialog.DialogListener;

/**
 * Passes the dialog action to the notifier's callbackThenDismiss, which decides what happens and
 * in which order.
 */
public final class CallbackThenDismissListener implements DialogListener {
    private final CampaignChangeNotifier delegate;

    public CallbackThenDismissListener(CampaignChangeNotifier delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDialogAction(Dialog dialog) {
        delegate.callbackThenDismiss(dialog);
    }
}
