/*
 * Rx success callback that hands each emitted result to ScanPayViewModel.onPaySuccess, together
 * with the order and timestamp fixed at construction. PayErrorHandler takes the same order and
 * timestamp for onPayError, so building both from one attempt's values gives both paths the same
 * context.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import rx.functions.Action1;

public final class PayResultHandler implements Action1<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final ScanPayViewModel viewModel;
    private final OrderTO order;
    /**
     * Passed unchanged to onPaySuccess; nothing here reads the clock.
     */
    private final long timestamp;

    public PayResultHandler(ScanPayViewModel viewModel, OrderTO order, long timestamp) {
        this.viewModel = viewModel;
        this.order = order;
        this.timestamp = timestamp;
    }

    @Override
    public void call(Object result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "422085c6b6e470f4dae177187c5ef69e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "422085c6b6e470f4dae177187c5ef69e", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The emitted item must be an OnlinePayResp or null. Any other type throws
        // ClassCastException before onPaySuccess is called.
        viewModel.onPaySuccess(order, timestamp, (OnlinePayResp) result);
    }
}
