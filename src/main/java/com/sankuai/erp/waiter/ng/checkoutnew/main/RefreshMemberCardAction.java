/*
 * RxJava 1 Action0 that forwards a no-argument call to
 * _lambda$refreshMemberCardInfo$293$CheckoutActivity. Its siblings RefreshMemberCardSuccessAction
 * and RefreshMemberCardErrorAction forward the 294 and 295 methods of the same family.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public  final class RefreshMemberCardAction implements Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final CheckoutActivity activity;

    public RefreshMemberCardAction(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "efd965b5f492511fe7275df7c34404b5",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efd965b5f492511fe7275df7c34404b5", new Class[0],
                    void.class);
            return;
        }
        // Nothing is passed, so the outcome rests on the activity's own state alone.
        activity._lambda$refreshMemberCardInfo$293$CheckoutActivity();
    }
}
