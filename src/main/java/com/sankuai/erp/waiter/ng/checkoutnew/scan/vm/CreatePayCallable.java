/*
 * Wraps a call to ScanPayViewModel.queryPayResultStep with a fixed OnlinePayData so the step can
 * be handed to any API that accepts a Callable. The view model and payload are captured once in
 * the constructor and are final.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.checkoutnew.scan.entity.OnlinePayData;

import java.util.concurrent.Callable;

public final class CreatePayCallable implements Callable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final ScanPayViewModel viewModel;
    private final OnlinePayData payData;

    /**
     * Not gated by PatchProxy. It only stores the two references, including nulls.
     */
    public CreatePayCallable(ScanPayViewModel viewModel, OnlinePayData payData) {
        this.viewModel = viewModel;
        this.payData = payData;
    }

    @Override
    public Object call() throws Exception {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f60ffb8c53ab531f845481894418b2c8", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f60ffb8c53ab531f845481894418b2c8", new Class[0], Object.class);
        }
        // Runs on whichever thread invokes call. The step's return value, or any exception it
        // throws, passes straight to that caller.
        return viewModel.queryPayResultStep(payData);
    }
}
