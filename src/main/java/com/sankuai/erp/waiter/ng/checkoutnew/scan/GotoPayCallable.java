/*
 * Callable that returns the value of _lambda$gotoPay$342$QrScanPlusActivity for the order id fixed
 * at construction, so every run of call uses the same id.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.Callable;

/**
 * Background job of the gotoPay flow.
 */
public final class GotoPayCallable implements Callable{   public static ChangeQuickRedirect changeQuickRedirect;

    private final QrScanPlusActivity activity;

    /**
     * Fixed per instance; each order needs its own callable.
     */
    private final long orderId;

    public GotoPayCallable(QrScanPlusActivity activity, long orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public Object call() throws Exception {
        // A result from accessDispatch is returned directly and the activity is not called;
        // exceptions from the activity method propagate, since call declares throws Exception.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20a7a63242343575334e861371af7a4c", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20a7a63242343575334e861371af7a4c", new Class[0], Object.class);
        }
        return this.activity._lambda$gotoPay$342$QrScanPlusActivity(this.orderId);
    }
}
