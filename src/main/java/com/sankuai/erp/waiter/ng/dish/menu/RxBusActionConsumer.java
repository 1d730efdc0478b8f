/*
 * Handles dismiss actions from an RxJava 2 stream by handing each one to the static
 * DishBaseMvpActivity.onRxBusAction. It keeps no per-instance state, so a single shared instance
 * is built when the class loads.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.DismissAction;

import io.reactivex.functions.Consumer;

//接收订阅事件，并作出响应
public final class RxBusActionConsumer implements Consumer<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned by the static block below on the unpatched path; if a Robust patch claims the
     * initializer, the assignment is left to that patch.
     */
    public static Consumer<Object> INSTANCE;

    static {
        if (!PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "85093723126cb59fcd18a0228fd66dcd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            INSTANCE = new RxBusActionConsumer();
        } else {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "85093723126cb59fcd18a0228fd66dcd", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void accept(final Object o) throws Exception {
        if (!PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "12ee44014cc6ea2f24cf8ecf16783d9a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // Any type other than DismissAction throws ClassCastException here; null passes the
            // cast.
            DishBaseMvpActivity.onRxBusAction((DismissAction) o);
        } else {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "12ee44014cc6ea2f24cf8ecf16783d9a", new Class[]{Object.class}, Void.TYPE);
        }
    }

}
