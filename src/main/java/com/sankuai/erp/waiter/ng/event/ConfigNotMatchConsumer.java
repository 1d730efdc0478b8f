/*
 * Hands each RxJava 2 item to GlobalEventHandler.handleConfigNotMatch after casting it to
 * ConfigNotMatchEvent. Because the class holds no state, the static initializer creates a single
 * INSTANCE for all subscribers.
 */
package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.network.event.ConfigNotMatchEvent;

import io.reactivex.functions.Consumer;

public final class ConfigNotMatchConsumer implements Consumer<Object> {

    /**
     * Patch hook read at class initialization and on each accept call. It is not assigned here, so
     * it is null until it is set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Consumer<Object> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d5c4d5dd138671e5b5c9278998ae3bbb",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d5c4d5dd138671e5b5c9278998ae3bbb",
                    new Class[0], void.class);
            // a patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            INSTANCE = new ConfigNotMatchConsumer();
        }
    }

    @Override
    public void accept(Object configObject) throws Exception {
        // If PatchProxy.isSupport reports a match, accessDispatch handles the event and the early
        // return skips the cast and forward.
        if (PatchProxy.isSupport(new Object[]{configObject}, this, changeQuickRedirect, false, "114df7ac83eb9375f2586ef49d4c79e2",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{configObject}, this, changeQuickRedirect, false, "114df7ac83eb9375f2586ef49d4c79e2",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // Any item other than a ConfigNotMatchEvent or null fails this cast.
        GlobalEventHandler.handleConfigNotMatch((ConfigNotMatchEvent) configObject);
    }
}
