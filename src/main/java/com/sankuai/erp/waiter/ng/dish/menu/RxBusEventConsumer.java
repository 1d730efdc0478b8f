/*
 * Routes combo-dish events from an RxJava 2 stream to one activity's onRxBusEvent. Unlike the
 * shared static consumers, each instance is bound to the activity given at construction and keeps
 * it referenced for as long as the consumer itself is.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEventTypes;

import io.reactivex.functions.Consumer;

//RxBus事件的订阅处理
public final class RxBusEventConsumer implements Consumer<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DishBaseMvpActivity activity;

    public RxBusEventConsumer(DishBaseMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(final Object o) throws Exception {
        if (!PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "3e24f55b25d4f9ba488a77ccd4a95b32", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // The event must be a DishEventTypes.ComboDishEvent; anything else throws
            // ClassCastException, and null is passed on.
            activity.onRxBusEvent((DishEventTypes.ComboDishEvent) o);
        } else {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "3e24f55b25d4f9ba488a77ccd4a95b32", new Class[]{Object.class}, Void.TYPE);
        }
    }
}
