package com.sankuai.erp.waiter.ng.campaign.factory;

import android.app.Dialog;

import com.sankuai.erp.waiter.ng.campaign.view.CampaignDialog.DialogListener;

/**
 * Stateless, so one shared INSTANCE serves every dialog. It only calls onTransferCancel.
 */
public final class DefaultDialogListener implements DialogListener {
    public static final DialogListener INSTANCE = new DefaultDialogListener();

    @Override
    public void onDialogAction(Dialog dialog) {
        OrderPriceCalculator.onTransferCancel(dialog);
    }
}
