/*
 * Each RefreshAction reaching this RxJava 2 Consumer is sent on to the activity's
 * _lambda$initEventBus$629$DishActivity method. PatchProxy and redirector may substitute another
 * body first.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.RefreshAction;

import io.reactivex.functions.Consumer;

public final class EventBusActionConsumer implements Consumer {
    public static ChangeQuickRedirect redirector;

    /**
     * All events from the subscription go to this one activity.
     */
    private final DishActivity activity;

    public EventBusActionConsumer(DishActivity dishActivity) {
        this.activity = dishActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a0231ed8e52aa62884b7f337bdc2df2f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a0231ed8e52aa62884b7f337bdc2df2f", new Class[]{Object.class}, Void.TYPE);
        } else {
            // This method is distinct from _lambda$initEventBus$628$DishActivity, which
            // InitEventBusConsumer calls with CardAction values.
            this.activity._lambda$initEventBus$629$DishActivity((RefreshAction) obj);
        }
    }
}
