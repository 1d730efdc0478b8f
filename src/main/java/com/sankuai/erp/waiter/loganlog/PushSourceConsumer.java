/*
 * Carries one trigger text into the io-thread step of a device report, handing it and the emitted
 * Integer to LoganReporter.onScheduled.
 */
package com.sankuai.erp.waiter.loganlog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PushSourceConsumer implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set once per report request in the constructor and never changed.
     */
    private final String source;

    public PushSourceConsumer(String source) {
        this.source = source;
    }

    @Override
    public void accept(Object obj) throws Exception {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "858a524ed6e8d7fdab50bef6cbff7a45", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "858a524ed6e8d7fdab50bef6cbff7a45", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        LoganReporter.onScheduled(source, (Integer) obj);
    }
}
