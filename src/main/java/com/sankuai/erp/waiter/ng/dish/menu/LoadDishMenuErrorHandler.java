/*
 * An RxJava 1 error callback hands each emitted Throwable to
 * _lambda$loadDishMenu$630$DishActivity. PatchProxy may run a replacement through redirector
 * first.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LoadDishMenuErrorHandler implements Action1 {
    public static ChangeQuickRedirect redirector;

    /**
     * A single activity receives every error from the subscription this handler is attached to.
     */
    private final DishActivity activity;

    public LoadDishMenuErrorHandler(DishActivity dishActivity) {
        this.activity = dishActivity;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "add3a7c0b0345fbf2ca0c959c2f01c2a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "add3a7c0b0345fbf2ca0c959c2f01c2a", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast assumes a Throwable. LoadDishMenuFailureHandler routes the same type to
            // _lambda$loadDishMenu$632$DishActivity instead.
            this.activity._lambda$loadDishMenu$630$DishActivity((Throwable) obj);
        }
    }
}
