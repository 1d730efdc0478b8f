/*
 * Rx Action0 that, each time it is invoked, runs _lambda$gotoPay$348$QrScanPlusActivity on the
 * activity it holds; it keeps no state besides that activity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

/**
 * Rx action run during the gotoPay flow.
 */
public final class GotoPayAction implements Action0{   public static ChangeQuickRedirect changeQuickRedirect;

    private final QrScanPlusActivity activity;

    public GotoPayAction(QrScanPlusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        // PatchProxy is checked first: when isSupport returns true, accessDispatch runs instead
        // and the activity call is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "828b7377c939e0136819cecf8fe0ec11", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "828b7377c939e0136819cecf8fe0ec11", new Class[0], Void.TYPE);
        } else {
            this.activity._lambda$gotoPay$348$QrScanPlusActivity();
        }
    }
}
