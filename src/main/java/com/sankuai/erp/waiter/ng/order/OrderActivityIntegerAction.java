package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OrderActivityIntegerAction
        implements Action1 {

    public static ChangeQuickRedirect patchRedirect;
    private final OrderActivity$30 owner;

    public OrderActivityIntegerAction(OrderActivity$30 owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "23b07376e85f06caccb0caeee1393b3b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "23b07376e85f06caccb0caeee1393b3b", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The raw Action1 takes Object. A non-Integer value throws ClassCastException here,
            // while null is passed to handleResult as null.
            owner.handleResult((Integer) o);
        }
    }
}
