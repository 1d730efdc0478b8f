/*
 * RxJava 1 success handler that forwards each Integer it receives, after the captured order,
 * OfflineVoucherPayCancelReq and order id, to _lambda$payVoucherCancel$270$CheckoutActivity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayCancelReq;

public final class VoucherCancelSuccessCallback implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final CheckoutActivity activity;
    private final Order order;
    /**
     * Reference to the cancel request built by the caller, passed on as is without a copy.
     */
    private final OfflineVoucherPayCancelReq cancelReq;

    private final long orderId;

    public VoucherCancelSuccessCallback(CheckoutActivity checkoutActivity, Order order, OfflineVoucherPayCancelReq offlineVoucherPayCancelReq, long orderId) {
        this.activity = checkoutActivity;
        this.order = order;
        this.cancelReq = offlineVoucherPayCancelReq;
        this.orderId = orderId;
    }

    @Override
    public void call(Object obj) {
        // If isSupport returns true for this call, accessDispatch runs and the activity is not
        // called.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "a3fa8a48a8bf9434701cc167b6bda266", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "a3fa8a48a8bf9434701cc167b6bda266", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Integer cast; any other emitted type throws ClassCastException.
            activity._lambda$payVoucherCancel$270$CheckoutActivity(order, cancelReq, orderId, (Integer) obj);
        }
    }
}
