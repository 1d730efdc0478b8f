/*
 * An RxJava 1 success callback combines a Bundle captured at construction with each emitted
 * RestThriftResponse and passes both to DishActivity.onMenuLoaded. PatchProxy is asked first
 * whether redirector replaces that body.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import rx.functions.Action1;

public final class LoadDishMenuResponseAction implements Action1 {
    public static ChangeQuickRedirect redirector;

    private final DishActivity activity;

    /**
     * The same Bundle, possibly null, is passed on every emission and is never modified here.
     */
    private final Bundle bundle;

    public LoadDishMenuResponseAction(DishActivity dishActivity, Bundle bundle) {
        this.activity = dishActivity;
        this.bundle = bundle;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0f7b4fee6d423950b5f2bacd6f8924a7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0f7b4fee6d423950b5f2bacd6f8924a7", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The Bundle goes first and the response second, which is the argument order
            // onMenuLoaded takes.
            this.activity.onMenuLoaded(this.bundle, (RestThriftResponse) obj);
        }
    }
}
