/*
 * Success subscriber for ProcessedOrderPresenter.refreshMenu. It holds the status-1 request that
 * was sent and, on a result, calls onRefreshSuccess, which stores that request as lastRequest and
 * shows the list with the load-more flag false.
 */
package com.sankuai.erp.waiter.ng.odc.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderPageReq;
import rx.functions.Action1;

public final class ProcessedOrderRefreshCallback implements Action1<OdcOrderItemList> {

    public static ChangeQuickRedirect patchRedirect;
    private final ProcessedOrderPresenter presenter;
    /**
     * The same instance refreshMenu queried with, so later load-more requests count pages from it.
     */
    private final OdcOrderPageReq request;

    public ProcessedOrderRefreshCallback(final ProcessedOrderPresenter presenter, final OdcOrderPageReq request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void call(final OdcOrderItemList result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, "fb5025670bbdf5a7ef2719a02cc024b8", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, "fb5025670bbdf5a7ef2719a02cc024b8", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        presenter.onRefreshSuccess(request, result);
    }
}
