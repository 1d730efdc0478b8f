/*
 * Adapts an RxJava 1 Action1 callback to the activity's cancel-table handler: each emitted value
 * is read as the Boolean outcome and passed to onCancelTableResult, unless a Robust patch takes
 * over call.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CancelTableAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final DishBaseActivity activity;

    public CancelTableAction(DishBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final Object o) {
        if (!PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "fdba5ab27bf837cc9e94482c6b755899", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // A non-Boolean value throws ClassCastException here; null passes the cast unchanged.
            activity.onCancelTableResult((Boolean) o);
        } else {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "fdba5ab27bf837cc9e94482c6b755899", new Class[]{Object.class}, Void.TYPE);
        }
    }

}
