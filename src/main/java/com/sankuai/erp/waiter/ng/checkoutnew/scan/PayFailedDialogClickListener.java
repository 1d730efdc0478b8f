/*
 * Forwards a click on the pay-failed dialog's view to QrScanPlusActivity, together with the
 * PayContext supplied at construction.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.checkoutnew.scan.entity.PayContext;

/**
 * Click listener of the pay-failed dialog.
 */
public final class PayFailedDialogClickListener implements View.OnClickListener{   public static ChangeQuickRedirect changeQuickRedirect;

    private final QrScanPlusActivity activity;

    /**
     * Fixed per listener, so every click reports the PayContext the listener was built with, even
     * if the activity's state has changed since.
     */
    private final PayContext payFailedInfo;

    public PayFailedDialogClickListener(QrScanPlusActivity activity, PayContext payFailedInfo) {
        this.activity = activity;
        this.payFailedInfo = payFailedInfo;
    }

    @Override
    public void onClick(View view) {
        // When PatchProxy supports this method, accessDispatch handles the click and the activity
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "78644141f4813719b4d42d570744a0d8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "78644141f4813719b4d42d570744a0d8", new Class[]{View.class}, Void.TYPE);
        } else {
            // The PayContext goes first and the clicked view second, matching the activity
            // method's parameter order.
            this.activity._lambda$onPayFailedDialog$340$QrScanPlusActivity(this.payFailedInfo, view);
        }
    }
}
