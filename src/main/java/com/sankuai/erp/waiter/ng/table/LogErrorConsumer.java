/*
 * Stateless RxJava 2 Consumer that reports each throwable it receives through
 * LogReporter.logError. It is shared through a single INSTANCE built in the static initializer.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LogReporter;

import io.reactivex.functions.Consumer;

public final class LogErrorConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Consumer INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a7dfcf8b645d2a9c8cda0edeecc9e2d4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a7dfcf8b645d2a9c8cda0edeecc9e2d4", new Class[0], Void.TYPE);
            // If the static initializer is patched, INSTANCE is left null.
            INSTANCE = null;
        } else {
            INSTANCE = new LogErrorConsumer();
        }
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "42b9cb54e2fc1c2390ab036674736797", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "42b9cb54e2fc1c2390ab036674736797", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast means the consumer fits error callbacks only. Any value that is not a
            // Throwable throws ClassCastException here.
            LogReporter.logError((Throwable) obj);
        }
    }
}
