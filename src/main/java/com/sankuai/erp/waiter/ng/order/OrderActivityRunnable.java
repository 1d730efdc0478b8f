/*
 * Wraps one OrderActivity so its checkout step can be posted or scheduled as a plain Runnable.
 * Each run calls gotoCheckout once, unless a patch takes over.
 */
package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Defers owner.gotoCheckout() to whatever executes this Runnable. It keeps no state besides the owner.
 */
public final class OrderActivityRunnable implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
    private final OrderActivity owner;

    public OrderActivityRunnable(OrderActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // If PatchProxy routes this call through patchRedirect, gotoCheckout is not reached on
        // that run.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fe2d69c1eafc90737406108476a0c377", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fe2d69c1eafc90737406108476a0c377", new Class[0], Void.TYPE);
        } else {
            owner.gotoCheckout();
        }
    }
}
