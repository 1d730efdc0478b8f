/*
 * Error subscriber for ProcessedOrderPresenter.loadMoreProcessedOrders; it forwards any Throwable
 * to onLoadMoreError, which maps it to a code and message for the view.
 */
package com.sankuai.erp.waiter.ng.odc.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import rx.functions.Action1;

public final class ProcessedOrderLoadMoreErrorCallback implements Action1<Throwable> {

    public static ChangeQuickRedirect patchRedirect;
    private final ProcessedOrderPresenter presenter;

    public ProcessedOrderLoadMoreErrorCallback(final ProcessedOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(final Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, "5ecbcce05efc6306938261215017168c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect, false, "5ecbcce05efc6306938261215017168c", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // No request reaches the presenter here, so lastRequest stays put and the next load-more
        // retries the same page.
        presenter.onLoadMoreError(error);
    }
}
