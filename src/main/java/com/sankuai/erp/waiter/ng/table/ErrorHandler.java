/*
 * Error callback that forwards each Throwable to the static TableListAdapter.logRefreshError; it
 * holds no state, so one instance is shared through the static field.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ErrorHandler implements Action1 {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Initialised in the static block when the class first loads, then reused by every pipeline
     * that references it.
     */
    public static final Action1 instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "62a69e656aeb81c9f9632aeed7225b4e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "62a69e656aeb81c9f9632aeed7225b4e", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new ErrorHandler();
        }
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "b568970a4e316896e2ffa9546baef7d7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "b568970a4e316896e2ffa9546baef7d7", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A static call, so this handler needs no adapter instance and is not tied to any
            // particular list.
            TableListAdapter.logRefreshError((Throwable) obj);
        }
    }
}
