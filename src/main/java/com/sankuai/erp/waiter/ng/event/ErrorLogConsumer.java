package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;

/**
 * Stateless RxJava 2 Consumer that logs an incoming Throwable through Logger.error and is shared
 * through INSTANCE.
 */
public final class ErrorLogConsumer implements io.reactivex.functions.Consumer {
    // Robust hot-patch redirect; when a patch is installed, calls are dispatched to it instead
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final io.reactivex.functions.Consumer INSTANCE;

    static {
        // Null when a patch handles this initializer, which leaves INSTANCE null.
        io.reactivex.functions.Consumer instance = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "16ccf4c85d26ac37f69d74b040e7f09a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "16ccf4c85d26ac37f69d74b040e7f09a", new Class[0], Void.TYPE);
        } else {
            instance = new ErrorLogConsumer();
        }
        INSTANCE = instance;
    }

    @Override
    public void accept(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "0242b2ac89c269fd23175fd3523c43a0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "0242b2ac89c269fd23175fd3523c43a0", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Input that is not a Throwable throws ClassCastException out of accept; null is
            // passed to Logger.error unchanged.
            Logger.error((Throwable) obj);
        }
    }
}
