/*
 * Main-process startup step whose onCreate does nothing unless a patch is active.
 */
package com.sankuai.erp.waiter.init;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.component.appinit.api.SimpleAppInit;
import com.sankuai.erp.component.appinit.common.AppInit;

/**
 * Registered for the MAIN process at priority 16, so onCreate is still called at startup but
 * returns without effect when no patch is active.
 */
@AppInit(process = com.sankuai.erp.component.appinit.common.Process.MAIN, priority = 16)
public class PayManagerInit extends SimpleAppInit {
    /**
     * Static hook passed to PatchProxy in both the constructor and onCreate; accessDispatch runs
     * code here only when isSupport reports a patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PayManagerInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba673998e9a414aef8eb13e2cd149643", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba673998e9a414aef8eb13e2cd149643", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.erp.component.appinit.api.SimpleAppInit
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f5a8529875e63026b971af5b1d6a42e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f5a8529875e63026b971af5b1d6a42e", new Class[0], Void.TYPE);
        }
    }
}
