/*
 * Adapts an RxJava 1 Action1 callback to GlobalEventHandler.handleLogoutResult, casting each item
 * to Boolean. The class is stateless, so one INSTANCE, set up in the static initializer, serves
 * every caller.
 */
package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BooleanConsumer implements Action1<Object> {

    /**
     * Redirect consulted before the initializer and before call run. This class never assigns it,
     * so it stays null until it is set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Action1<Object> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "80ead8ef270746412aa5f1e29ea6f251",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "80ead8ef270746412aa5f1e29ea6f251",
                    new Class[0], void.class);
            // a patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            INSTANCE = new BooleanConsumer();
        }
    }

    @Override
    public void call(Object isLoggedoutObject) {
        // If PatchProxy.isSupport reports a match, accessDispatch takes the call and the return
        // skips the handler.
        if (PatchProxy.isSupport(new Object[]{isLoggedoutObject}, this, changeQuickRedirect, false, "eab550a9ed86f415b46edfcb1ce7333d",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{isLoggedoutObject}, this, changeQuickRedirect, false, "eab550a9ed86f415b46edfcb1ce7333d",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // A non-Boolean item throws ClassCastException here. A null item passes the cast and
        // reaches the handler as null.
        GlobalEventHandler.handleLogoutResult((Boolean) isLoggedoutObject);
    }

}
