/*
 * RxJava 1 success handler that keeps an order, its AccountingPayReq and an amount. It forwards
 * each AccountingPayResp it receives, with those values, to
 * _lambda$payOfflineCancel$274$CheckoutActivity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayReq;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayResp;

public final class OfflineCancelSuccessCallback implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final CheckoutActivity activity;

    private final Order order;

    private final AccountingPayReq payReq;

    /**
     * Stored as a primitive long at construction, so later changes to the caller's variable are
     * not seen here.
     */
    private final long payAmount;

    public OfflineCancelSuccessCallback(CheckoutActivity checkoutActivity, Order order, AccountingPayReq accountingPayReq, long payAmount) {
        this.activity = checkoutActivity;
        this.order = order;
        this.payReq = accountingPayReq;
        this.payAmount = payAmount;
    }

    @Override
    public void call(Object obj) {
        // When isSupport returns true, accessDispatch runs in place of the forward and the
        // activity method is not called.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "f86a555dbb4cca4dd710b18ff990414e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "f86a555dbb4cca4dd710b18ff990414e", new Class[]{Object.class}, Void.TYPE);
        } else {
            activity._lambda$payOfflineCancel$274$CheckoutActivity(order, payReq, payAmount, (AccountingPayResp) obj);
        }
    }
}
