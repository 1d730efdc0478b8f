/*
 * Carries a single boolean outcome in a public result field with a plain getter and setter; a new
 * instance reports false until something sets it.
 */
package com.sankuai.erp.waiter.ng.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

@NoProGuard
public class CommonResultTo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean result;

    public CommonResultTo() {
        // The constructor does nothing beyond this check: a registered patch may run here,
        // otherwise construction leaves result at false.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81dc0f0a6fa52a18b2078dd9bd19d9fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81dc0f0a6fa52a18b2078dd9bd19d9fb", new Class[0], Void.TYPE);
        }
    }

    public boolean isResult() {
        return this.result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
