/*
 * Provides a single shared consumer that logs errors from RxJava streams. Each value is cast to
 * Throwable and handed to LoganLogger, with Robust redirect checks at initialisation and on every
 * call.
 */
package com.sankuai.erp.waiter.ng.odc;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;

import io.reactivex.functions.Consumer;

public final class ToOdcErrorLogConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in the static initializer. It stays null when the redirect path is taken
     * there.
     */
    public static final Consumer INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "85de1b1be0b793c547392a5d930f831e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "85de1b1be0b793c547392a5d930f831e", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new ToOdcErrorLogConsumer();
        }
    }

    @Override
    public void accept(Object o) {
        // A matching redirect forwards the call to accessDispatch and returns early, skipping the
        // log write.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "6833ece13e6f1473a864d751377cc591", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "6833ece13e6f1473a864d751377cc591", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A value that is not a Throwable raises ClassCastException here instead of being logged.
        LoganLogger.logThrowable((Throwable) o);
    }
}
