/*
 * A Runnable that calls the activity's runUserCancelWarning each time it runs; a Robust redirect
 * check may replace that call.
 */
package com.sankuai.erp.waiter.ng.odc;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OdcOrderWarningTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holding this keeps the activity reachable for as long as the task is queued or referenced.
     */
    private final OdcOrderActivity activity;

    public OdcOrderWarningTask(OdcOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A reported redirect sends the run to accessDispatch and skips the warning call.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1be80d158e9bc07af044e52ca290e1cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1be80d158e9bc07af044e52ca290e1cb", new Class[0], Void.TYPE);
            return;
        }
        activity.runUserCancelWarning();
    }
}
