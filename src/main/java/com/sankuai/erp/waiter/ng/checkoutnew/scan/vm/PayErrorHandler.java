/*
 * Rx error callback that forwards a failure to ScanPayViewModel.onPayError, together with the
 * order, SDK parameters and timestamp captured when the handler was built. Because those values
 * are final, an instance reports the same order and time for every error it receives.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import rx.functions.Action1;

public final class PayErrorHandler implements Action1<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final ScanPayViewModel viewModel;
    private final OrderTO order;
    private final OnlinePaySdkParam sdkParam;
    /**
     * Timestamp supplied by the creator and passed unchanged to onPayError; no clock is read here.
     */
    private final long timestamp;

    public PayErrorHandler(ScanPayViewModel viewModel, OrderTO order, OnlinePaySdkParam sdkParam,
                           long timestamp) {
        this.viewModel = viewModel;
        this.order = order;
        this.sdkParam = sdkParam;
        this.timestamp = timestamp;
    }

    @Override
    public void call(Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "defa1a29cb915d646926b87b8c17ad99", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "defa1a29cb915d646926b87b8c17ad99", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The item is cast to Throwable, so any other type throws ClassCastException before
        // onPayError runs. A null passes the cast.
        viewModel.onPayError(order, sdkParam, timestamp, (Throwable) throwable);
    }
}
