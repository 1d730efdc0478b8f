/*
 * Runnable that holds one MsgCompatActivity and, on each run, calls that activity's
 * _lambda$handleData$17$MsgCompatActivity method, which takes no arguments and returns nothing.
 */
package com.sankuai.erp.waiter.ng.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HandleDataTask17 implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final MsgCompatActivity activity;

    public HandleDataTask17(MsgCompatActivity msgCompatActivity) {
        this.activity = msgCompatActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        // When a patch for run is installed through patchRedirect, PatchProxy.accessDispatch runs
        // it, and the activity call is skipped.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cb3645852839d407a545141df632735d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cb3645852839d407a545141df632735d", new Class[0], Void.TYPE);
        } else {
            this.activity. _lambda$handleData$17$MsgCompatActivity();
        }
    }
}
