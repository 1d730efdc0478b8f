/*
 * The success counterpart of VipPayErrorAction. Using the same kind of captured request, vip id
 * and amount, it forwards each Integer result to _lambda$vipPay$298$CheckoutActivity on the
 * activity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;

public final class VipPaySuccessAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CheckoutActivity activity;
    private final VipPrePayReq prePayReq;
    private final long vipId;
    /**
     * Fixed at construction, so every result delivered to this instance is paired with this
     * amount.
     */
    private final long amount;

    public VipPaySuccessAction(final CheckoutActivity activity, final VipPrePayReq prePayReq, final long vipId, final long amount) {
        this.activity = activity;
        this.prePayReq = prePayReq;
        this.vipId = vipId;
        this.amount = amount;
    }

    @Override
    public void call(final Object result) {
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "601c47f516337bfa80e1cda55800646a",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "601c47f516337bfa80e1cda55800646a",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // The cast is to Integer, so a null result reaches the activity as null and a Long throws
        // ClassCastException.
        activity._lambda$vipPay$298$CheckoutActivity(this.prePayReq, this.vipId, this.amount, (Integer) result);
    }
}
