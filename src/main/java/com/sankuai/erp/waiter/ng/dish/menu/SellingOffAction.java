/*
 * Passes each value emitted by an RxJava 1 stream, cast to Boolean, to
 * DishActivity.onSellingOffUpdated on the activity captured at construction.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 加载停售信息完成的回调
 */
public final class SellingOffAction implements Action1 {

    public static ChangeQuickRedirect patchRedirect;
    private final DishActivity activity;

    public SellingOffAction(DishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object p) {
        // When patched, accessDispatch handles the value and onSellingOffUpdated is not called.
        if (PatchProxy.isSupport(new Object[]{p}, this, patchRedirect, false, "23308da4c24445b15c33b94b6866a8d8",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{p}, this, patchRedirect, false, "23308da4c24445b15c33b94b6866a8d8",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // Any emission that is not a Boolean or null throws ClassCastException.
        activity.onSellingOffUpdated((Boolean) p);
    }
}
