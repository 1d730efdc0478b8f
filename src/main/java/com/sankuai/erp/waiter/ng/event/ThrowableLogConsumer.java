package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;

/**
 * Stateless RxJava 2 Consumer that logs a Throwable through Logger.error; its body matches
 * ErrorLogConsumer and ErrorReportConsumer.
 */
public final class ThrowableLogConsumer implements io.reactivex.functions.Consumer {
    // Robust hot-patch redirect; when a patch is installed, calls are dispatched to it instead
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final io.reactivex.functions.Consumer INSTANCE;

    static {
        // Remains null when a patch handles this initializer, and INSTANCE is then null.
        io.reactivex.functions.Consumer instance = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "da27ddc4c58fbc735a7814d84abfef96", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "da27ddc4c58fbc735a7814d84abfef96", new Class[0], Void.TYPE);
        } else {
            instance = new ThrowableLogConsumer();
        }
        INSTANCE = instance;
    }

    @Override
    public void accept(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "16827e981c24c2f6fba53f2be89d479f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "16827e981c24c2f6fba53f2be89d479f", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A non-Throwable argument throws ClassCastException out of accept, while null passes
            // through to Logger.error.
            Logger.error((Throwable) obj);
        }
    }
}
