/*
 * Holds a parsed call-waiter message and its precomputed elapsed time until a delayed main-thread
 * run, then forwards both to CallWaiterMsgActivity.notifyCallWaiter.
 */
package com.sankuai.erp.waiter.ng.scanorder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.waiter.ordertaking.bean.CallWaiterMessageBean;

public final class DelayedNotifyTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CallWaiterMessageBean message;
    /**
     * Fixed when the task is built, so the time spent waiting to run is not included.
     */
    private final long elapsedMillis;

    public DelayedNotifyTask(CallWaiterMessageBean callWaiterMessageBean, long elapsedMillis) {
        this.message = callWaiterMessageBean;
        this.elapsedMillis = elapsedMillis;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45944989e8b0f4096e5b17988dd47eee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45944989e8b0f4096e5b17988dd47eee", new Class[0], Void.TYPE);
        } else {
            CallWaiterMsgActivity.notifyCallWaiter(this.message, this.elapsedMillis);
        }
    }
}
