/*
 * RxJava 1 Action1 for a successful order refresh. Each emitted value is cast to OrderTO and
 * forwarded to _lambda$refreshOrder$291$CheckoutActivity, together with the refreshFlag fixed at
 * construction.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import rx.functions.Action1;

public  final class RefreshOrderSuccessAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Final, so one action object passes the same flag on every call; a different flag needs a new
     * instance.
     */
    private final boolean refreshFlag;

    private final CheckoutActivity activity;

    public RefreshOrderSuccessAction(CheckoutActivity activity, boolean refreshFlag) {
        this.activity = activity;
        this.refreshFlag = refreshFlag;
    }

    @Override
    public void call(final Object msg) {
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "2d884b2d8e52d1cf94a092eff9403f5e",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "2d884b2d8e52d1cf94a092eff9403f5e",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // A value that is not an OrderTO throws ClassCastException here; a null passes the cast
        // and reaches the activity.
        activity._lambda$refreshOrder$291$CheckoutActivity(refreshFlag, (OrderTO) msg);
    }
}
