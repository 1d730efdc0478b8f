/*
 * RxJava 1 error handler for the offline cancel flow. It keeps the order, the AccountingPayReq and
 * a long amount, and passes them with the received Throwable to
 * _lambda$payOfflineCancel$275$CheckoutActivity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayReq;

public final class OfflineCancelErrorCallback implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final CheckoutActivity activity;

    private final Order order;

    private final AccountingPayReq payReq;

    /**
     * Held as a primitive long, so it is copied at construction and cannot be null.
     */
    private final long payAmount;

    public OfflineCancelErrorCallback(CheckoutActivity checkoutActivity, Order order, AccountingPayReq accountingPayReq, long payAmount) {
        this.activity = checkoutActivity;
        this.order = order;
        this.payReq = accountingPayReq;
        this.payAmount = payAmount;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "c65dbec4b7366fde5446fa4e6248065c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "c65dbec4b7366fde5446fa4e6248065c", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Arguments are in the same order as in OfflineCancelSuccessCallback, with the
            // Throwable in place of the AccountingPayResp.
            activity._lambda$payOfflineCancel$275$CheckoutActivity(order, payReq, payAmount, (Throwable) obj);
        }
    }
}
