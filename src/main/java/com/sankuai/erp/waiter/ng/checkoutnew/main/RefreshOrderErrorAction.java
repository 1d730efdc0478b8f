/*
 * RxJava 1 Action1 for a failed order refresh. The received value is cast to Throwable and
 * forwarded to _lambda$refreshOrder$292$CheckoutActivity, unless a Robust patch takes the call
 * first.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public  final class RefreshOrderErrorAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final CheckoutActivity activity;

    public RefreshOrderErrorAction(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final Object msg) {
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "d52c594fa42e911ef3700010dd972773",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "d52c594fa42e911ef3700010dd972773",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // Any value that is not a Throwable throws ClassCastException here, so this action is only
        // for error values.
        activity._lambda$refreshOrder$292$CheckoutActivity((Throwable) msg);
    }
}
