/*
 * Success handler installed by startOfflineLogin. It casts the emitted value to UserTO and passes
 * it, with the listener that may be null, to notifyOfflineSucceeded.
 */
package com.sankuai.erp.waiter.ng.entry.login.auth;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.entry.login.base.OfflineAuthListener;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import rx.functions.Action1;

public final class OfflineSuccessAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final OfflineAuthListener callback;

    public OfflineSuccessAction(OfflineAuthListener offlineAuthListener) {
        this.callback = offlineAuthListener;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "808921bc28771f869e0db0e042690559", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "808921bc28771f869e0db0e042690559", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast assumes the login stream emits UserTO values.
            OfflineAuthHelper.notifyOfflineSucceeded(this.callback, (UserTO) obj);
        }
    }
}
