/*
 * RxJava 1 Action1 for the error side of the member card refresh. The received value is cast to
 * Throwable and forwarded to _lambda$refreshMemberCardInfo$295$CheckoutActivity, unless a Robust
 * patch handles the call.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public  final class RefreshMemberCardErrorAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final CheckoutActivity activity;

    public RefreshMemberCardErrorAction(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final Object msg) {
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "1340a3e16641bcf2af4358065ab35a00",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "1340a3e16641bcf2af4358065ab35a00",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // Only Throwable values are valid; any other type throws ClassCastException before the
        // activity sees it, while a null passes through.
        activity._lambda$refreshMemberCardInfo$295$CheckoutActivity((Throwable) msg);
    }
}
