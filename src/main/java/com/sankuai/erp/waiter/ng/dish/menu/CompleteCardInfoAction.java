/*
 * Delivers each CompleteCardInfoResp emitted to an RxJava 1 subscriber to the activity's
 * bridge$lambda$1$DishActivity method. PatchProxy gets the first chance to run a replacement
 * through redirector.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteCardInfoResp;

import rx.functions.Action1;

public final class CompleteCardInfoAction implements Action1 {
    public static ChangeQuickRedirect redirector;

    /**
     * It is captured once at construction and reused for every emission.
     */
    private final DishActivity activity;

    public CompleteCardInfoAction(DishActivity dishActivity) {
        this.activity = dishActivity;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6abb0c0ec304d724d45011ae334c50c1", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6abb0c0ec304d724d45011ae334c50c1", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A non-CompleteCardInfoResp value throws ClassCastException here, before the activity
            // is reached.
            this.activity.bridge$lambda$1$DishActivity((CompleteCardInfoResp) obj);
        }
    }
}
