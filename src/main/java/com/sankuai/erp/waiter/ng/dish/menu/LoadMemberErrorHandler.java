/*
 * This RxJava 1 error callback is bound to one DishActivity at construction. Each invocation
 * checks PatchProxy through redirector before reaching the activity.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Error callback that passes the emitted Throwable to onMemberLoadError.
 */
public final class LoadMemberErrorHandler implements Action1 {
    public static ChangeQuickRedirect redirector;

    /**
     * This reference keeps the activity reachable while the subscription holds this handler.
     */
    private final DishActivity activity;

    public LoadMemberErrorHandler(DishActivity dishActivity) {
        this.activity = dishActivity;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f5b122d64121dda63c36cb4505c08686", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f5b122d64121dda63c36cb4505c08686", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast accepts Throwable or null. Any other value throws ClassCastException before
            // onMemberLoadError is called.
            this.activity.onMemberLoadError((Throwable) obj);
        }
    }
}
