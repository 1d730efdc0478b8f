/*
 * Passes a boolean result from an rx Action1 subscription to the MineFragment$1 instance it was
 * built with, along with the Activity captured at construction, so the handler receives both.
 */
package com.sankuai.erp.waiter.ng.mine;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MineBooleanCallback implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final MineFragment$1 owner;
    private final Activity activity;

    public MineBooleanCallback(MineFragment$1 owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void call(final Object obj) {
        // When PatchProxy.isSupport reports a redirect for this method, the call goes through
        // accessDispatch and the local body is skipped.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The emitted value must be a Boolean or null, because any other type fails this cast with
        // a ClassCastException.
        owner.handleResult(activity, (Boolean) obj);
    }
}
