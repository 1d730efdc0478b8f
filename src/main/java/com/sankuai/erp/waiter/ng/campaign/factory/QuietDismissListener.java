package com.sankuai.erp.waiter.ng.campaign.factory;

import android.app.Dialog;

import com.sankuai.erp.waiter.ng.campaign.view.CampaignDialog.DialogListener;

/**
 * Stateless, so one shared INSTANCE serves every dialog. It only calls onCancelPackDismiss.
 */
public final class QuietDismissListener implements DialogListener {
    public static final DialogListener INSTANCE = new QuietDismissListener();

    @Override
    public void onDialogAction(Dialog dialog) {
        OrderPriceCalculator.onCancelPackDismiss(dialog);
    }
}
