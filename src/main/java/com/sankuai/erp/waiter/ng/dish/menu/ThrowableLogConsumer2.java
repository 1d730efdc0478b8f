/*
 * A shared, stateless RxJava 2 Consumer that sends each received Throwable to Logger.error. It
 * exposes one INSTANCE created in the static initializer, unless PatchProxy supplies a replacement
 * for that block. Its behaviour is the same as LogErrorConsumer's.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;

import io.reactivex.functions.Consumer;

public final class ThrowableLogConsumer2 implements Consumer {
    public static ChangeQuickRedirect redirector;

    /**
     * Assigned only in the original branch of the static block below.
     */
    public static Consumer INSTANCE;

    static {
        // When PatchProxy reports a replacement, accessDispatch runs it and this block leaves
        // INSTANCE unassigned.
        if (PatchProxy.isSupport(new Object[0], null, redirector, true, "719eaa84e3f66ed341867f37c34e6cf9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, redirector, true, "719eaa84e3f66ed341867f37c34e6cf9", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ThrowableLogConsumer2();
        }
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "51696b79b7dd2767e3e0718fdb08f2df", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "51696b79b7dd2767e3e0718fdb08f2df", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The value must be a Throwable or null; the error is logged and not rethrown.
            Logger.error((Throwable) obj);
        }
    }
}
