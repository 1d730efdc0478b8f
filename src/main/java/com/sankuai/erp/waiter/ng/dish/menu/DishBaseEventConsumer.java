/*
 * An RxJava 2 Consumer passes each DishEventTypes.BusEvent to
 * _lambda$initRxBus$613$DishBaseActivity. It binds to DishBaseActivity, not DishActivity, so any
 * subclass instance can be supplied.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEventTypes;

import io.reactivex.functions.Consumer;

public final class DishBaseEventConsumer implements Consumer {
    public static ChangeQuickRedirect redirector;

    /**
     * This is fixed per consumer, so each activity needs its own instance.
     */
    private final DishBaseActivity activity;

    public DishBaseEventConsumer(DishBaseActivity dishBaseActivity) {
        this.activity = dishBaseActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6e3029d584507b4899c4d3bd3cb20d44", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6e3029d584507b4899c4d3bd3cb20d44", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Because accept declares Exception, whatever the activity method throws propagates to
            // the RxJava 2 pipeline that invoked it.
            this.activity._lambda$initRxBus$613$DishBaseActivity((DishEventTypes.BusEvent) obj);
        }
    }
}
