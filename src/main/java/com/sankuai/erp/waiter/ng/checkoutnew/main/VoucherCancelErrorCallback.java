/*
 * RxJava 1 error handler for a voucher pay cancel. It forwards the captured order,
 * OfflineVoucherPayCancelReq and order id, followed by the received Throwable, to
 * _lambda$payVoucherCancel$271$CheckoutActivity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayCancelReq;

public final class VoucherCancelErrorCallback implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final CheckoutActivity activity;

    private final Order order;

    private final OfflineVoucherPayCancelReq cancelReq;

    /**
     * Stored separately from order as a primitive long; this class does not check that the two
     * refer to the same order.
     */
    private final long orderId;

    public VoucherCancelErrorCallback(CheckoutActivity checkoutActivity, Order order, OfflineVoucherPayCancelReq offlineVoucherPayCancelReq, long orderId) {
        this.activity = checkoutActivity;
        this.order = order;
        this.cancelReq = offlineVoucherPayCancelReq;
        this.orderId = orderId;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "aa8ca23978db8e48527a34c08e22cb2d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "aa8ca23978db8e48527a34c08e22cb2d", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Same leading arguments as VoucherCancelSuccessCallback, so both outcomes reach the
            // activity with the same context when both callbacks are built from the same values.
            activity._lambda$payVoucherCancel$271$CheckoutActivity(order, cancelReq, orderId, (Throwable) obj);
        }
    }
}
