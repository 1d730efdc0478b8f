/*
 * Logs stream errors through one shared INSTANCE. Each value reaching accept is cast to Throwable
 * and passed to LoganLogger, and a Robust patch redirect can take over either the initialisation
 * or the call.
 */
package com.sankuai.erp.waiter.ng.odc;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;

import io.reactivex.functions.Consumer;

public final class OdcErrorLogConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in the static block. It is null when the redirect branch runs there, and a new
     * instance otherwise.
     */
    public static final Consumer INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6b02d089d3e3e716992552de89d9275b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6b02d089d3e3e716992552de89d9275b", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new OdcErrorLogConsumer();
        }
    }

    @Override
    public void accept(Object o) {
        // If a redirect is reported for this method, accessDispatch replaces the body and nothing
        // is logged here.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "cf881b2ddda2072da9f2edca8580aa40", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "cf881b2ddda2072da9f2edca8580aa40", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The cast requires a Throwable, and any other value throws ClassCastException instead of
        // being logged.
        LoganLogger.logThrowable((Throwable) o);
    }
}
