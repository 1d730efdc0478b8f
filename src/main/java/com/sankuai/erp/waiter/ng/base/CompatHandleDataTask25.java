/*
 * Runnable that calls back into one held MsgCompatActivity, invoking its
 * _lambda$handleData$25$MsgCompatActivity method from run(), so whoever posts this task decides
 * when and on which thread that method runs.
 */
package com.sankuai.erp.waiter.ng.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CompatHandleDataTask25 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MsgCompatActivity activity;

    public CompatHandleDataTask25(MsgCompatActivity msgCompatActivity) {
        this.activity = msgCompatActivity;
    }

    @Override
    public void run() {
        // When PatchProxy finds a replacement for run() through changeQuickRedirect, that
        // replacement executes and the activity is not called.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "619cbae432b4a17e148853f21dcf0d4e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "619cbae432b4a17e148853f21dcf0d4e", new Class[0], Void.TYPE);
        } else {
            this.activity._lambda$handleData$25$MsgCompatActivity();
        }
    }
}
