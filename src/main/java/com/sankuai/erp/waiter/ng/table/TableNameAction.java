/*
 * An rx Action1 that, for each emitted value, calls TableOperationManager.showSuccessToast with
 * the message fixed at construction and that value.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TableNameAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once, so every emission uses the same message.
     */
    private final String message;

    public TableNameAction(String message) {
        this.message = message;
    }

    @Override
    public void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "17c1e31c2ea3f70b2b7ee9318e2f3c4a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "17c1e31c2ea3f70b2b7ee9318e2f3c4a", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The emitted value is passed uncast, so this action accepts any type, and
        // showSuccessToast decides how to use it.
        TableOperationManager.showSuccessToast(message, o);
    }
}
