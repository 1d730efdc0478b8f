/*
 * Routes a Throwable emitted on an RxJava 1 stream to the DishActivity given at construction,
 * through bridge$lambda$2$DishActivity.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DishActivityErrorAction implements Action1 {

    public static ChangeQuickRedirect patchRedirect;
    private final DishActivity activity;

    public DishActivityErrorAction(DishActivity activity) {
        this.activity = activity;
    }


    @Override
    public void call(Object p) {
        // With a patch redirect in place, accessDispatch handles the error and the activity method
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{p}, this, patchRedirect, false, "bc188038c302dc0f7abc3fb8a227286f",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{p}, this, patchRedirect, false, "bc188038c302dc0f7abc3fb8a227286f",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // The argument is cast to Throwable, so only error objects may be delivered to this
        // action; anything else throws ClassCastException.
        activity.bridge$lambda$2$DishActivity((Throwable) p);
    }
}
