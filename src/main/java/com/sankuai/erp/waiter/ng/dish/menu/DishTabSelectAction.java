/*
 * An RxJava 1 Action1 forwards each emitted Integer position to onPositionSelected on the
 * DishActivity$4 object it was built with, after checking PatchProxy for a replacement.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DishTabSelectAction implements Action1 {
    public static ChangeQuickRedirect redirector;

    /**
     * It is set once in the constructor and never replaced.
     */
    private final DishActivity$4 callback;

    public DishTabSelectAction(DishActivity$4 dishActivity$4) {
        this.callback = dishActivity$4;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "52a1042a4f068c0536ad3a20329fa0d1", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "52a1042a4f068c0536ad3a20329fa0d1", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast accepts null and Integer only, and any other boxed number type throws
            // ClassCastException.
            this.callback.onPositionSelected((Integer) obj);
        }
    }
}
