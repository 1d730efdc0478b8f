/*
 * RxJava 1 error handler for the offline save flow. It forwards the captured order,
 * AccountingPayReq and amount, followed by the received Throwable, to
 * _lambda$payOfflineSave$268$CheckoutActivity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayReq;

public final class OfflineSaveErrorCallback implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final CheckoutActivity activity;

    private final Order order;
    /**
     * Only the reference is held, so changes made to the request elsewhere before this runs are
     * visible to the activity method.
     */
    private final AccountingPayReq payReq;

    private final long payAmount;

    public OfflineSaveErrorCallback(CheckoutActivity checkoutActivity, Order order, AccountingPayReq accountingPayReq, long payAmount) {
        this.activity = checkoutActivity;
        this.order = order;
        this.payReq = accountingPayReq;
        this.payAmount = payAmount;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "2684765960c526b4e95fde9d64eb498e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "2684765960c526b4e95fde9d64eb498e", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Mirrors OfflineSaveSuccessCallback, with a Throwable in the last position instead of
            // an AccountingPayResp.
            activity._lambda$payOfflineSave$268$CheckoutActivity(order, payReq, payAmount, (Throwable) obj);
        }
    }
}
