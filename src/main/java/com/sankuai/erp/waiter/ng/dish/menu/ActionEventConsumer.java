/*
 * Adapts an RxJava 2 Consumer to the static DishBaseActivity.onDismissAction, so one shared
 * INSTANCE can be subscribed anywhere without capturing an activity. The static initializer and
 * accept follow the same pattern: each first asks PatchProxy whether redirector supplies a
 * replacement body, and runs its own code only when it does not.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.DismissAction;

import io.reactivex.functions.Consumer;

/**
 * Shared stateless consumer that holds no activity. It calls the static
 * onDismissAction with each DismissAction.
 */
public final class ActionEventConsumer implements Consumer {
    /**
     * Not assigned anywhere in this class; PatchProxy reads it before every guarded block below.
     */
    public static ChangeQuickRedirect redirector;

    public static Consumer INSTANCE;

    static {
        // When a replacement exists, accessDispatch runs it instead, and this block does not
        // create INSTANCE itself.
        if (PatchProxy.isSupport(new Object[0], null, redirector, true, "9a75476a8a83e108fa6694d4e9c9442f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, redirector, true, "9a75476a8a83e108fa6694d4e9c9442f", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ActionEventConsumer();
        }
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6340ae8192392f7deb62f7121c9031c1", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6340ae8192392f7deb62f7121c9031c1", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Values that are not DismissAction instances fail this cast with ClassCastException,
            // while null passes straight through to onDismissAction.
            DishBaseActivity.onDismissAction((DismissAction) obj);
        }
    }
}
