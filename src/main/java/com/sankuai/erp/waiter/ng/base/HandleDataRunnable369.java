/*
 * Runnable wrapper that, when run, calls _lambda$handleData$369$MsgCompatMvpActivity on the
 * MsgCompatMvpActivity passed to its constructor, unless a PatchProxy redirect for run is present.
 */
package com.sankuai.erp.waiter.ng.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final /* synthetic */ class HandleDataRunnable369 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held strongly, so a queued instance keeps the activity reachable until it runs or is
     * discarded.
     */
    private final MsgCompatMvpActivity activity;

    public HandleDataRunnable369(MsgCompatMvpActivity msgCompatMvpActivity) {
        this.activity = msgCompatMvpActivity;
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a9dc9bdcfbc901238413fefff0be458a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a9dc9bdcfbc901238413fefff0be458a", new Class[0], Void.TYPE);
        } else {
            this.activity._lambda$handleData$369$MsgCompatMvpActivity();
        }
    }
}
