/*
 * Runnable wrapper that, when run, calls _lambda$handleData$368$MsgCompatMvpActivity on the
 * MsgCompatMvpActivity given at construction, unless a PatchProxy redirect for run is present.
 */
package com.sankuai.erp.waiter.ng.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final /* synthetic */ class HandleDataRunnable368 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held strongly, so a queued instance keeps the activity reachable until it runs or is
     * discarded.
     */
    private final MsgCompatMvpActivity activity;

    public HandleDataRunnable368(MsgCompatMvpActivity msgCompatMvpActivity) {
        this.activity = msgCompatMvpActivity;
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de7feb3200d0e3d65fa6814d857b718f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de7feb3200d0e3d65fa6814d857b718f", new Class[0], Void.TYPE);
        } else {
            this.activity._lambda$handleData$368$MsgCompatMvpActivity();
        }
    }
}
