/*
 * Routes RxJava 2 items into GlobalEventHandler.handleDowngradeEvent. accept first offers the call
 * to PatchProxy, and it casts and forwards the item only when PatchProxy declines.
 */
package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.ResetAction;

import io.reactivex.functions.Consumer;

/**
 * Passes each item to GlobalEventHandler as a ResetAction; it has no per-instance state, so
 * subscribers share INSTANCE.
 */
public final class CheckoutActionConsumer implements Consumer<Object> {

    /**
     * Patch hook shared by the static initializer and accept. It is never assigned in this class,
     * so it holds null until it is set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Consumer<Object> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9e35b5b0bddcdad95ecc16fbeedfa203",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9e35b5b0bddcdad95ecc16fbeedfa203",
                    new Class[0], void.class);
            // a patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            INSTANCE = new CheckoutActionConsumer();
        }
    }

    @Override
    public void accept(Object e) throws Exception {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "0a2b9c53f3899ccf944dc1ede3fd847b",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "0a2b9c53f3899ccf944dc1ede3fd847b",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // The cast throws ClassCastException for anything but a ResetAction, and accept's throws
        // clause lets that exception reach the caller. Null passes through unchanged.
        GlobalEventHandler.handleDowngradeEvent((ResetAction) e);
    }
}
