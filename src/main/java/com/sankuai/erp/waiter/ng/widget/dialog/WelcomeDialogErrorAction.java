/*
 * Delivers a Throwable to WelcomeDialogConfirmListener.onConfirmError as an RxJava Action1, unless
 * PatchProxy reports a redirect for this method. It is the error-side partner of
 * WelcomeDialogBooleanAction.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class WelcomeDialogErrorAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The owner is fixed at construction, so errors always reach the owner this action was created
     * with.
     */
    private final WelcomeDialogConfirmListener owner;

    public WelcomeDialogErrorAction(WelcomeDialogConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "64a42733470468da6d9938ff09e32c2e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "64a42733470468da6d9938ff09e32c2e", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The value is cast to Throwable, and any other type throws ClassCastException.
            owner.onConfirmError((Throwable) obj);
        }
    }
}
