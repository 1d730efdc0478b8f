/*
 * Redeems a group-purchase coupon against the current order and can later check whether given
 * coupon codes were consumed. consumeCoupon shows a loading view, asks the coupon service held by
 * GroupPurchaseManager to pay, and routes the RxJava 2 result through CouponPayConsumer or
 * CouponPayErrorConsumer into handleConsumeResult or handleConsumeError. setCouponCodes runs a
 * separate RxJava 1 flow: it fetches the order on an io thread, maps it to an OrderTO, switches to
 * the main thread and continues through CouponFetchAction, with PayQueryAction and
 * CouponErrorAction as subscribers. buildRefreshObservable, refreshOrderAndQuery and the two emit
 * helpers refresh the stored order, run the pay-result query and bridge its RxJava 2 outcome back
 * to an RxJava 1 subscriber. Every request records a start time so elapsed durations can be
 * logged, and each of the four terminal handlers dismisses the loading view before showing its
 * result.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.presenter;

import com.meituan.android.time.ServerTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.checkoutnew.group.GroupPurchaseManager;
import com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.contract.GroupConsumeContract;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayResultUtils;
import com.sankuai.erp.waiter.ng.tech.mvp.base.BasePresenter;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObservableTransformers;
import com.sankuai.ng.sdk.groupcoupon.exception.CouponPayNumChangedException;
import com.sankuai.ng.sdk.groupcoupon.exception.NetDisableException;
import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponServiceImpl;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.to.CouponPayRespV2;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;

import java.util.ArrayList;
import java.util.List;

/**
 * getView() below returns the consume view from BasePresenter. The presenter has no instance
 * fields, so each request's start time, pay mode or coupon list travels inside the callback
 * objects instead.
 */
public class GroupCouponPresenter extends BasePresenter<GroupConsumeContract.ConsumeView> implements GroupConsumeContract.ConsumePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GroupCouponPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5710c9eddc21b74314b442ac9f5f1f8c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5710c9eddc21b74314b442ac9f5f1f8c", new Class[0], Void.TYPE);
        }
    }

    /**
     * Starts redeeming through the service GroupPurchaseManager holds, passing payMethod and
     * hasWarning straight to payCoupon. The success callback also keeps the pay method, because a
     * conflict response hands it back to the view.
     */
    @Override
    public void consumeCoupon(int payMethod, boolean hasWarning) {
        if (PatchProxy.isSupport(new Object[]{new Integer(payMethod), new Byte(hasWarning ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b6da4f48f63a4a360a5a9627f890fc6e", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(payMethod), new Byte(hasWarning ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b6da4f48f63a4a360a5a9627f890fc6e", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        GroupCouponServiceImpl couponService = GroupPurchaseManager.getInstance().getService();
        getView().showLoading();
        LoganLogger.info("GroupPurchase", "团购-验券-开始");
        // The start time is taken before the request is built, so the elapsed time logged by
        // either callback covers the whole round trip.
        long startTime = ServerTimeUtils.currentTimeMillis();
        // The shared API transformer is applied before subscribe, so both callbacks see values and
        // errors only after it has processed them. The subscription is handed to addDisposable
        // rather than dropped.
        addDisposable(couponService.payCoupon(payMethod, hasWarning)
                .compose(ApiObservableTransformers.observableTransformer())
                .subscribe(new CouponPayConsumer(this, payMethod, startTime),
                        new CouponPayErrorConsumer(this, startTime)));
    }

    /**
     * Handles a redemption response. On a discount conflict the view gets the pay mode and the
     * proposed discountRecombination, the conflict is logged, and consumeFinish is not called.
     * Otherwise it toasts success, logs elapsed time and finishes. Both branches log against the
     * order id currently held by GroupPurchaseManager.
     */
    public final void handleConsumeResult(int payMode, final long startTime, final CouponPayRespV2 couponPayRespV2) throws Exception {
        if (PatchProxy.isSupport(new Object[]{new Integer(payMode), new Long(startTime), couponPayRespV2}, this, changeQuickRedirect, false, "c32964fa09686c33aa0e30ccb38a6c91", 4611686018427387904L, new Class[]{Integer.TYPE, Long.TYPE, CouponPayRespV2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(payMode), new Long(startTime), couponPayRespV2}, this, changeQuickRedirect, false, "c32964fa09686c33aa0e30ccb38a6c91", new Class[]{Integer.TYPE, Long.TYPE, CouponPayRespV2.class}, Void.TYPE);
            return;
        }
        // Loading is dismissed once, before the branch, so neither outcome leaves the view busy.
        getView().dismissLoading();
        if (couponPayRespV2.hasDiscountConflict) {
            getView().showConflictDialog(payMode, couponPayRespV2.discountRecombination);

            //团购日志
            BusinessMonitor.logGroupCoupon("团购-团购券核销-遇到冲突", GroupPurchaseManager.getInstance().getOrder().getOrderId(), "核销团购券遇到冲突", JsonUtils.toJson(couponPayRespV2.discountRecombination), BusinessMonitor.elapsedSince(startTime), 0);
        } else {
            getView().shortToast(R.string.nw_checkout_group_consume_success);
            //团购日志
            BusinessMonitor.logGroupCoupon("团购-团购券核销-核销成功", GroupPurchaseManager.getInstance().getOrder().getOrderId(), "团购券核销成功", "", BusinessMonitor.elapsedSince(startTime), 0);
            getView().consumeFinish();
        }
    }

    /**
     * Turns a redemption failure into a dialog or a toast. Causes of an ApiException are checked
     * first, in a fixed order: no network, a changed coupon count, then any other cause. Only an
     * ApiException without a cause reaches the error-code checks, first timeout, then illegal
     * order version, then a fallback with the server message. Anything that is not an ApiException
     * just toasts its message. The failure is logged with elapsed time on every path.
     */
    public final void handleConsumeError(final long startTime, final Throwable throwable) throws Exception {
        if (PatchProxy.isSupport(new Object[]{new Long(startTime), throwable}, this, changeQuickRedirect, false, "f8d16d4b9507f673a4ce0cc92cb913d8", 4611686018427387904L, new Class[]{Long.TYPE, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(startTime), throwable}, this, changeQuickRedirect, false, "f8d16d4b9507f673a4ce0cc92cb913d8", new Class[]{Long.TYPE, Throwable.class}, Void.TYPE);
            return;
        }
        getView().dismissLoading();
        LoganLogger.error("GroupPurchase", "团购-验券-核销团购券错误", throwable);
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            // The cause checks must stay ahead of the error-code checks: an ApiException that has
            // any cause never reaches the timeout or order-version branches.
            if (apiException.getCause() != null && apiException.getCause() instanceof NetDisableException) {
                getView().showMessageDialog(AppUtils.getString(R.string.nw_checkout_group_consume_fail), AppUtils.getString(R.string.nw_warning_network_invalid), false);
            } else if (apiException.getCause() != null && apiException.getCause() instanceof CouponPayNumChangedException) {
                getView().showMessageDialog(AppUtils.getString(R.string.nw_checkout_group_error_cannot_use), apiException.getCause().getMessage(), false);
            } else if (apiException.getCause() != null) {
                getView().showMessageDialog(AppUtils.getString(R.string.nw_checkout_group_consume_fail), apiException.getCause().getMessage(), false);
            } else if (apiException.getErrorCode() == ExceptionCode.ORDER_COUPON_TIMEOUT_ERROR.getCode()) {
                String couponCode = GroupPurchaseManager.getInstance().getCouponInfo().couponInfo.couponCode;
                List<String> valid = new ArrayList<>();
                valid.add(couponCode);
                getView().showConsumeTimeoutDialog(valid);
            } else if (apiException.getErrorCode() == ExceptionCode.ORDER_VERSION_ILLEGAL.getCode()) {
                getView().showMessageDialog(AppUtils.getString(R.string.nw_checkout_group_consume_fail),
                        AppUtils.getString(R.string.nw_checkout_group_consume_order_change), true);
            } else {
                // Any remaining API error shows the server's error message under the cannot-use
                // title.
                getView().showMessageDialog(AppUtils.getString(R.string.nw_checkout_group_error_cannot_use), apiException.getErrorMsg(), false);
            }
        } else {
            // Non-API errors get only a short toast with their message, no dialog.
            getView().shortToast(throwable.getMessage());
        }
        //团购日志
        BusinessMonitor.logGroupCouponError("团购-团购券核销-核销失败", GroupPurchaseManager.getInstance().getOrder().getOrderId(), "团购券核销失败", BusinessMonitor.elapsedSince(startTime), throwable.getCause());
    }

    /**
     * Starts the follow-up check for the given coupon codes. It shows a query-specific loading
     * text, reads the order id from GroupPurchaseManager and fetches that order through the routed
     * LsNgApiService. It unwraps the response with RestResponseToOrderFunc and continues in
     * CouponFetchAction with the coupon service and the codes.
     */
    @Override
    public void setCouponCodes(final List<String> valid) {
        if (PatchProxy.isSupport(new Object[]{valid}, this, changeQuickRedirect, false, "759514bddc77c4d25d9f25aa3085b762", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{valid}, this, changeQuickRedirect, false, "759514bddc77c4d25d9f25aa3085b762", new Class[]{List.class}, Void.TYPE);
            return;
        }
        GroupCouponServiceImpl couponService = GroupPurchaseManager.getInstance().getService();
        String orderId = GroupPurchaseManager.getInstance().getOrder().getOrderId();
        getView().showLoading(AppUtils.getString(R.string.nw_checkout_group_query_loading));
        LoganLogger.info("GroupPurchase", "团购-查询验券结果-开始");
        final long startTime = ServerTimeUtils.currentTimeMillis();
        // This chain is RxJava 1, unlike consumeCoupon's, so it goes through addSubscription. The
        // request and the mapping run on an io thread. observeOn moves the flatMap and both
        // subscribers to the Android main thread, where the view may be updated.
        addSubscription(WaiterNetworkManager.getRoutedService(LsNgApiService.class)
                .queryOrder(orderId, true)
                .compose(RxErrorTransformer.defaultResponseTransformer())
                .map(RestResponseToOrderFunc.INSTANCE)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new CouponFetchAction(this, startTime, couponService, valid))
                .subscribe(new PayQueryAction(this, startTime),
                        new CouponErrorAction(this, valid, startTime)));
    }

    /**
     * Casts the response's data to OrderTO; a response carrying any other data type fails here
     * with ClassCastException. It is static so RestResponseToOrderFunc can call it without a
     * presenter.
     */
    public static final OrderTO extractOrderTO(final RestThriftResponse carrier) {
        if (PatchProxy.isSupport(new Object[]{carrier}, null, changeQuickRedirect, true, "0a98e545c36f127cfe1a9da1a4a3fc71", 4611686018427387904L, new Class[]{RestThriftResponse.class}, OrderTO.class)) {
            return (OrderTO) PatchProxy.accessDispatch(new Object[]{carrier}, null, changeQuickRedirect, true, "0a98e545c36f127cfe1a9da1a4a3fc71", new Class[]{RestThriftResponse.class}, OrderTO.class);
        }
        // No null check is made, so a response with no data yields a null OrderTO for the next
        // stage.
        return (OrderTO) carrier.getData();
    }

    /**
     * Wraps the refresh-and-query step in an RxJava 1 Observable built with Observable.create
     * around OrderCheckAction. That action receives this presenter, the fetched order, the start
     * time, the service and the coupon codes. Nothing runs until the Observable is subscribed.
     */
    public final rx.Observable buildRefreshObservable(final long startTime, final GroupCouponServiceImpl service, final List valid, final OrderTO orderTO) {
        if (PatchProxy.isSupport(new Object[]{new Long(startTime), service, valid, orderTO}, this, changeQuickRedirect, false, "cdca7ea584b3f0eef4925dbdfbd442d1", 4611686018427387904L, new Class[]{Long.TYPE, GroupCouponServiceImpl.class, List.class, OrderTO.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(startTime), service, valid, orderTO}, this, changeQuickRedirect, false, "cdca7ea584b3f0eef4925dbdfbd442d1", new Class[]{Long.TYPE, GroupCouponServiceImpl.class, List.class, OrderTO.class}, rx.Observable.class);
        }
        return rx.Observable.create(new OrderCheckAction(this, orderTO, startTime, service, valid));
    }

    /**
     * Replaces GroupPurchaseManager's order with the freshly fetched one, then queries the pay
     * result for the coupon codes. It relays the outcome to the given RxJava 1 subscriber through
     * PayQuerySuccessAction and PayQueryErrorAction.
     */
    public final void refreshOrderAndQuery(final OrderTO orderTO, final long startTime, final GroupCouponServiceImpl service, final List valid, final rx.Subscriber subscriber) {
        if (PatchProxy.isSupport(new Object[]{orderTO, new Long(startTime), service, valid, subscriber}, this, changeQuickRedirect, false, "444afa7d729ca304d3e9a4debf79e653", 4611686018427387904L, new Class[]{OrderTO.class, Long.TYPE, GroupCouponServiceImpl.class, List.class, rx.Subscriber.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderTO, new Long(startTime), service, valid, subscriber}, this, changeQuickRedirect, false, "444afa7d729ca304d3e9a4debf79e653", new Class[]{OrderTO.class, Long.TYPE, GroupCouponServiceImpl.class, List.class, rx.Subscriber.class}, Void.TYPE);
            return;
        }
        LoganLogger.info("GroupPurchase", "团购-查询验券结果-刷新订单完成");

        // The log reads the order id from GroupPurchaseManager before updateOrder replaces the
        // stored order, and it records the fetched order's version.
        BusinessMonitor.logGroupCoupon("团购-查询核销结果-刷新订单", GroupPurchaseManager.getInstance().getOrder().getOrderId(), "团购-查询团购券核销结果-刷新订单", "orderVersion=" + orderTO.getOrder().getOrderVersion(), BusinessMonitor.elapsedSince(startTime), 0);

        subscriber.onStart();
        GroupPurchaseManager.getInstance().updateOrder(orderTO.getOrder());
        // The inner query is RxJava 2, so it is held with addDisposable, and two callback objects
        // carry its result across to the RxJava 1 subscriber.
        addDisposable(service.queryPayResult(valid)
                .compose(ApiObservableTransformers.observableTransformer())
                .subscribe(new PayQuerySuccessAction(subscriber), new PayQueryErrorAction(subscriber)));
    }

    /**
     * Bridges one PayQueryResp into the RxJava 1 stream: onNext with the response, then
     * onCompleted, so downstream sees exactly one value followed by completion.
     */
    public static final void emitPayQueryResult(final rx.Subscriber downstream, final PayQueryResp response) throws Exception {
        if (PatchProxy.isSupport(new Object[]{downstream, response}, null, changeQuickRedirect, true, "585978c56145d18d3f23a51e0be2406c", 4611686018427387904L, new Class[]{rx.Subscriber.class, PayQueryResp.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{downstream, response}, null, changeQuickRedirect, true, "585978c56145d18d3f23a51e0be2406c", new Class[]{rx.Subscriber.class, PayQueryResp.class}, Void.TYPE);
            return;
        }
        downstream.onNext(response);
        downstream.onCompleted();
    }

    /**
     * Bridges a pay-query failure into the RxJava 1 stream by handing the throwable to the
     * downstream subscriber's onError.
     */
    public static final void emitPayQueryError(final rx.Subscriber downstream, final Throwable throwable) throws Exception {
        if (PatchProxy.isSupport(new Object[]{downstream, throwable}, null, changeQuickRedirect, true, "9459fd619822ee02bf0f2e1a88147cbc", 4611686018427387904L, new Class[]{rx.Subscriber.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{downstream, throwable}, null, changeQuickRedirect, true, "9459fd619822ee02bf0f2e1a88147cbc", new Class[]{rx.Subscriber.class, Throwable.class}, Void.TYPE);
            return;
        }
        downstream.onError(throwable);
        downstream.onCompleted();
    }

    /**
     * Success end of the follow-up query: it logs, clears the loading view, and leaves
     * showPayQueryResult to decide between success and failure from the response itself.
     */
    public final void onPayQueryResult(final long startTime, final PayQueryResp resp) {
        if (PatchProxy.isSupport(new Object[]{new Long(startTime), resp}, this, changeQuickRedirect, false, "c7be23b9718387aa07885c0da6575df9", 4611686018427387904L, new Class[]{Long.TYPE, PayQueryResp.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(startTime), resp}, this, changeQuickRedirect, false, "c7be23b9718387aa07885c0da6575df9", new Class[]{Long.TYPE, PayQueryResp.class}, Void.TYPE);
            return;
        }
        LoganLogger.info("GroupPurchase", "团购-查询验券结果-查询完成");
        getView().dismissLoading();
        showPayQueryResult(resp, startTime);
    }

    /**
     * Error end of the follow-up query. Instead of an error message, the timeout dialog is shown
     * with the coupon list passed in, and the throwable itself is logged with elapsed time.
     */
    public final void onPayQueryError(final List coupons, final long startTime, final Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{coupons, new Long(startTime), throwable}, this, changeQuickRedirect, false, "40ab7c442df64a5e72f1933b4f229c31", 4611686018427387904L, new Class[]{List.class, Long.TYPE, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{coupons, new Long(startTime), throwable}, this, changeQuickRedirect, false, "40ab7c442df64a5e72f1933b4f229c31", new Class[]{List.class, Long.TYPE, Throwable.class}, Void.TYPE);
            return;
        }
        getView().dismissLoading();
        getView().showConsumeTimeoutDialog(coupons);
        LoganLogger.error("GroupPurchase", "团购-查询验券结果-遇到错误", throwable);

        BusinessMonitor.logGroupCouponError("团购-查询核销结果-查询失败", GroupPurchaseManager.getInstance().getOrder().getOrderId(), "团购-查询验券结果-遇到错误", BusinessMonitor.elapsedSince(startTime), throwable);
    }

    /**
     * Reads the pay-query outcome. A null response, a null pay list or an empty one counts as
     * failure without further checks. Otherwise PayResultUtils reduces the response to a status,
     * and only status 2 toasts success, calls consumeFinish and logs 0. Every other status shows
     * the same failure dialog as the empty case and logs -1 with a different detail text.
     */
    private void showPayQueryResult(final PayQueryResp response, final long startTime) {
        if (PatchProxy.isSupport(new Object[]{response, new Long(startTime)}, this, changeQuickRedirect, false, "5cb7e111e600928ac7d5f2661b5e8113", 4611686018427387904L, new Class[]{PayQueryResp.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response, new Long(startTime)}, this, changeQuickRedirect, false, "5cb7e111e600928ac7d5f2661b5e8113", new Class[]{PayQueryResp.class, Long.TYPE}, Void.TYPE);
            return;
        }
        String title = AppUtils.getString(R.string.nw_checkout_group_consume_fail);
        String msg = AppUtils.getString(R.string.nw_checkout_group_consume_fail_msg);
        // The || chain short-circuits, so getPayList is never called on a null response. A pay
        // list of size 0 also lands here.
        if (response == null || response.getPayList() == null || response.getPayList().size() <= 0) {
            getView().showMessageDialog(title, msg, false);
            LoganLogger.info("GroupPurchase", "团购-查询验券结果-核销失败");
            //团购日志
            BusinessMonitor.logGroupCoupon("团购-查询核销结果-核销失败", GroupPurchaseManager.getInstance().getOrder().getOrderId(), "团购-查询验券结果-核销失败", "数据异常 null", BusinessMonitor.elapsedSince(startTime), -1);
        } else {
            final int payStatus = PayResultUtils.getPayResultStatus(response);
            // For example, a status of 1 or 3 falls to the else branch and looks to the user
            // exactly like an empty response; only 2 finishes the consume flow.
            if (payStatus == 2) {
                getView().shortToast(R.string.nw_checkout_group_consume_success);
                LoganLogger.info("GroupPurchase", "团购-查询验券结果-核销成功");
                getView().consumeFinish();
                //团购日志
                BusinessMonitor.logGroupCoupon("团购-查询核销结果-核销成功", GroupPurchaseManager.getInstance().getOrder().getOrderId(), "团购-查询验券结果-核销成功", "", BusinessMonitor.elapsedSince(startTime), 0);
            } else {
                getView().showMessageDialog(title, msg, false);
                LoganLogger.info("GroupPurchase", "团购-查询验券结果-核销失败");
                //团购日志
                BusinessMonitor.logGroupCoupon("团购-查询核销结果-核销失败", GroupPurchaseManager.getInstance().getOrder().getOrderId(), "团购-查询验券结果-核销失败", "查询核销失败", BusinessMonitor.elapsedSince(startTime), -1);
            }
        }
    }
}
