/*
 * Forwards each item from an RxJava stream to the fragment's onDishBusEvent, after casting it to
 * DishBusEvent.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishBusEvent;

import io.reactivex.functions.Consumer;

public final class DishComboDataConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DishComboPopupWindowFragment fragment;

    public DishComboDataConsumer(DishComboPopupWindowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "87aae018ee0e5410f327ef03897c759c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "87aae018ee0e5410f327ef03897c759c", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // An item that is not a DishBusEvent fails the cast. The exception leaves accept, which is
        // declared to throw, and RxJava passes it to the subscription's error path.
        fragment.onDishBusEvent((DishBusEvent) o);
    }
}
