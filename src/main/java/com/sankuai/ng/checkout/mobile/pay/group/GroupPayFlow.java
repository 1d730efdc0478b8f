/*
 * Runs the two group-coupon result checks of the mobile checkout, one for whether coupons were
 * consumed and one for whether a cancellation went through, each as an Observable<Boolean> where
 * true means success. Each check collects coupon codes and trade numbers from the OrderPayBean,
 * refetches the order by id, asks the coupon service chosen for that order and pay type, and turns
 * the PayQueryResp into a toast plus a Boolean, or into a PayUnknownResultException while a coupon
 * is still paying or refunding. Errors are caught by onErrorResumeNext mappers that show a confirm
 * dialog through the callback; queryIfNeeded and cancelIfNeeded then either start the same check
 * again or settle on false. The package-level static methods are the bodies behind small
 * subscriber, consumer and mapper classes that only hold the captured arguments. The callback is
 * passed where a PayContract.PayView is expected, so CouponCallback must be assignable to it.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import com.meituan.android.time.ServerClock;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.pay.rx.PayRxUtils;
import com.sankuai.ng.checkout.mobile.util.CheckoutMonitor;
import com.sankuai.ng.checkout.mobile.util.OrderPayHelper;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.exception.PayCodeException;
import com.sankuai.ng.checkout.service.common.exception.cancel.PayCancelBizException;
import com.sankuai.ng.checkout.service.common.exception.pay.PayUnknownResultException;
import com.sankuai.ng.checkout.service.common.interfaces.PayContract;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.NetworkUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;
import com.sankuai.sjst.rms.ls.order.to.PayResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class GroupPayFlow {

    private static final String TAG = "GROUP_PAY_FLOW";

    /**
     * 查询团购券消费结果
     */
    @SuppressLint("CheckResult")
    public static Observable<Boolean> queryGroupPay(final Order order, final OrderPayBean orderPayBean,
                                                    final GroupPayContract.CouponCallback callback) {
        Logger2.info(TAG, "查询团购支付结果");

        // The query starts afresh on every subscription, and any error the stream signals goes to
        // GroupPayErrorMapper. This includes a validation error or a PayUnknownResultException
        // from handlePayResult, so the user sees the pay-status dialog instead of a failed stream.
        return Observable.create(new GroupPayQuerySubscriber(callback, orderPayBean, order))
                .onErrorResumeNext(new GroupPayErrorMapper(callback, order, orderPayBean));
    }

    /**
     * Loading is shown before the request; handlePayResult and onGroupPayQueryError both dismiss
     * it before emitting. Codes and trade numbers come from the bean as passed in, before the
     * order is refreshed.
     */
    static void runGroupPayQuery(final GroupPayContract.CouponCallback callback, final OrderPayBean orderPayBean,
                                 Order order, ObservableEmitter<Boolean> emitter) throws Exception {
        callback.showLoading("查询中...");

        queryGroupPayRefund(order, orderPayBean,
                collectPayCodes(orderPayBean), collectPayTradeNos(orderPayBean))
                .subscribe(new GroupPayQueryConsumer(emitter, orderPayBean, callback),
                        new GroupPayFailureConsumer(callback, emitter));
    }

    /**
     * Success hook for the consume query; the response may be null or have an empty list, which
     * handlePayResult treats as failure.
     */
    static void onGroupPayQueryResult(ObservableEmitter<Boolean> emitter, OrderPayBean orderPayBean,
                                      GroupPayContract.CouponCallback callback, PayQueryResp result) throws Exception {
        handlePayResult(emitter, orderPayBean, callback, result);
    }

    /**
     * Dismisses loading first so the indicator is gone before the error moves on to
     * GroupPayErrorMapper, then logs the full stack trace.
     */
    static void onGroupPayQueryError(GroupPayContract.CouponCallback callback,
                                     ObservableEmitter<Boolean> emitter,
                                     Throwable throwable) throws Exception {
        callback.dismissLoading();
        Logger2.error(TAG, "团购查询支付结果遇到错误:{}", Log.getStackTraceString(throwable));
        PayRxUtils.onError(emitter, throwable);
    }

    /**
     * The throwable is not inspected, so every error gets the same pay-status dialog, whose
     * Boolean is handed to GroupPayBooleanMapper together with the original order and bean.
     */
    static ObservableSource queryAfterError(final GroupPayContract.CouponCallback callback, final Order order,
                                            final OrderPayBean orderPayBean, Throwable throwable) throws Exception {
        return queryPayStatus(callback).flatMap(new GroupPayBooleanMapper(order, orderPayBean, callback));
    }

    /**
     * True restarts queryGroupPay from scratch, with a new loading indicator and a new error
     * mapper, so failures can repeat for as long as true keeps coming back; false ends the chain
     * with false. A null Boolean fails on unboxing.
     */
    static ObservableSource queryIfNeeded(final Order order, final OrderPayBean orderPayBean,
                                          final GroupPayContract.CouponCallback callback, Boolean result) throws Exception {
        return result
                ? queryGroupPay(order, orderPayBean, callback)
                : Observable.just(false);
    }

    /**
     * 查询团购券撤销结果
     */
    @SuppressLint("CheckResult")
    public static Observable<Boolean> queryGroupPayStatus(final Order order, final OrderPayBean orderPayBean,
                                                          final GroupPayContract.CouponCallback callback) {
        // Same shape as queryGroupPay, but for cancellation: GroupPaySubscriber starts the query
        // and GroupPayErrorMapper2 handles its errors.
        return Observable.create(new GroupPaySubscriber(callback, orderPayBean, order))
                .onErrorResumeNext(new GroupPayErrorMapper2(callback, order, orderPayBean));
    }

    /**
     * The start time and the refund coupon codes are captured before the request so that a failure
     * can report the elapsed time and the codes involved.
     */
    static void runGroupCancelQuery(final GroupPayContract.CouponCallback callback,
                                    final OrderPayBean orderPayBean, final Order order,
                                    ObservableEmitter<Boolean> emitter) throws Exception {
        callback.showLoading(ResourceUtils.getString(R.string.nw_checkout_querying));

        long startTime = ServerClock.currentTimeMillis();
        List<String> codes = collectRefundCodes(orderPayBean);

        queryRefundByCancel(order, orderPayBean, codes, collectRefundTradeNos(orderPayBean))
                .subscribe(new PayQueryConsumer(emitter, orderPayBean, callback),
                        new GroupPayErrorConsumer(callback, emitter, order, codes, startTime));
    }

    /**
     * Success hook for the cancel query; forwards the possibly null response to
     * handleCancelResult.
     */
    static void onCancelQueryResult(ObservableEmitter<Boolean> emitter, OrderPayBean orderPayBean,
                                    GroupPayContract.CouponCallback callback, PayQueryResp result) throws Exception {
        handleCancelResult(emitter, orderPayBean, callback, result);
    }

    /**
     * The error is emitted before the CheckoutMonitor report, which carries the order id, the code
     * list and the time since start as computed by CheckoutMonitor.elapsedSince.
     */
    static void onCancelQueryError(GroupPayContract.CouponCallback callback,
                                   ObservableEmitter<Boolean> emitter,
                                   Order order, List<String> codes, long start,
                                   Throwable throwable) throws Exception {
        callback.dismissLoading();
        Logger2.error(TAG, "团购查询撤销结果遇到错误:{}", Log.getStackTraceString(throwable));
        PayRxUtils.onError(emitter, throwable);
        CheckoutMonitor.reportFailure("查询团购撤销结果失败", order == null ? null : order.getOrderId(), codes.toString(),
                CheckoutMonitor.elapsedSince(start), throwable);
    }

    /**
     * As with queryAfterError, the throwable is ignored and every error leads to the cancel-status
     * dialog, whose Boolean goes to CouponCancelMapper.
     */
    static ObservableSource cancelQueryAfterError(final GroupPayContract.CouponCallback callback, final Order order,
                                                  final OrderPayBean orderPayBean, Throwable throwable) throws Exception {
        return queryCancelStatus(callback).flatMap(new CouponCancelMapper(order, orderPayBean, callback));
    }

    /**
     * True reruns queryGroupPayStatus completely; false ends with false.
     */
    static ObservableSource cancelIfNeeded(final Order order, final OrderPayBean orderPayBean,
                                           final GroupPayContract.CouponCallback callback, Boolean result) throws Exception {
        return result
                ? queryGroupPayStatus(order, orderPayBean, callback)
                : Observable.just(false);
    }

    /**
     * A null response or an empty payList gives false with a toast. With several entries, only pay
     * types for which isDouyinGroupType is true are checked entry by entry; other types emit true
     * without looking at the statuses. A single entry is judged by its own status.
     */
    private static void handleCancelResult(ObservableEmitter<Boolean> emitter, OrderPayBean orderPayBean,
                                           GroupPayContract.CouponCallback callback, PayQueryResp result) {
        callback.dismissLoading();
        if (result == null || CollectionUtils2.isEmpty(result.payList)) {
            ToastUtils.show("查询撤销结果异常");
            Logger2.error(TAG, "onNext: ", result);
            PayRxUtils.onNext(emitter, false);
        } else {
            if (result.payList.size() > 1) {
                if (!PayHelper.isDouyinGroupType(orderPayBean.orderPay.getPayType())) {
                    ToastUtils.show("查询撤销结果成功");
                    PayRxUtils.onNext(emitter, true);
                    return;
                }
                handleCouponCancelResults(emitter, callback, result);
            } else {
                // 单次支付
                int status = result.payList.get(0).status;
                // CANCEL means success. REFUNDING is still undecided, so it becomes a
                // PayUnknownResultException and the error path offers the status dialog. Any other
                // status is a failure.
                if (status == OrderPayStatusEnum.CANCEL.getStatus()) {
                    ToastUtils.show("团购券撤销成功");
                    PayRxUtils.onNext(emitter, true);
                } else if (status == OrderPayStatusEnum.REFUNDING.getStatus()) {
                    PayRxUtils.onError(emitter, new PayUnknownResultException("未查询到撤销结果，请手动查询撤销结果"));
                } else {
                    ToastUtils.show("撤销失败");
                    PayRxUtils.onNext(emitter, false);
                }
            }
        }
    }

    /**
     * Only null codes are skipped, so empty strings pass through. Codes and trade numbers are
     * gathered in separate loops: pays A (code, trade no) and B (no code, trade no) give codes [A]
     * and trade numbers [A, B], so the lists need not line up by index.
     */
    private static List<String> collectRefundCodes(OrderPayBean orderPayBean) {
        List<String> codes = new ArrayList<>();
        for (OrderPay related : orderPayBean.relatedRefundsPays) {
            String relatedCode = OrderPayHelper.getCouponCode(related);
            if (relatedCode != null) {
                codes.add(relatedCode);
            }
        }
        return codes;
    }

    /**
     * Uses OrderPayHelper.getPayNo, not orderPay.getTradeNo as collectPayTradeNos does.
     */
    private static List<String> collectRefundTradeNos(OrderPayBean orderPayBean) {
        List<String> tradeNos = new ArrayList<>();
        for (OrderPay related : orderPayBean.relatedRefundsPays) {
            String tradeNo = OrderPayHelper.getPayNo(related);
            if (tradeNo != null) {
                tradeNos.add(tradeNo);
            }
        }
        return tradeNos;
    }

    /**
     * When getPayingGroupPays yields nothing, this falls back to the single coupon on the bean's
     * own orderPay; otherwise it takes one code per non-null paying bean. Null or empty codes are
     * dropped, and a null bean gives an empty list, which queryGroupPayRefund rejects.
     */
    private static List<String> collectPayCodes(OrderPayBean orderPayBean) {
        List<String> codes = new ArrayList<>();
        if (orderPayBean != null) {
            List<OrderPayBean> payingGroupPays = OrderPayHelper.getPayingGroupPays(orderPayBean);
            if (CollectionUtils2.isEmpty(payingGroupPays)) {
                String code = OrderPayHelper.getCouponCode(orderPayBean.orderPay);
                if (!StringUtils2.isEmpty(code)) {
                    codes.add(code);
                }
            } else {
                for (OrderPayBean bean : payingGroupPays) {
                    if (bean != null) {
                        String code = OrderPayHelper.getCouponCode(bean.orderPay);
                        if (!StringUtils2.isEmpty(code)) {
                            codes.add(code);
                        }
                    }
                }
            }
        }
        return codes;
    }


    /**
     * Same fallback and filtering as collectPayCodes, but it collects OrderPayHelper.getPayNo
     * values instead of coupon codes.
     */
    private static List<String> collectPayCodesByType(OrderPayBean orderPayBean) {
        List<String> groupPayCodes = new ArrayList<>();
        if (orderPayBean != null) {
            List<OrderPayBean> payingGroupPays = OrderPayHelper.getPayingGroupPays(orderPayBean);
            if (CollectionUtils2.isEmpty(payingGroupPays)) {
                String code = OrderPayHelper.getPayNo(orderPayBean.orderPay);
                if (!StringUtils2.isEmpty(code)) {
                    groupPayCodes.add(code);
                }
            } else {
                for (OrderPayBean bean : payingGroupPays) {
                    if (bean != null) {
                        String code = OrderPayHelper.getPayNo(bean.orderPay);
                        if (!StringUtils2.isEmpty(code)) {
                            groupPayCodes.add(code);
                        }
                    }
                }
            }
        }
        return groupPayCodes;
    }

    /**
     * Same fallback as collectPayCodes. The fallback reads orderPayBean.orderPay directly, so it
     * must be non-null there; loop entries with a null orderPay are skipped.
     */
    private static List<String> collectPayTradeNos(OrderPayBean orderPayBean) {
        List<String> tradeNos = new ArrayList<>();
        if (orderPayBean != null) {
            List<OrderPayBean> payingGroupPays = OrderPayHelper.getPayingGroupPays(orderPayBean);
            if (CollectionUtils2.isEmpty(payingGroupPays)) {
                String code = orderPayBean.orderPay.getTradeNo();
                if (!StringUtils2.isEmpty(code)) {
                    tradeNos.add(code);
                }
            } else {
                for (OrderPayBean bean : payingGroupPays) {
                    if (bean != null && bean.orderPay != null) {
                        String code = bean.orderPay.getTradeNo();
                        if (!StringUtils2.isEmpty(code)) {
                            tradeNos.add(code);
                        }
                    }
                }
            }
        }
        return tradeNos;
    }

    /**
     * Only the order and the related refund list are validated; empty code or trade-number lists
     * still reach the service. A failed check returns an error Observable, so no request is made
     * and the error consumer runs at once.
     */
    private static Observable<PayQueryResp> queryRefundByCancel(final Order order, final OrderPayBean orderPayBean,
                                                                final List<String> codes, final List<String> tradeNoList) {
        if (order == null || CollectionUtils2.isEmpty(orderPayBean.relatedRefundsPays)) {
            return Observable.error(new PayCancelBizException("团购撤销查询数据错误，请重试"));
        }
        return chainPayQuery(order, new Function<Order, ObservableSource<PayQueryResp>>() {
            @Override
            public ObservableSource<PayQueryResp> apply(@NonNull Order currentOrder) throws Exception {
                return queryCancelPayments(currentOrder, orderPayBean, codes, tradeNoList);
            }
        });
    }

    /**
     * Both lists must be non-empty, because the consume query is keyed by them. Otherwise a
     * PayCodeException is emitted without any request and ends in the pay-status dialog through
     * the error mapper.
     */
    private static Observable<PayQueryResp> queryGroupPayRefund(final Order order, final OrderPayBean orderPayBean,
                                                                final List<String> codes, final List<String> tradeNoList) {
        if (order == null || CollectionUtils2.isEmpty(codes) || CollectionUtils2.isEmpty(tradeNoList)) {
            return Observable.error(new PayCodeException("数据错误，请刷新后重试"));
        }
        return chainPayQuery(order, new Function<Order, ObservableSource<PayQueryResp>>() {
            @Override
            public ObservableSource<PayQueryResp> apply(@NonNull Order currentOrder) throws Exception {
                return queryPayments(currentOrder, orderPayBean, codes, tradeNoList);
            }
        });
    }

    /**
     * 拉取最新订单后执行查询
     * @param order 订单
     * @param orderQueryMap 查询方式
     */
    public static Observable<PayQueryResp> chainPayQuery(Order order,
                                                         Function<Order, ObservableSource<PayQueryResp>> orderQueryMap) {
        // The order is read at once for its id, so it must be non-null; both callers check this
        // first. The query function gets the freshly fetched order, while GroupPayResultMapper
        // gets the caller's one. Results are observed on the main thread because the handlers show
        // toasts, dialogs and loading changes.
        return fetchOrderById(order.getOrderId()).flatMap(orderQueryMap)
                .flatMap(new GroupPayResultMapper(order))
                .observeOn(Schedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Refetches the order by the original id and passes it, with the response already obtained, to
     * PayQueryResultMapper.
     */
    static ObservableSource resolveOrderResp(final Order order, final PayQueryResp result) throws Exception {
        return fetchOrderById(order.getOrderId())
                .flatMap(new PayQueryResultMapper(result));
    }

    /**
     * Ignores the order and re-emits the response unchanged.
     */
    static ObservableSource wrapResp(final PayQueryResp result, Order order) throws Exception {
        return Observable.just(result);
    }

    private static Observable<PayQueryResp> queryCancelPayments(Order order, OrderPayBean orderPayBean,
                                                                List<String> codes, List<String> tradeNos) {
        // The coupon service is picked per order and per pay type of the bean's orderPay, which
        // must therefore be non-null; the raw response passes through
        // ApiTransformers.handleResponse.
        return GroupCouponManager.getInstance().createGroupCouponService(order, orderPayBean.orderPay.getPayType())
                .queryCancelResult(codes, tradeNos)
                .compose(ApiTransformers.handleResponse());
    }

    public static Observable<PayQueryResp> queryPayments(Order order, OrderPayBean orderPayBean,
                                                         List<String> codes, List<String> tradeNos) {
        return GroupCouponManager.getInstance().createGroupCouponService(order, orderPayBean.orderPay.getPayType())
                .queryPayResult(codes, tradeNos)
                .compose(ApiTransformers.handleResponse());
    }

    /**
     * The facade's useAlternateQuery flag is read on each call and decides which query source
     * gives the order.
     */
    public static Observable<Order> fetchOrderById(String orderId) {
        OrderFacade orderService = DealOperations.getOrderFacade();
        return orderService.useAlternateQuery()
                ? orderService.queryOrderAlternate(orderId)
                : orderService.queryOrder(orderId);
    }

    protected static Observable<Boolean> queryCancelStatus(PayContract.PayView context) {
        // The tip is chosen when this method runs, not when the Observable is subscribed, so it
        // shows the network state at that moment.
        String tips = NetworkUtils.isNetworkAvailable(AppContext.getContext())
                ? "暂未查询到撤销结果，请点击查询按钮进行查询"
                : "网络连接失败，请检查网络后点击查询按钮查询退款结果";

        return Observable.create(new CouponDetailSubscriber(context, tips));
    }

    /**
     * Offers a decline button and a query button; the emitter is wrapped in EmitterOnNextConsumer,
     * so the dialog's result is delivered on this Observable.
     */
    static void showCancelDialog(PayContract.PayView context, String tips, ObservableEmitter<Boolean> emitter) throws Exception {
        context.showConfirmDialog("撤销异常", tips, "暂不处理", "查询撤销结果",
                new EmitterOnNextConsumer(emitter), false);
    }

    /**
     * Mirrors queryCancelStatus with pay-result wording; the network check is likewise done once,
     * at call time.
     */
    protected static Observable<Boolean> queryPayStatus(PayContract.PayView context) {
        String tips = NetworkUtils.isNetworkAvailable(AppContext.getContext())
                ? "暂未查询到支付结果，请点击查询按钮进行查询"
                : "网络连接失败，请检查网络后点击查询按钮查询支付结果";

        return Observable.create(new CouponCodeSubscriber(context, tips));
    }

    static void showPayDialog(PayContract.PayView context, String tips, ObservableEmitter<Boolean> emitter) throws Exception {
        context.showConfirmDialog("支付异常", tips, "暂不处理", "查询支付结果",
                new EmitterOnNextConsumer(emitter), false);
    }

    /**
     * A null or empty list means failure. Pay types for which isDouyinGroupType is false are
     * decided by the first entry alone. For the other types, a first entry still PAYING makes the
     * whole result unknown; otherwise every entry must be PAID.
     */
    private static void handlePayResult(ObservableEmitter<Boolean> emitter, OrderPayBean orderPayBean,
                                        GroupPayContract.CouponCallback callback, PayQueryResp result) {
        callback.dismissLoading();
        if (result == null || CollectionUtils2.isEmpty(result.getPayList())) {
            ToastUtils.show("消费失败，请检查网络后重试");
            PayRxUtils.onNext(emitter, false);
        } else {
            if (!PayHelper.isDouyinGroupType(orderPayBean.orderPay.getPayType())) {
                int status = result.payList.get(0).status;
                // PAYING is not an answer yet, so it becomes a PayUnknownResultException for the
                // error path and its dialog, instead of a false.
                if (status == OrderPayStatusEnum.PAYING.getStatus()) {
                    PayRxUtils.onError(emitter, new PayUnknownResultException("未查询到核销结果，请手动查询核销结果"));
                } else if (status == OrderPayStatusEnum.PAY_FAIL.getStatus()) {
                    ToastUtils.show("核销失败");
                    PayRxUtils.onNext(emitter, false);
                } else if (status == OrderPayStatusEnum.PAID.getStatus()) {
                    ToastUtils.show("团购券核销成功");
                    PayRxUtils.onNext(emitter, true);
                } else {
                    ToastUtils.show("消费失败，请检查网络后重试");
                    PayRxUtils.onNext(emitter, false);
                }
            } else if (result.payList.get(0).status == OrderPayStatusEnum.PAYING.getStatus()) {
                PayRxUtils.onError(emitter, new PayUnknownResultException("未查询到核销结果，请手动查询核销结果"));
            } else {
                // Example: three entries with two PAID give 2 != 3, so the per-coupon list is
                // shown instead of a success.
                int successCount = 0;
                for (PayResult payResult : result.payList) {
                    if (payResult.status == OrderPayStatusEnum.PAID.getStatus()) {
                        successCount++;
                    }
                }

                // 全部核销成功直接回调成功，否则弹出结果列表，点击后回调失败
                if (successCount == result.payList.size()) {
                    ToastUtils.show("团购券核销成功");
                    PayRxUtils.onNext(emitter, true);
                } else {
                    List<CouponRevokeItem> couponRevokeItems = new ArrayList<>();
                    for (PayResult payResult : result.payList) {
                        couponRevokeItems.add(CouponRevokeItem.from(payResult));
                    }

                    // The emitter gets nothing until the list is clicked, and then it gets false;
                    // the stream stays open while the list is shown.
                    callback.showPayResults(couponRevokeItems, new ViewClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            PayRxUtils.onNext(emitter, false);
                        }
                    });
                }
            }
        }
    }

    /**
     * Success only when every entry is CANCEL. Example: two of three cancelled gives 2 != 3, so
     * the per-coupon list is shown and false is emitted only once it is clicked.
     */
    private static void handleCouponCancelResults(ObservableEmitter<Boolean> emitter,
                                                  GroupPayContract.CouponCallback callback, PayQueryResp result) {
        int successCount = 0;
        for (PayResult payResult : result.payList) {
            if (payResult.status == OrderPayStatusEnum.CANCEL.getStatus()) {
                successCount++;
            }
        }
        if (successCount == result.payList.size()) {
            ToastUtils.show("团购券撤销成功");
            PayRxUtils.onNext(emitter, true);
        } else {
            List<CouponRevokeItem> couponRevokeItems = new ArrayList<>();
            for (PayResult payResult : result.payList) {
                couponRevokeItems.add(CouponRevokeItem.from(payResult));
            }
            callback.showCancelResults(couponRevokeItems, new ViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    PayRxUtils.onNext(emitter, false);
                }
            });
        }
    }
}
