/*
 * Handles errors from a VIP payment. It keeps a VipPrePayReq, a vip id and an amount, and for each
 * Throwable calls _lambda$vipPay$300$CheckoutActivity on the activity with them. The failure is
 * thus handled with the request object the action was built with.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;

public final class VipPayErrorAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CheckoutActivity activity;
    /**
     * Stored by reference; the activity receives the same request object the caller gave, with no
     * copy made here.
     */
    private final VipPrePayReq prePayReq;
    private final long vipId;
    private final long amount;

    public VipPayErrorAction(final CheckoutActivity activity, final VipPrePayReq prePayReq, final long vipId, final long amount) {
        this.activity = activity;
        this.prePayReq = prePayReq;
        this.vipId = vipId;
        this.amount = amount;
    }

    @Override
    public void call(final Object error) {
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "d1aff712eef3b20def9d564bd70a920d",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "d1aff712eef3b20def9d564bd70a920d",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // Only a Throwable passes the cast; when a patch is installed, the activity method is not
        // called.
        activity._lambda$vipPay$300$CheckoutActivity(this.prePayReq, this.vipId, this.amount, (Throwable) error);
    }
}
