/*
 * Success subscriber for PendingOrderPresenter.refreshMenu: it keeps the request that was sent
 * and, when the list arrives, passes both to onRefreshSuccess, which stores that request as
 * lastRequest and shows the list.
 */
package com.sankuai.erp.waiter.ng.odc.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderPageReq;
import rx.functions.Action1;

public final class PendingOrderRefreshCallback implements Action1<OdcOrderItemList> {

    public static ChangeQuickRedirect patchRedirect;
    private final PendingOrderPresenter presenter;
    /**
     * The same instance refreshMenu queried with, so the stored lastRequest matches the page and
     * size actually sent.
     */
    private final OdcOrderPageReq request;

    public PendingOrderRefreshCallback(final PendingOrderPresenter presenter, final OdcOrderPageReq request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void call(final OdcOrderItemList result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, "0af5ad4d84eb276031b6a07bc762ff71", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, "0af5ad4d84eb276031b6a07bc762ff71", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        presenter.onRefreshSuccess(request, result);
    }
}
