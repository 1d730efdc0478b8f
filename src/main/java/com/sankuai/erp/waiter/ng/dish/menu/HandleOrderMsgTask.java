/*
 * Runs the activity's processOrderMsg as a Runnable: the work happens on whichever thread executes
 * run, each run calls it once, and a loaded Robust patch for run replaces that call.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HandleOrderMsgTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Strong reference; the activity stays reachable until the task itself is dropped.
     */
    private final DishBaseActivity activity;

    public HandleOrderMsgTask(DishBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0067d82af949e1fb84c8fd28d20cb341", 4611686018427387904L, new Class[0], Void.TYPE)) {
            activity.processOrderMsg();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0067d82af949e1fb84c8fd28d20cb341", new Class[0], Void.TYPE);
        }
    }

}
