/*
 * Rx Action1 tied to one OrderActivity. Each invocation calls refreshOrder on it, so it can be
 * subscribed to any observable whose emissions should reload the order.
 */
package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OrderActivityIntegerAction
        implements Action1 {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Held as a strong reference for the action's lifetime, so any subscription that still holds
     * this action also keeps the activity reachable.
     */
    private final OrderActivity owner;

    public OrderActivityIntegerAction(OrderActivity owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "23b07376e85f06caccb0caeee1393b3b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "23b07376e85f06caccb0caeee1393b3b", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The raw Action1 takes Object; the changed count itself is not read, the order reloads.
            owner.refreshOrder();
        }
    }
}
