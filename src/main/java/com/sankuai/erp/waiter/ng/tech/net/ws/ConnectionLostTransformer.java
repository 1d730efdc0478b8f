/*
 * Shared RxJava transformer that applies ConnectionLostExceptionHandler.withConnectionLostHandling
 * to whatever stream it is composed onto; connectionLostTransformer returns INSTANCE.
 */
package com.sankuai.erp.waiter.ng.tech.net.ws;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConnectionLostTransformer implements rx.Observable.Transformer {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a03020589f195c0c5312b6f39fe7cfc4", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a03020589f195c0c5312b6f39fe7cfc4", new Class[0], void.class);
        } else {
            INSTANCE = new ConnectionLostTransformer();
        }
    }

    /**
     * Set in the static block above; the declaration has no initializer, so that assignment is
     * what this field holds.
     */
    public static rx.Observable.Transformer INSTANCE;

    /**
     * Returns a new Observable chain built from upstream. The instance keeps no state, so one
     * INSTANCE can be shared by every stream.
     */
    @Override
    public Object call(Object upstream) {
        if (PatchProxy.isSupport(new Object[]{upstream}, this, changeQuickRedirect, false, "cb2953ddb532459b26de87361f11c635", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{upstream}, this, changeQuickRedirect, false, "cb2953ddb532459b26de87361f11c635", new Class[]{Object.class}, Object.class);
        } else {
            // Throws ClassCastException if upstream is not an rx.Observable.
            return ConnectionLostExceptionHandler.withConnectionLostHandling((rx.Observable) upstream);
        }
    }
}
