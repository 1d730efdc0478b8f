/*
 * Supplies one shared MTGLog.a implementation whose a(Throwable) hands each reported exception to
 * MtGuardInit.onLogError. The instance is built once in the static initializer and exposed through
 * mtGuardLogger. PatchProxy checks let a hot patch take over both the initializer and the
 * callback.
 */
package com.sankuai.erp.waiter.init;

import com.meituan.android.common.utils.mtguard.MTGLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MtGuardLogger implements MTGLog.a {

    public static ChangeQuickRedirect patchRedirect;

    public static final MTGLog.a mtGuardLogger;

    static {
        MTGLog.a logger = null;
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "ef9e74ba12b90bd7dc9e92df4b2afdd2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "ef9e74ba12b90bd7dc9e92df4b2afdd2", new Class[0], Void.TYPE);
        } else {
            logger = new MtGuardLogger();
        }
        // Assigned from a local so the final field is set exactly once; it stays null when a patch
        // handles the initializer.
        mtGuardLogger = logger;
    }

    @Override
    public void a(Throwable exception) {
        if (PatchProxy.isSupport(new Object[]{exception}, this, patchRedirect, false, "1dae53145e1604cb43bfcd08f37791cb", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{exception}, this, patchRedirect, false, "1dae53145e1604cb43bfcd08f37791cb", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            MtGuardInit.onLogError(exception);
        }
    }
}
