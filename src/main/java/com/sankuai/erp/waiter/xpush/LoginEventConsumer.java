/*
 * RxJava Consumer that forwards each StateAction from the RxBus subscription in
 * XpushInitializer.initPush to XpushInitializer.onUserLoginEvent, which binds or unbinds the push
 * token according to the action's state.
 */
package com.sankuai.erp.waiter.xpush;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.StateAction;

import io.reactivex.functions.Consumer;

public final class LoginEventConsumer implements Consumer {
    /**
     * Patch Class For Robust
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance set in the static initializer and left null on the patch path.
     */
    public static final Consumer instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "86eb742362c83466105a113dfcf7e72f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "86eb742362c83466105a113dfcf7e72f", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new LoginEventConsumer();
        }
    }

    @Override
    public void accept(Object o) throws Exception {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "99c2127967061b26ddb1425af8af0d00", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "99c2127967061b26ddb1425af8af0d00", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // An exception from this call reaches the subscription's error consumer, ErrorLogConsumer,
        // and RxJava then disposes the subscription.
        XpushInitializer.onUserLoginEvent((StateAction) o);
    }
}
