/*
 * Error subscriber for PendingOrderPresenter.refreshMenu; it forwards any Throwable to
 * onRefreshError, which shows an ApiException's code and message, or code -1 with a fixed message.
 */
package com.sankuai.erp.waiter.ng.odc.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import rx.functions.Action1;

public final class PendingOrderRefreshErrorCallback implements Action1<Throwable> {

    public static ChangeQuickRedirect patchRedirect;
    private final PendingOrderPresenter presenter;

    public PendingOrderRefreshErrorCallback(final PendingOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(final Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, "a4a3e6a622e15b2e9e9478ef2c57a668", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect, false, "a4a3e6a622e15b2e9e9478ef2c57a668", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // No request is carried because a failed refresh does not change lastRequest.
        presenter.onRefreshError(error);
    }
}
