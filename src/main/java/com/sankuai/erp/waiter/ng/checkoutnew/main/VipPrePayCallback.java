/*
 * RxJava 1 Action1 that holds a VipPrePayReq and a Throwable captured at construction. It forwards
 * both, with each Boolean it receives, to _lambda$null$299$CheckoutActivity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;

public final class VipPrePayCallback implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final VipPrePayReq request;

    /**
     * An error captured when this callback is built, not one delivered by the stream, which
     * supplies only the Boolean.
     */
    private final Throwable error;
    private final CheckoutActivity activity;

    public VipPrePayCallback(CheckoutActivity checkoutActivity, VipPrePayReq vipPrePayReq, Throwable error) {
        this.activity = checkoutActivity;
        this.request = vipPrePayReq;
        this.error = error;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "a647b22e19d2ec346eade19195d08d41", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "a647b22e19d2ec346eade19195d08d41", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Arguments go in as request, stored error, then the emitted Boolean, which differs
            // from the constructor's parameter order.
            activity._lambda$null$299$CheckoutActivity(request, error, (Boolean) obj);
        }
    }
}
