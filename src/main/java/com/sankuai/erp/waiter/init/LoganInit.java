/*
 * Startup step, run in every process, that hands the Application to LoganReporter.initialize so
 * the reporter is set up in each process.
 */
package com.sankuai.erp.waiter.init;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.component.appinit.api.SimpleAppInit;
import com.sankuai.erp.component.appinit.common.AppInit;
import com.sankuai.erp.waiter.loganlog.LoganReporter;

/**
 * Priority 2 is the smallest value among the steps here; EnvInit and NVNETWorkInit write through
 * LoganLogger in their own onCreate.
 */
@AppInit(process = com.sankuai.erp.component.appinit.common.Process.ALL, priority = 2)
public class LoganInit extends SimpleAppInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LoganInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50ee4efdc88d1e175e8d13238892e169", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50ee4efdc88d1e175e8d13238892e169", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.erp.component.appinit.api.SimpleAppInit
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a04633eb9ecf719f2f0b3dbe0b075ab6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a04633eb9ecf719f2f0b3dbe0b075ab6", new Class[0], Void.TYPE);
        } else {
            // Skipped when a patch is active, in which case the patch alone decides whether the
            // reporter is initialised.
            LoganReporter.initialize(mApplication);
        }
    }
}
