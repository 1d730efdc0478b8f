/*
 * Makes WelcomeDialogConfirmListener.onConfirmSuccess usable as an RxJava Action1 by delivering a
 * Boolean result to it. WelcomeDialogErrorAction does the same for errors, so the two can serve as
 * a stream's success and error callbacks.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class WelcomeDialogBooleanAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each action has one owner, fixed when the action is built.
     */
    private final WelcomeDialogConfirmListener owner;

    public WelcomeDialogBooleanAction(WelcomeDialogConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "248101d4a74420bbdf0b9acaad30d997", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "248101d4a74420bbdf0b9acaad30d997", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Any value that is not a Boolean fails this cast with ClassCastException.
            owner.onConfirmSuccess((Boolean) obj);
        }
    }
}
