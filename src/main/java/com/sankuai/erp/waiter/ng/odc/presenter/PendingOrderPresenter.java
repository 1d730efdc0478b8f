/*
 * Runs the pending-order list (status 0) and the accept and reject actions on single orders,
 * reporting results to an OdcDetailView. refreshMenu and loadMorePendingOrders build an
 * OdcOrderPageReq and query the routed LsNgApiService with its status, page and size. They
 * subscribe callbacks that carry the same request back into a success or error method. lastRequest
 * is the shared state: both success methods store the request behind the page just shown, and
 * loadMorePendingOrders reads it to pick the next page and size. acceptOrder and rejectOrder start
 * ActionManager actions and, on a true result, call removeOrderItem and post a ConfirmAction on
 * RxBus.
 */
package com.sankuai.erp.waiter.ng.odc.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.action.ActionManager;
import com.sankuai.erp.waiter.ng.action.builder.LongKeyAction;
import com.sankuai.erp.waiter.ng.action.builder.LongIdBooleanAction;
import com.sankuai.erp.waiter.ng.event.action.ConfirmAction;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderPageReq;
import com.sankuai.erp.waiter.ng.odc.view.OdcDetailView;
import com.sankuai.erp.waiter.ng.tech.mvp.base.BasePresenter;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.net.ws.ConnectionLostExceptionHandler;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.rxbus.RxBus;

public class PendingOrderPresenter extends BasePresenter<OdcDetailView> {

    /**
     * Static redirect consulted by every PatchProxy.isSupport check in this class. When a check
     * passes, accessDispatch runs in place of the method, and in every method but the constructor
     * the return that follows skips the original body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Tag for the LoganLogger lines written by the accept and reject handlers; its text does not
     * match the class name, so search logs by this string.
     */
    private static final String TAG = "ToOdcPresenter";
    /**
     * Only refreshMenu sets this size; load-more requests reuse the size of the last successful request.
     */
    private static final int PAGE_SIZE = 1000;
    /**
     * Request that produced the page currently shown. It is written only by onRefreshSuccess and
     * onLoadMoreSuccess, and stays null until one of them runs; while it is null, load-more asks
     * for page 0.
     */
    private OdcOrderPageReq lastRequest;

    public PendingOrderPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5d88d9ebcf041d333fcd40223d418213", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5d88d9ebcf041d333fcd40223d418213", new Class[0], Void.TYPE);
        }
    }

    /**
     * Forwards the handled item to the view; acceptOrder and rejectOrder reach this only after
     * their action reports true.
     */
    public void removeOrderItem(OdcOrderItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "b623c9b1cfdec5f72ed1359008bef57c", 4611686018427387904L, new Class[]{OdcOrderItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "b623c9b1cfdec5f72ed1359008bef57c", new Class[]{OdcOrderItem.class}, Void.TYPE);
            return;
        }
        getView().addOrderItem(item);
    }

    /**
     * Reloads the pending list with status 0, PAGE_SIZE rows, and the page left at
     * OdcOrderPageReq's default. Failures pass only through the default error transformer; unlike
     * load-more, this chain adds no connection-lost transformer.
     */
    public void refreshMenu() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c4854c1fa2c19eb338b6303e04b33593", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c4854c1fa2c19eb338b6303e04b33593", new Class[0], Void.TYPE);
            return;
        }
        // The same req is given to the success callback, so the request later stored as
        // lastRequest holds exactly the page and size that were sent.
        OdcOrderPageReq req = new OdcOrderPageReq();
        req.setStatus(0);
        req.setSize(PAGE_SIZE);
        WaiterNetworkManager.getRoutedApi(LsNgApiService.class)
                .queryOdcOrders(req.getStatus(), req.getPage(), req.getSize())
                .compose(RxErrorTransformer.<OdcOrderItemList>defaultErrorTransformer())
                .subscribe(SubscriberFactory.create(
                        new PendingOrderRefreshCallback(this, req),
                        new PendingOrderRefreshErrorCallback(this)));
    }

    /**
     * Called by PendingOrderRefreshCallback. The request is stored before the view is updated, and
     * false is passed where the load-more path passes true.
     */
    public final void onRefreshSuccess(final OdcOrderPageReq request, final OdcOrderItemList result) {
        if (PatchProxy.isSupport(new Object[]{request, result}, this, patchRedirect, false, "280353de39138edc0af93f987667094f", 4611686018427387904L, new Class[]{OdcOrderPageReq.class, OdcOrderItemList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{request, result}, this, patchRedirect, false, "280353de39138edc0af93f987667094f", new Class[]{OdcOrderPageReq.class, OdcOrderItemList.class}, Void.TYPE);
            return;
        }
        lastRequest = request;
        getView().showOrderItems(result, false);
    }

    /**
     * Called by PendingOrderRefreshErrorCallback. An ApiException supplies its own code and
     * message; any other Throwable maps to code -1 with a fixed retry message, and so does null,
     * since null is never an instance of ApiException. lastRequest is left as it was.
     */
    public final void onRefreshError(final Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, patchRedirect, false, "7063cabd3843c6e0fc02b27b9d410558", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, patchRedirect, false, "7063cabd3843c6e0fc02b27b9d410558", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        ApiException apiException = e instanceof ApiException ? (ApiException) e : null;
        if (apiException == null) {
            getView().showError(-1, "获取接单列表失败，请重试！");
        } else {
            getView().showError(apiException.getErrorCode(), apiException.getErrorMsg());
        }
    }

    /**
     * Asks for the page after the last successful one, keeping status 0 and the last size.
     * Example: after a success on page p with size 1000, the request is page p + 1 with size 1000;
     * with lastRequest still null it is page 0 with the request's default size. lastRequest
     * changes only on success, so two calls made before a response both ask for the same page.
     */
    public void loadMorePendingOrders() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "940565e9c503fde60d272bbc9ece7670", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "940565e9c503fde60d272bbc9ece7670", new Class[0], Void.TYPE);
            return;
        }
        final OdcOrderPageReq req = new OdcOrderPageReq();
        req.setStatus(0);
        req.setPage(lastRequest != null ? lastRequest.getPage() + 1 : 0);
        if (lastRequest != null) {
            req.setSize(lastRequest.getSize());
        }
        // Errors go through the default error transformer and then the connection-lost transformer
        // before reaching the subscribers.
        WaiterNetworkManager.getRoutedApi(LsNgApiService.class)
                .queryOdcOrders(req.getStatus(), req.getPage(), req.getSize())
                .compose(RxErrorTransformer.<OdcOrderItemList>defaultErrorTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .subscribe(SubscriberFactory.create(
                        new OrderItemListCallback(this, req),
                        new ErrorCallback(this)));
    }

    /**
     * Stores the request so the next load-more advances one page further, then shows the result
     * with true, the flag the refresh path passes as false.
     */
    public final void onLoadMoreSuccess(final OdcOrderPageReq request, final OdcOrderItemList result) {
        if (PatchProxy.isSupport(new Object[]{request, result}, this, patchRedirect, false, "ea029a115f402238d25e52c2c38f96dc", 4611686018427387904L, new Class[]{OdcOrderPageReq.class, OdcOrderItemList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{request, result}, this, patchRedirect, false, "ea029a115f402238d25e52c2c38f96dc", new Class[]{OdcOrderPageReq.class, OdcOrderItemList.class}, Void.TYPE);
            return;
        }
        lastRequest = request;
        getView().showOrderItems(result, true);
    }

    /**
     * Uses the same mapping and fixed message as onRefreshError; since lastRequest is not touched,
     * a retry asks for the same page again.
     */
    public final void onLoadMoreError(final Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, patchRedirect, false, "5758223bea418f52eecb0964adb03416", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, patchRedirect, false, "5758223bea418f52eecb0964adb03416", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        ApiException apiException = e instanceof ApiException ? (ApiException) e : null;
        if (apiException == null) {
            getView().showError(-1, "获取接单列表失败，请重试！");
        } else {
            getView().showError(apiException.getErrorCode(), apiException.getErrorMsg());
        }
    }

    /**
     * 接单
     */
    public void acceptOrder(final OdcOrderItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "12d6b6a6e17010515badf9c9c8ecbca4", 4611686018427387904L, new Class[]{OdcOrderItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "12d6b6a6e17010515badf9c9c8ecbca4", new Class[]{OdcOrderItem.class}, Void.TYPE);
            return;
        }

        // Accepts the order by starting a LongKeyAction keyed on the item's task id. Only the
        // outcome handling is defined here, in the two overrides, which use the captured item.
        ActionManager.start(new LongKeyAction(item.getTaskId()) {
            // The anonymous action has its own redirect field, so its overrides are redirected
            // apart from the presenter's methods.
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onData(Boolean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, "01285e6e72f63a4b52750c0120bd21ed", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, "01285e6e72f63a4b52750c0120bd21ed", new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                // The success line is logged before data is checked, so it is written even when
                // the result is false or null.
                LoganLogger.log(PendingOrderPresenter.TAG, "接单成功");
                // The null check must come first because data is unboxed in the second operand,
                // and a null result would otherwise throw. Only a true result removes the item;
                // false or null shows code -1 with a fixed failure message.
                if (null != data && data) {
                    PendingOrderPresenter.this.removeOrderItem(item);

                    // Posted only after removeOrderItem has run, so RxBus subscribers hear of the
                    // order once the view has been told.
                    RxBus.getInstance().post(new ConfirmAction());
                    return;
                }
                PendingOrderPresenter.this.getView().showError(-1, "接单失败，请重试！");
            }

            // Runs the base LongKeyAction handling first, then logs the server message and shows
            // the server's code and message unchanged.
            @Override
            public void onBusinessError(int errorCode, String errorMessage) {
                if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage}, this, patchRedirect, false, "5cd04e51ebac91d412836d2ac58f1945", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage}, this, patchRedirect, false, "5cd04e51ebac91d412836d2ac58f1945", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                    return;
                }
                super.onBusinessError(errorCode, errorMessage);
                LoganLogger.log(PendingOrderPresenter.TAG, "接单失败:" + errorMessage);
                PendingOrderPresenter.this.getView().showError(errorCode, errorMessage);
            }
        });
    }

    public void rejectOrder(final OdcOrderItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "a22d61f24da5e29e33e25a06372687b8", 4611686018427387904L, new Class[]{OdcOrderItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "a22d61f24da5e29e33e25a06372687b8", new Class[]{OdcOrderItem.class}, Void.TYPE);
            return;
        }

        // Rejects the order the same way acceptOrder accepts it, but through a LongIdBooleanAction
        // keyed on the item's task id.
        ActionManager.start(new LongIdBooleanAction(item.getTaskId()) {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onData(Boolean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, "7416bd80152f113bb65c9b0b96ab5c66", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, "7416bd80152f113bb65c9b0b96ab5c66", new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                // As in acceptOrder, the log line comes before the check. Only a true result
                // removes the item and posts ConfirmAction; false or null shows code -1 with a
                // fixed message.
                LoganLogger.log(PendingOrderPresenter.TAG, "拒单成功");
                if (null != data && data) {
                    PendingOrderPresenter.this.removeOrderItem(item);
                    RxBus.getInstance().post(new ConfirmAction());
                    return;
                }
                PendingOrderPresenter.this.getView().showError(-1, "拒单失败，请重试！");
            }

            // Same handling as acceptOrder's business error, except that the view is updated
            // before the message is logged.
            @Override
            public void onBusinessError(int errorCode, String errorMessage) {
                if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage}, this, patchRedirect, false, "8c05ebefb81a9236e49d1f43801230bc", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage}, this, patchRedirect, false, "8c05ebefb81a9236e49d1f43801230bc", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                    return;
                }
                super.onBusinessError(errorCode, errorMessage);
                PendingOrderPresenter.this.getView().showError(errorCode, errorMessage);
                LoganLogger.log(PendingOrderPresenter.TAG, "拒单失败:" + errorMessage);
            }
        });
    }
}
