/*
 * Adapts LoganReporter.onLoginEvent to an RxJava Consumer so it can be subscribed to the
 * LoginEvent stream. A single shared instance is built in the static block.
 */
package com.sankuai.erp.waiter.loganlog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginEventConsumer implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect patchRedirect;
    public static final io.reactivex.functions.Consumer instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "6b41816218921b82afaf423762c27800", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "6b41816218921b82afaf423762c27800", new Class[0], Void.TYPE);
            // When a patch handles static initialisation, instance is left null.
            instance = null;
        } else {
            instance = new LoginEventConsumer();
        }
    }

    @Override
    public void accept(Object obj) throws Exception {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "b4707cedaa4dee55256c2a1cecc0fdac", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "b4707cedaa4dee55256c2a1cecc0fdac", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The raw Object is cast to LoginEvent, so any other type throws ClassCastException inside
        // accept.
        LoganReporter.onLoginEvent((com.sankuai.erp.waiter.ng.event.action.LoginEvent) obj);
    }
}
