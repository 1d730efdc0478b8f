/*
 * Wraps ScanPayViewModel.payStep for a fixed order id so the step can be passed to any API that
 * accepts a Callable. The view model and id are captured in the constructor and are final.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.Callable;

public final class QueryPayCallable implements Callable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final ScanPayViewModel viewModel;
    private final String orderId;

    /**
     * Not gated by PatchProxy. It stores both arguments as given, including a null order id.
     */
    public QueryPayCallable(ScanPayViewModel viewModel, String orderId) {
        this.viewModel = viewModel;
        this.orderId = orderId;
    }

    @Override
    public Object call() throws Exception {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59b679288dba77c6c97b5513b142236d", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59b679288dba77c6c97b5513b142236d", new Class[0], Object.class);
        }
        // Runs on whichever thread invokes call. payStep's result, or any exception it throws,
        // goes straight back to that caller.
        return viewModel.payStep(orderId);
    }
}
