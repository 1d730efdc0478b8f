/*
 * The error sink for the device report chain started by reportDeviceInfoAsync. It receives each
 * Throwable and forwards it to LoganReporter.logReportError, which writes it to the Android log
 * with its stack trace.
 */
package com.sankuai.erp.waiter.loganlog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReportErrorConsumer implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The single shared instance. It stays null if a patch handled the static initialiser instead.
     */
    public static final io.reactivex.functions.Consumer instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "68a42cbc7dfcf4685705d527de92425e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "68a42cbc7dfcf4685705d527de92425e", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new ReportErrorConsumer();
        }
    }

    @Override
    public void accept(Object obj) throws Exception {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "81a8442290658a53320ebf8c6ecef814", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "81a8442290658a53320ebf8c6ecef814", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // RxJava passes the error as the Object argument, so the cast to Throwable matches what
        // this consumer receives as an error handler.
        LoganReporter.logReportError((Throwable) obj);
    }
}
