/*
 * Rx Action1 for the error path: it takes one Object, casts it to Throwable and passes it, with
 * the order id stored at construction, to _lambda$gotoPay$350$QrScanPlusActivity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Hands an error of the gotoPay flow back to the activity.
 */
public final class GotoPayErrorAction implements Action1{   public static ChangeQuickRedirect changeQuickRedirect;

    private final QrScanPlusActivity activity;

    private final long orderId;

    public GotoPayErrorAction(QrScanPlusActivity activity, long orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void call(Object o) {
        // When PatchProxy reports support for this method, accessDispatch runs and the activity is
        // not reached.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "0e637c07a69623ad2d530d20165c1aeb", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "0e637c07a69623ad2d530d20165c1aeb", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A non-Throwable argument makes this cast throw ClassCastException; null passes the
            // cast unchanged.
            this.activity._lambda$gotoPay$350$QrScanPlusActivity(this.orderId, (Throwable) o);
        }
    }
}
