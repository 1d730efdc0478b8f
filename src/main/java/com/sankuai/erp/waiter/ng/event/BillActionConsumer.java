/*
 * Passes each RxJava 2 item it receives to GlobalEventHandler.handlePosDiskFull after casting it
 * to ClearAction. The class keeps no state of its own, so the static initializer builds one
 * INSTANCE that every subscription shares.
 */
package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.ClearAction;

import io.reactivex.functions.Consumer;

public final class BillActionConsumer implements Consumer<Object> {

    /**
     * Patch hook checked when the static initializer runs and on every accept call. It is public
     * and never assigned in this class, so it holds null until something outside the class sets
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Consumer<Object> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "928ef9e04b38b9d3f02e878c476db248",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "928ef9e04b38b9d3f02e878c476db248",
                    new Class[0], void.class);
            // a patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            INSTANCE = new BillActionConsumer();
        }
    }

    @Override
    public void accept(Object posDiskFullEvent) throws Exception {
        // When PatchProxy.isSupport accepts this call, accessDispatch runs in its place and the
        // return skips the forward below.
        if (PatchProxy.isSupport(new Object[]{posDiskFullEvent}, this, changeQuickRedirect, false, "1614d4981c5d4b9acc208f2ef6badcb4",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{posDiskFullEvent}, this, changeQuickRedirect, false, "1614d4981c5d4b9acc208f2ef6badcb4",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // Only ClearAction items are accepted; other types throw ClassCastException, and null
        // passes to the handler.
        GlobalEventHandler.handlePosDiskFull((ClearAction) posDiskFullEvent);
    }
}
