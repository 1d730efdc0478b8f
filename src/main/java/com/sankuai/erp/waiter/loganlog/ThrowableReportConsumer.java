/*
 * The error sink for the LoginEvent subscription made in LoganReporter.initialize. Each Throwable
 * from that stream is passed to LogUtils.logError.
 */
package com.sankuai.erp.waiter.loganlog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ThrowableReportConsumer implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The single shared instance. It stays null when a patch handled the static initialiser.
     */
    public static final io.reactivex.functions.Consumer instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "c62f5903f922c4efba319ce6c3bda276", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "c62f5903f922c4efba319ce6c3bda276", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new ThrowableReportConsumer();
        }
    }

    @Override
    public void accept(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "a68a234f9040cb2b01b3cdf19f7f2ede", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "a68a234f9040cb2b01b3cdf19f7f2ede", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        com.sankuai.erp.base.service.utils.LogUtils.logError((Throwable) obj);
    }
}
