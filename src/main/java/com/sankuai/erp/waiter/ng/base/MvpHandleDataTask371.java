/*
 * Runnable that holds a MsgCompatMvpActivity and, when run, calls its
 * _lambda$handleData$371$MsgCompatMvpActivity method, letting that call be deferred and executed
 * on the thread of whoever runs the task.
 */
package com.sankuai.erp.waiter.ng.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MvpHandleDataTask371 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MsgCompatMvpActivity mvpActivity;

    public MvpHandleDataTask371(MsgCompatMvpActivity msgCompatMvpActivity) {
        this.mvpActivity = msgCompatMvpActivity;
    }

    @Override
    public void run() {
        // A replacement found by PatchProxy through changeQuickRedirect takes over run() entirely,
        // and the activity method is then never invoked.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e407b141b791180b8afaf7df1d0e330a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e407b141b791180b8afaf7df1d0e330a", new Class[0], Void.TYPE);
        } else {
            this.mvpActivity._lambda$handleData$371$MsgCompatMvpActivity();
        }
    }
}
