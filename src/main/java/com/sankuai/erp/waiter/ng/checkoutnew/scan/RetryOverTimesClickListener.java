/*
 * Forwards a click on the retry-over-times dialog's view to
 * _lambda$onRetryOverTimesDialog$339$QrScanPlusActivity, passing only the clicked view and holding
 * no state besides the activity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click listener of the retry-over-times dialog.
 */
public final class RetryOverTimesClickListener implements View.OnClickListener{   public static ChangeQuickRedirect changeQuickRedirect;

    private final QrScanPlusActivity activity;

    public RetryOverTimesClickListener(QrScanPlusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A true PatchProxy.isSupport result routes the click to accessDispatch, and the else
        // branch with the activity call is skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d225faead126cb44e84a9c3443bad757", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d225faead126cb44e84a9c3443bad757", new Class[]{View.class}, Void.TYPE);
        } else {
            this.activity._lambda$onRetryOverTimesDialog$339$QrScanPlusActivity(view);
        }
    }
}
