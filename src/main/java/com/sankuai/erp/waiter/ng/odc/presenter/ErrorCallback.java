/*
 * Routes a failed load-more request from an RxJava Action1 error callback to the presenter. The
 * error object is cast to Throwable and passed on.
 */
package com.sankuai.erp.waiter.ng.odc.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ErrorCallback implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PendingOrderPresenter presenter;

    public ErrorCallback(PendingOrderPresenter pendingOrderPresenter) {
        this.presenter = pendingOrderPresenter;
    }

    @Override
    public void call(Object obj) {
        // When Robust's PatchProxy reports a loaded patch for this method, the call goes to that
        // patch and the presenter is not called here.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "debf4a5a225583dec7cb8d659dcfac48", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "debf4a5a225583dec7cb8d659dcfac48", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast assumes RxJava delivers a Throwable; any other object would throw
            // ClassCastException at this point.
            this.presenter.onLoadMoreError((Throwable) obj);
        }
    }
}
