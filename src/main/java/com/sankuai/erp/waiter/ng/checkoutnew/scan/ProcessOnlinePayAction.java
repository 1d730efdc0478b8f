/*
 * Rx Action0 that runs _lambda$processOnlinePay$352$QrScanPlusActivity on the held activity each
 * time it is invoked; it carries no other state.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

/**
 * Rx action run during the processOnlinePay flow.
 */
public final class ProcessOnlinePayAction implements Action0{   public static ChangeQuickRedirect changeQuickRedirect;

    private final QrScanPlusActivity activity;

    public ProcessOnlinePayAction(QrScanPlusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        // The PatchProxy check comes first; a true result routes the call to accessDispatch and
        // the activity method is not run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1c2fa6ed22932decd5972e0129ec961", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1c2fa6ed22932decd5972e0129ec961", new Class[0], Void.TYPE);
        } else {
            this.activity._lambda$processOnlinePay$352$QrScanPlusActivity();
        }
    }
}
