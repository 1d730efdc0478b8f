/*
 * RxJava 1 Action0 that calls _lambda$vipPay$297$CheckoutActivity on the activity it was built
 * with; a registered Robust patch runs in place of that call.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public  final class VipPayAction implements Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final CheckoutActivity activity;

    public VipPayAction(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6bb26293ac82c34762b354390fc13d0",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6bb26293ac82c34762b354390fc13d0", new Class[0],
                    void.class);
            return;
        }
        // No arguments are captured, so each call repeats the same activity method on the same
        // activity.
        activity._lambda$vipPay$297$CheckoutActivity();
    }
}
