/*
 * Error handler installed by startOfflineLogin. It keeps the listener, which may be null, and
 * forwards the stream's throwable to notifyOfflineFailed, which logs before notifying.
 */
package com.sankuai.erp.waiter.ng.entry.login.auth;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.entry.login.base.OfflineAuthListener;

import rx.functions.Action1;

public final class OfflineErrorAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final OfflineAuthListener callback;

    public OfflineErrorAction(OfflineAuthListener offlineAuthListener) {
        this.callback = offlineAuthListener;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "551420706b80dbb7dce42d40e1db1d43", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "551420706b80dbb7dce42d40e1db1d43", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The Throwable cast holds because SubscriberFactory.create receives this action in
            // the error position.
            OfflineAuthHelper.notifyOfflineFailed(this.callback, (Throwable) obj);
        }
    }
}
