/*
 * Forwards a click on the error dialog's action view to QrScanPlusActivity, together with the
 * ErrorDesc captured when the listener was built, unless PatchProxy handles the call first.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.checkoutnew.scan.entity.ErrorDesc;

/**
 * Click listener for the action of the error dialog.
 */
public final class ErrorDialogActionClickListener implements View.OnClickListener{   public static ChangeQuickRedirect changeQuickRedirect;

    private final QrScanPlusActivity activity;

    /**
     * The same ErrorDesc is passed on every click, so one listener always reports the error it was
     * created for.
     */
    private final ErrorDesc errorDesc;

    public ErrorDialogActionClickListener(QrScanPlusActivity activity, ErrorDesc errorDesc) {
        this.activity = activity;
        this.errorDesc = errorDesc;
    }

    @Override
    public void onClick(View view) {
        // If PatchProxy.isSupport returns true for this method through changeQuickRedirect,
        // accessDispatch handles the click and the activity method is skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "cf7f3d8e8600820f4442e52a93841605", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "cf7f3d8e8600820f4442e52a93841605", new Class[]{View.class}, Void.TYPE);
        } else {
            this.activity._lambda$onErrorDialogAction$341$QrScanPlusActivity(this.errorDesc, view);
        }
    }
}
