/*
 * Forwards each StateAction delivered by the bus subscription in AppInitHelper.init to
 * AppInitHelper.onActionEvent, through one shared instance.
 */
package com.sankuai.erp.waiter.init.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.StateAction;

import io.reactivex.functions.Consumer;

public final class ActionEventConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared consumer passed to subscribe in AppInitHelper.init; it is null only when the static
     * initializer is handed to PatchProxy.
     */
    public static final Consumer instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a291315b65395d757a450e3dc57a4549", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a291315b65395d757a450e3dc57a4549", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new ActionEventConsumer();
        }
    }

    @Override
    public void accept(Object o) throws Exception {
        // When PatchProxy.isSupport returns true, the call goes to PatchProxy.accessDispatch and
        // the forwarding below is skipped.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "9c24d63d9c289cf5662906b4c5508179", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "9c24d63d9c289cf5662906b4c5508179", new Class[]{Object.class}, Void.TYPE);
            return;
        }

        // The cast throws ClassCastException for any item that is not a StateAction.
        AppInitHelper.onActionEvent((StateAction) o);
    }

}
