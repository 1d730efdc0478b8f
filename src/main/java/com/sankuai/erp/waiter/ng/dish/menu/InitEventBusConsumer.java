/*
 * This RxJava 2 Consumer forwards each CardAction to _lambda$initEventBus$628$DishActivity on the
 * activity it holds. PatchProxy is checked before the call.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.CardAction;

import io.reactivex.functions.Consumer;

public final class InitEventBusConsumer implements Consumer {
    public static ChangeQuickRedirect redirector;

    /**
     * The activity is bound at construction and reused for each accepted value.
     */
    private final DishActivity activity;

    public InitEventBusConsumer(DishActivity dishActivity) {
        this.activity = dishActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b55be25e26a06a7e3a505c316c722d43", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b55be25e26a06a7e3a505c316c722d43", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A value of another type throws ClassCastException at this cast, and the activity
            // method is not entered.
            this.activity._lambda$initEventBus$628$DishActivity((CardAction) obj);
        }
    }
}
