/*
 * Provides a stateless RxJava error consumer shared via INSTANCE. It writes every received
 * Throwable to the Logan log, and each entry point first checks for a Robust patch redirect that
 * may replace it.
 */
package com.sankuai.erp.waiter.ng.odc;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;

import io.reactivex.functions.Consumer;

/**
 * 错误输出日志
 */
public final class OdcLoggingErrorConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the single shared instance. Its value depends on the static check, being null when the
     * patch path runs and a fresh consumer otherwise.
     */
    public static final Consumer INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "28e9ce3c8bd0284ed679d185c905f3ba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "28e9ce3c8bd0284ed679d185c905f3ba", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new OdcLoggingErrorConsumer();
        }
    }

    @Override
    public void accept(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "a2caf93776b664bdf4836ff830cbdeb5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // On a matching redirect the call is forwarded to accessDispatch and returns early, so
            // the Throwable is not logged by this body.
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "a2caf93776b664bdf4836ff830cbdeb5", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The value is cast before logging, so a non-Throwable argument raises ClassCastException
        // here.
        LoganLogger.logThrowable((Throwable) o);
    }
}
