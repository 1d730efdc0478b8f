/*
 * Main-process startup step that attaches one ActivityLifecycleListener to the application, so the
 * listener receives lifecycle callbacks for the app's activities.
 */
package com.sankuai.erp.waiter.init;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.component.appinit.api.SimpleAppInit;
import com.sankuai.erp.component.appinit.common.AppInit;
import com.sankuai.erp.waiter.ng.base.ActivityLifecycleListener;

@AppInit(process = com.sankuai.erp.component.appinit.common.Process.MAIN, priority = 15)
public class LifecycleInit extends SimpleAppInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LifecycleInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "297a073287e544ab47e6755b172f1f8e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "297a073287e544ab47e6755b172f1f8e", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.erp.component.appinit.api.SimpleAppInit
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f20ab1d4cfa5bb844d9b659d1dd8aa5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f20ab1d4cfa5bb844d9b659d1dd8aa5", new Class[0], Void.TYPE);
        } else {
            // Android reports only lifecycle events that happen after this registration, so events
            // from earlier in startup are missed. Each call adds another listener, so onCreate
            // must run once per process.
            mApplication.registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
        }
    }
}
