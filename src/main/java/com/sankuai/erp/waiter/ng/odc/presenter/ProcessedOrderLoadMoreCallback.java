/*
 * Success subscriber for ProcessedOrderPresenter.loadMoreProcessedOrders. It holds the page
 * request that was sent and passes it with the result to onLoadMoreSuccess, which stores it as
 * lastRequest so the next load-more asks for the following page.
 */
package com.sankuai.erp.waiter.ng.odc.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderPageReq;
import rx.functions.Action1;

public final class ProcessedOrderLoadMoreCallback implements Action1<OdcOrderItemList> {

    public static ChangeQuickRedirect patchRedirect;
    private final ProcessedOrderPresenter presenter;
    /**
     * The request built by loadMoreProcessedOrders, with its page already advanced; its size is
     * the default because that method never sets one.
     */
    private final OdcOrderPageReq request;

    public ProcessedOrderLoadMoreCallback(final ProcessedOrderPresenter presenter, final OdcOrderPageReq request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void call(final OdcOrderItemList result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, "d50c0f5468da0ba8d5f44f414d5d68c9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, "d50c0f5468da0ba8d5f44f414d5d68c9", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        presenter.onLoadMoreSuccess(request, result);
    }
}
