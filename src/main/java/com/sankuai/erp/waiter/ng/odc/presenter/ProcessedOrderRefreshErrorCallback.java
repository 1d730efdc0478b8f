/*
 * Error subscriber for ProcessedOrderPresenter.refreshMenu; it forwards any Throwable to
 * onRefreshError, which shows an ApiException's own code and message, or code -1 with the
 * processed list's fixed message.
 */
package com.sankuai.erp.waiter.ng.odc.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import rx.functions.Action1;

public final class ProcessedOrderRefreshErrorCallback implements Action1<Throwable> {

    public static ChangeQuickRedirect patchRedirect;
    private final ProcessedOrderPresenter presenter;

    public ProcessedOrderRefreshErrorCallback(final ProcessedOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(final Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, "99589b801c1387291c319090cd527ac4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect, false, "99589b801c1387291c319090cd527ac4", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A failed refresh leaves lastRequest as it was, so load-more still continues from the
        // last page that loaded.
        presenter.onRefreshError(error);
    }
}
