/*
 * RxJava 1 Action0 that calls _lambda$refreshOrder$289$CheckoutActivity on the captured activity.
 * RefreshOrderMapper, RefreshOrderSuccessAction and RefreshOrderErrorAction forward the 290, 291
 * and 292 methods of the same family.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public  final class RefreshOrderAction implements Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final CheckoutActivity activity;

    public RefreshOrderAction(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6589a195d0de3d05e39b07a8c559cbeb",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6589a195d0de3d05e39b07a8c559cbeb", new Class[0],
                    void.class);
            return;
        }
        // No value is captured or passed, so repeated calls all trigger the same activity method.
        activity._lambda$refreshOrder$289$CheckoutActivity();
    }
}
