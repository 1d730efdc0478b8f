/*
 * Registers an app-init step that the @AppInit annotation marks for every process at priority 12,
 * and whose onCreate calls FeatureFlags.clearFlags().
 */
package com.sankuai.erp.waiter.init;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.component.appinit.api.SimpleAppInit;
import com.sankuai.erp.component.appinit.common.AppInit;
import com.sankuai.erp.waiter.ng.base.FeatureFlags;

/**
 * posType 配置初始化
 */

@AppInit(process = com.sankuai.erp.component.appinit.common.Process.ALL, priority = 12)
public class PosTypeConfigInit extends SimpleAppInit {

    /**
     * Set by the hot-patch runtime; while it is null, isSupport finds no patch and the original
     * method bodies run.
     */
    public static ChangeQuickRedirect patchRedirect;

    public PosTypeConfigInit() {
        // Unlike the other guards, this one has no return, because the constructor has no body of
        // its own to skip.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4d451612c7d4b013891d5f89c4ab628c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4d451612c7d4b013891d5f89c4ab628c", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate() {
        // If a patch takes over onCreate(), it replaces the whole body, so the flags are cleared only if
        // the patch does it.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6ed6705f55169fc570b9b087c25388c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6ed6705f55169fc570b9b087c25388c9", new Class[0], Void.TYPE);
        } else {
            FeatureFlags.clearFlags();
        }
    }
}
