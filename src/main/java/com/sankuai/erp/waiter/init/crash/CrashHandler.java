/*
 * Installs a process-wide uncaught-exception handler that finishes all tracked activities and then
 * passes the crash to the default handler that was set before it.
 */
package com.sankuai.erp.waiter.init.crash;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.init.common.ActivityStackManager;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final CrashHandler instance = new CrashHandler();
    public Thread.UncaughtExceptionHandler defaultHandler;

    public static final CrashHandler getInstance() {
        return instance;
    }

    public void install() {
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Once defaultHandler is set, later calls do nothing, so the captured handler is not
        // replaced.
        if (defaultHandler == null) {
            defaultHandler = defaultUncaughtExceptionHandler;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{t, e}, this, changeQuickRedirect, false, "2eb0a43d9a70817b37b8a6a86c07e1ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{t, e}, this, changeQuickRedirect, false, "2eb0a43d9a70817b37b8a6a86c07e1ff");
            return;
        }
        // Without a throwable, or without a captured handler to chain to, nothing is done.
        if (e == null || defaultHandler == null) {
            return;
        }
        // Activities are finished first; the crash then goes unchanged to the handler captured by
        // install.
        ActivityStackManager.finishAll();
        defaultHandler.uncaughtException(t, e);
    }
}
