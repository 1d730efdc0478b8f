/*
 * Routes a successful load-more response from an RxJava Action1 callback to the presenter. The
 * callback holds the page request that was sent and passes it to the presenter's success handler
 * along with the received item list, so each result stays paired with its request.
 */
package com.sankuai.erp.waiter.ng.odc.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderPageReq;

import rx.functions.Action1;

public final class OrderItemListCallback implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction, so each callback instance belongs to exactly one page request.
     */
    private final OdcOrderPageReq pageReq;
    private final PendingOrderPresenter presenter;

    public OrderItemListCallback(PendingOrderPresenter pendingOrderPresenter, OdcOrderPageReq odcOrderPageReq) {
        this.presenter = pendingOrderPresenter;
        this.pageReq = odcOrderPageReq;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "430a1459607811aa3852713a4609ee40", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "430a1459607811aa3852713a4609ee40", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The emitted object is cast to OdcOrderItemList, so any other type would fail with
            // ClassCastException before the presenter sees it.
            this.presenter.onLoadMoreSuccess(this.pageReq, (OdcOrderItemList) obj);
        }
    }
}
