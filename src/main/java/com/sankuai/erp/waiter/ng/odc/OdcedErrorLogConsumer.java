/*
 * Logs errors from RxJava streams through one shared stateless INSTANCE, casting each value to
 * Throwable for LoganLogger. Robust patch checks guard the static setup and every call.
 */
package com.sankuai.erp.waiter.ng.odc;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;

import io.reactivex.functions.Consumer;

public final class OdcedErrorLogConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in the static initializer. It stays null when the patch branch is taken there
     * and is a new consumer otherwise.
     */
    public static final Consumer INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1ed26a6c70f76b03f0396b0c2229b983", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1ed26a6c70f76b03f0396b0c2229b983", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new OdcedErrorLogConsumer();
        }
    }

    @Override
    public void accept(Object o) {
        // A reported redirect forwards the value to accessDispatch and returns before logging.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "248b1069acbf3cf75527e0bff69249d5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "248b1069acbf3cf75527e0bff69249d5", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The cast means only Throwable values are logged, and anything else throws
        // ClassCastException.
        LoganLogger.logThrowable((Throwable) o);
    }
}
