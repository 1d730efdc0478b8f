/*
 * RxJava 2 Consumer that casts each accepted value to Integer and passes it to
 * _lambda$observerToRefreshOrder$288$CheckoutActivity on the captured activity, unless a Robust
 * patch handles accept first.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public  final class RefreshOrderObserver implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final CheckoutActivity activity;

    public RefreshOrderObserver(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(final Object msg) throws Exception {
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "cdf3cd03863f3746d67219b0946f478a",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "cdf3cd03863f3746d67219b0946f478a",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // The cast accepts only Integer; the boxed value, or a null, goes on to the activity as
        // is.
        activity._lambda$observerToRefreshOrder$288$CheckoutActivity((Integer) msg);
    }
}
