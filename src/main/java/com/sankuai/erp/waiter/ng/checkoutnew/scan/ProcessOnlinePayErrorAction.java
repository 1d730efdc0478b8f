/*
 * Rx Action1 for failures of processOnlinePay: it casts the value to Throwable and passes it, with
 * the order id fixed at construction, to _lambda$processOnlinePay$354$QrScanPlusActivity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Hands an online payment error back to the activity.
 */
public final class ProcessOnlinePayErrorAction implements Action1{   public static ChangeQuickRedirect changeQuickRedirect;

    private final QrScanPlusActivity activity;

    private final long orderId;

    public ProcessOnlinePayErrorAction(QrScanPlusActivity activity, long orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void call(Object o) {
        // A true isSupport result sends the call to accessDispatch instead of the activity.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "5d012973af147d669022462d9a59a08c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "5d012973af147d669022462d9a59a08c", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Non-Throwable input throws ClassCastException here; null is passed through to the
            // activity as is.
            this.activity._lambda$processOnlinePay$354$QrScanPlusActivity(this.orderId, (Throwable) o);
        }
    }
}
