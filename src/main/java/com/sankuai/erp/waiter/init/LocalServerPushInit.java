/*
 * Startup step, run in every process, whose only work is to start LocalServerPushManager through
 * its static init.
 */
package com.sankuai.erp.waiter.init;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.component.appinit.api.SimpleAppInit;
import com.sankuai.erp.component.appinit.common.AppInit;
import com.sankuai.erp.waiter.ng.tech.net.ws.LocalServerPushManager;

/**
 * Priority 24 is the largest value among the steps here, against 2 for LoganInit and 5 for
 * EnvInit.
 */
@AppInit(process = com.sankuai.erp.component.appinit.common.Process.ALL, priority = 24)
public class LocalServerPushInit extends SimpleAppInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LocalServerPushInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0bc768efd9c99b531476345d474ffd4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0bc768efd9c99b531476345d474ffd4", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.erp.component.appinit.api.SimpleAppInit
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d451a904228aa30edfa9714278b0e9a8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d451a904228aa30edfa9714278b0e9a8", new Class[0], Void.TYPE);
        } else {
            // Called with no arguments, so the manager receives nothing from this step; when a
            // patch is active this call is skipped entirely.
            LocalServerPushManager.init();
        }
    }
}
