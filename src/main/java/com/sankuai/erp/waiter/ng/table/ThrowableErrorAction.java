/*
 * An rx Action1 that, for each emitted Throwable, calls TableOperationManager.showErrorToast with
 * the message captured at construction and that error.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ThrowableErrorAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once, so every error reported through this action carries the same message.
     */
    private final String message;

    public ThrowableErrorAction(String message) {
        this.message = message;
    }

    @Override
    public void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "5005f39dd0b87816137208e649705ee9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "5005f39dd0b87816137208e649705ee9", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A value that is not a Throwable fails the cast before showErrorToast is reached.
        TableOperationManager.showErrorToast(message, (Throwable) o);
    }
}
