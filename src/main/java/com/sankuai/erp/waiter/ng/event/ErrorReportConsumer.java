package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;

/**
 * Stateless RxJava 2 Consumer that logs a Throwable through Logger.error, shared through INSTANCE.
 */
public final class ErrorReportConsumer implements io.reactivex.functions.Consumer {
    // Robust hot-patch redirect; when a patch is installed, calls are dispatched to it instead
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final io.reactivex.functions.Consumer INSTANCE;

    static {
        // Stays null if a patch takes over this initializer, leaving INSTANCE null.
        io.reactivex.functions.Consumer instance = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2f22bb335fe0f03c655830e25ff959d9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2f22bb335fe0f03c655830e25ff959d9", new Class[0], Void.TYPE);
        } else {
            instance = new ErrorReportConsumer();
        }
        INSTANCE = instance;
    }

    @Override
    public void accept(Object obj) {
        // When a patch handles the call, nothing is logged here.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "e7a21e4f678453fc8e15487af363f4c7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "e7a21e4f678453fc8e15487af363f4c7", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A non-Throwable argument throws ClassCastException out of accept; null goes to
            // Logger.error as is.
            Logger.error((Throwable) obj);
        }
    }
}
