/*
 * Wraps an RxJava 1 Action1 so that each emitted RestThriftResponse is handed to the activity's
 * bridge$lambda$0$DishActivity method, unless PatchProxy reports a replacement through redirector.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import rx.functions.Action1;

public final class BridgeThriftResponseAction implements Action1 {
    public static ChangeQuickRedirect redirector;

    /**
     * This strong reference keeps the activity reachable while any subscription holds this action.
     */
    private final DishActivity activity;

    public BridgeThriftResponseAction(DishActivity dishActivity) {
        this.activity = dishActivity;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1914eab675167603340e214332b762d2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1914eab675167603340e214332b762d2", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Any other emitted type fails this cast with ClassCastException, and null is
            // forwarded as is.
            this.activity.bridge$lambda$0$DishActivity((RestThriftResponse) obj);
        }
    }
}
