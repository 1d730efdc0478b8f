/*
 * Runs the processed-order list (status 1) for an OdcListView, with the same refresh and load-more
 * flow as PendingOrderPresenter. Each request method builds an OdcOrderPageReq, queries the routed
 * LsNgApiService, and subscribes two of four callback classes that carry the request back into the
 * matching success or error method. lastRequest holds the request behind the page last shown and
 * decides which page load-more asks for. No page size is ever set here, so every request uses
 * OdcOrderPageReq's default size.
 */
package com.sankuai.erp.waiter.ng.odc.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderPageReq;
import com.sankuai.erp.waiter.ng.odc.view.OdcListView;
import com.sankuai.erp.waiter.ng.tech.mvp.base.BasePresenter;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.net.ws.ConnectionLostExceptionHandler;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.ng.common.network.exception.ApiException;

public class ProcessedOrderPresenter extends BasePresenter<OdcListView> {

    /**
     * Static redirect checked by every PatchProxy hook in this class; a passing check replaces the
     * method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Written only by the two success methods; it is null until the first success, and while null,
     * load-more asks for page 0.
     */
    private OdcOrderPageReq lastRequest;

    public ProcessedOrderPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7d8a7e7db2fca5d15345422c0e6e3bca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7d8a7e7db2fca5d15345422c0e6e3bca", new Class[0], Void.TYPE);
        }
    }

    /**
     * Reloads the processed list with status 1 and the request's default page and size. Unlike the
     * pending refresh, errors here also pass through the connection-lost transformer.
     */
    public void refreshMenu() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b0fdd955190644470cb4282e8816ebb0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b0fdd955190644470cb4282e8816ebb0", new Class[0], Void.TYPE);
            return;
        }
        OdcOrderPageReq req = new OdcOrderPageReq();
        req.setStatus(1);
        WaiterNetworkManager.getRoutedApi(LsNgApiService.class)
                .queryOdcOrders(req.getStatus(), req.getPage(), req.getSize())
                .compose(RxErrorTransformer.<OdcOrderItemList>defaultErrorTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .subscribe(SubscriberFactory.create(
                        new ProcessedOrderRefreshCallback(this, req),
                        new ProcessedOrderRefreshErrorCallback(this)));
    }

    /**
     * Called by ProcessedOrderRefreshCallback; stores the request, then shows the list with false
     * where load-more passes true.
     */
    public final void onRefreshSuccess(final OdcOrderPageReq request, final OdcOrderItemList result) {
        if (PatchProxy.isSupport(new Object[]{request, result}, this, patchRedirect, false, "87eb78c61c97e127c45af9c4d43436de", 4611686018427387904L, new Class[]{OdcOrderPageReq.class, OdcOrderItemList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{request, result}, this, patchRedirect, false, "87eb78c61c97e127c45af9c4d43436de", new Class[]{OdcOrderPageReq.class, OdcOrderItemList.class}, Void.TYPE);
            return;
        }
        lastRequest = request;
        getView().showOrderItems(result, false);
    }

    /**
     * Called by ProcessedOrderRefreshErrorCallback. An ApiException shows its own code and
     * message; any other Throwable, or null, shows code -1 with a fixed message specific to the
     * processed list.
     */
    public final void onRefreshError(final Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, patchRedirect, false, "c23a9e4b717472136c653e4c5c8ad2d8", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, patchRedirect, false, "c23a9e4b717472136c653e4c5c8ad2d8", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        ApiException apiException = e instanceof ApiException ? (ApiException) e : null;
        if (apiException == null) {
            getView().showError(-1, "获取已处理列表失败，请重试！");
        } else {
            getView().showError(apiException.getErrorCode(), apiException.getErrorMsg());
        }
    }

    /**
     * Asks for the page after lastRequest's, with status 1. Example: after a success on page p the
     * request is page p + 1, and with no success yet it is page 0. The size is not copied from
     * lastRequest, so it stays the default. lastRequest changes only on success, so a repeated
     * call before a response asks for the same page.
     */
    public void loadMoreProcessedOrders() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "009c534c5cbbb57e901516cce0110cb0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "009c534c5cbbb57e901516cce0110cb0", new Class[0], Void.TYPE);
            return;
        }
        final OdcOrderPageReq req = new OdcOrderPageReq();
        req.setStatus(1);
        req.setPage(lastRequest != null ? lastRequest.getPage() + 1 : 0);
        WaiterNetworkManager.getRoutedApi(LsNgApiService.class)
                .queryOdcOrders(req.getStatus(), req.getPage(), req.getSize())
                .compose(RxErrorTransformer.<OdcOrderItemList>defaultErrorTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .subscribe(SubscriberFactory.create(
                        new ProcessedOrderLoadMoreCallback(ProcessedOrderPresenter.this, req),
                        new ProcessedOrderLoadMoreErrorCallback(ProcessedOrderPresenter.this)));
    }

    /**
     * Called by ProcessedOrderLoadMoreCallback; storing the request here is what lets the next
     * load-more move one page further.
     */
    public final void onLoadMoreSuccess(final OdcOrderPageReq request, final OdcOrderItemList result) {
        if (PatchProxy.isSupport(new Object[]{request, result}, this, patchRedirect, false, "c4a4d7e6e367987f5a278847d3fcadf6", 4611686018427387904L, new Class[]{OdcOrderPageReq.class, OdcOrderItemList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{request, result}, this, patchRedirect, false, "c4a4d7e6e367987f5a278847d3fcadf6", new Class[]{OdcOrderPageReq.class, OdcOrderItemList.class}, Void.TYPE);
            return;
        }
        lastRequest = request;
        getView().showOrderItems(result, true);
    }

    /**
     * Called by ProcessedOrderLoadMoreErrorCallback. It uses the same mapping as onRefreshError,
     * but with the fixed message the pending list also uses, and leaves lastRequest as it was.
     */
    public final void onLoadMoreError(final Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, patchRedirect, false, "910a0dd22a2e89d0587424a8f3e87c6c", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, patchRedirect, false, "910a0dd22a2e89d0587424a8f3e87c6c", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        ApiException apiException = e instanceof ApiException ? (ApiException) e : null;
        if (apiException == null) {
            getView().showError(-1, "获取接单列表失败，请重试！");
        } else {
            getView().showError(apiException.getErrorCode(), apiException.getErrorMsg());
        }
    }
}
