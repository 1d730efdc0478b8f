/*
 * RxJava 1 success handler paired with OfflineSaveErrorCallback. It holds an order, an
 * AccountingPayReq and an amount, and hands them, with each AccountingPayResp emitted, to
 * _lambda$payOfflineSave$267$CheckoutActivity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayReq;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayResp;

public final class OfflineSaveSuccessCallback implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final CheckoutActivity activity;

    private final Order order;

    private final AccountingPayReq payReq;
    /**
     * Primitive long, so the value is fixed when the callback is created.
     */
    private final long payAmount;

    public OfflineSaveSuccessCallback(CheckoutActivity checkoutActivity, Order order, AccountingPayReq accountingPayReq, long payAmount) {
        this.activity = checkoutActivity;
        this.order = order;
        this.payReq = accountingPayReq;
        this.payAmount = payAmount;
    }

    @Override
    public void call(Object obj) {
        // A true result from PatchProxy.isSupport sends the call to accessDispatch and skips the
        // forward below.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "332eeba92c0b4b22280948e514d8cd63", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "332eeba92c0b4b22280948e514d8cd63", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Any item that is not an AccountingPayResp or null throws ClassCastException here.
            activity._lambda$payOfflineSave$267$CheckoutActivity(order, payReq, payAmount, (AccountingPayResp) obj);
        }
    }
}
