/*
 * Subclass of MtGuardInit that overrides only getAppKey. It returns a fixed key unless a
 * PatchProxy patch supplies the value.
 */
package com.sankuai.erp.waiter.init;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CrashReportAppIdInit extends MtGuardInit  {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public String getAppKey() {
        Object[] value = {};
        if(PatchProxy.isSupport(value, this, changeQuickRedirect, false, "18fe588c8b595f13a6976b14299bc488", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(value, this, changeQuickRedirect, false, "18fe588c8b595f13a6976b14299bc488");
        } else {
            // The same string is returned on every unpatched call.
            return "YOUR_APP_KEY";
        }
    }
}
