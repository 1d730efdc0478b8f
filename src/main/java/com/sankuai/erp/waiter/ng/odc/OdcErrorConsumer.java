/*
 * Acts as a shared error sink for RxJava streams. The single INSTANCE casts each received value to
 * Throwable and writes it to the Logan log, unless a Robust patch redirect handles the call first.
 */
package com.sankuai.erp.waiter.ng.odc;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;

import io.reactivex.functions.Consumer;

/**
 * 错误输出日志
 */
public final class OdcErrorConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the static initializer below. If the patch check takes over class
     * initialisation, it stays null, and subscribers handed it would receive null.
     */
    public static final Consumer INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "72a41b4b83affb1c5048a5f6adfd419c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "72a41b4b83affb1c5048a5f6adfd419c", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new OdcErrorConsumer();
        }
    }

    @Override
    public void accept(Object o) {
        // A successful redirect check hands the call to accessDispatch and skips logging entirely.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "94d5382842822c14147a653ec7a6b15c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "94d5382842822c14147a653ec7a6b15c", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A value that is not a Throwable fails the cast with ClassCastException before anything
        // is written.
        LoganLogger.logThrowable((Throwable) o);
    }
}
