/*
 * An RxJava 1 Action1 forwards each Throwable it receives to _lambda$loadDishMenu$632$DishActivity
 * on the bound activity, after consulting PatchProxy.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LoadDishMenuFailureHandler implements Action1 {
    public static ChangeQuickRedirect redirector;

    /**
     * The activity is stored once and reused for every error delivered.
     */
    private final DishActivity activity;

    public LoadDishMenuFailureHandler(DishActivity dishActivity) {
        this.activity = dishActivity;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ad28140a436cb8ef754d8959fc9489cc", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ad28140a436cb8ef754d8959fc9489cc", new Class[]{Object.class}, Void.TYPE);
        } else {
            // This handler differs from LoadDishMenuErrorHandler only in the target method, which
            // here is _lambda$loadDishMenu$632$DishActivity rather than
            // _lambda$loadDishMenu$630$DishActivity.
            this.activity._lambda$loadDishMenu$632$DishActivity((Throwable) obj);
        }
    }
}
