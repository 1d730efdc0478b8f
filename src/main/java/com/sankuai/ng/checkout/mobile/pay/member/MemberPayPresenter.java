/*
 * Runs the member payment flows of checkout: starting a pay, querying the state of paying trades,
 * and cancelling a pay with a refund. startPay asks the view to start the pay and turns the
 * paid amount into a PayResult. queryPayResult(bean) and queryTradeResults poll the pay operation and
 * map the returned pay status to true or false. Unclear results go through checkOrderVersion,
 * which may refresh the order and ask the user whether to query again, recursing into
 * queryTradeResults. createPayFlow chains a confirm dialog, a permission check and the refund, then
 * folds failures into ApiException in handleCancelError. Each step that shows the view's loading
 * dialog also dismisses it on its exits.
 */
package com.sankuai.ng.checkout.mobile.pay.member;

import android.util.Log;

import com.annimon.stream.Stream;
import com.meituan.android.time.TimeProvider;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.checkout.mobile.pay.base.BasePayPresenter;
import com.sankuai.ng.checkout.mobile.pay.rx.PayRxUtils;
import com.sankuai.ng.checkout.mobile.util.OrderPayHelper;
import com.sankuai.ng.checkout.mobile.util.PayMonitor;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.checkout.service.common.exception.NotHavePayingException;
import com.sankuai.ng.checkout.service.common.exception.PayBaseException;
import com.sankuai.ng.checkout.service.common.exception.cancel.PayCancelBizException;
import com.sankuai.ng.checkout.service.common.exception.cancel.PayCancelFlowCancelException;
import com.sankuai.ng.checkout.service.common.exception.pay.PayUnknownResultException;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.NetworkUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 会员支付presenter
 */
public class MemberPayPresenter extends BasePayPresenter<MemberPayContract.MemberPayView> {
    /**
     * Tag for most logs here; a few error logs use "PAY_PRESENTER" instead.
     */
    private static final String TAG = "MEMBER";

    /**
     * Both arguments go straight to the base presenter, whose inherited getView and getOrder every
     * flow below relies on.
     */
    public MemberPayPresenter(MemberPayBase payPage, PaymentConfig payConfig) {
        super(payPage, payConfig);
    }

    /**
     * 发起会员支付，并转换为支付结果
     */
    @Override
    public Observable<PayResult> startPay() {
        // Each amount emitted by the view's pay becomes one PayResult; an error is
        // first handed to the view and then still propagates to the subscriber.
        return getView().pay().flatMap(MemberPayPresenter::toPayResult).doOnError(this::notifyPayError);
    }

    /**
     * 支付金额转换为支付结果
     */
    private static ObservableSource<PayResult> toPayResult(Long payed) {
        // Wraps the amount with both flags set to false, e.g. payed 1500 becomes PayResult(false,
        // 1500, false).
        return Observable.just(new PayResult(Boolean.valueOf(false), payed, false));
    }

    /**
     * 通知支付失败
     */
    private void notifyPayError(Throwable error) {
        getView().onPayError(error);
    }

    /**
     * 查询会员支付结果
     */
    @Override
    public Observable<Boolean> queryPayResult(OrderPayBean payBean) {
        // With no trade number an empty list is sent to queryPay; the log describes this as
        // querying every paying member trade of the order.
        List<String> tradeNos = new ArrayList<>();
        if (payBean == null || payBean.orderPay == null || payBean.orderPay.getTradeNo() == null) {
            Logger2.i(TAG, "没有传入支付流水，查询订单中所有支付中的会员流水:{}", payBean);
        } else {
            tradeNos.add(payBean.orderPay.getTradeNo());
        }
        return queryTradeResults(tradeNos);
    }

    /**
     * 撤销会员支付
     */
    @Override
    public Observable<PayResult> createPayFlow(OrderPayBean payBean) {
        // Unlike queryPayResult(bean) there is no null check here, so payBean and its orderPay must be
        // non-null; only CRM pay types continue.
        if (!PayHelper.isCrmPayType(payBean.orderPay.getPayType())) {
            Logger2.e("PAY_PRESENTER", "非会员支付，不能使用会员撤销流程,pay={}", payBean);
            return Observable.error(new PayCancelBizException("非会员支付，不能使用会员撤销流程", false, false));
        }
        // The network check runs before any dialog, so the user is never asked to confirm a cancel
        // that cannot be sent.
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            Logger2.i(TAG, "会员撤销-网络不可用");
            return Observable.error(new PayCancelBizException(ResourceUtils.getString(R.string.nw_checkout_network_not_available_check), false, false));
        }

        // The confirm emits the user's choice, a refusal or missing permission becomes an error,
        // and only then does the refund run. handleCancelError sits before doOnNext and doOnError,
        // so the view sees only results and errors left after that step.
        return Observable.<Boolean>create(e -> requestCancelConfirm(payBean, e))
                .flatMap(confirmed -> checkCancelPermission(confirmed))
                .flatMap(r -> refundAfterConfirm(payBean, r))
                .onErrorResumeNext((Throwable throwable) -> handleCancelError(payBean, throwable))
                .doOnNext(this::showResult)
                .doOnError(this::showCancelError);
    }

    /**
     * 弹出撤销确认
     */
    private void requestCancelConfirm(OrderPayBean payBean, ObservableEmitter<Boolean> emitter) {
        // Only onNext is called with the user's choice; the third argument false is passed through
        // as given.
        showCancelConfirm(payBean, emitter::onNext, false);
    }

    /**
     * 校验是否确认撤销及权限
     */
    private static Observable<Boolean> checkCancelPermission(Boolean cancelPay) {
        // Declining yields PayCancelFlowCancelException, which handleCancelError rethrows
        // unchanged instead of turning it into an ApiException.
        if (!cancelPay) {
            return Observable.error(new PayCancelFlowCancelException("用户取消撤销", false, true));
        }
        // Permission is checked only after the user confirms, so a user without MEMBER_PAY still
        // sees the dialog first.
        if (!PermissionChecker2.getInstance().checkPermission(Permissions.Pay.MEMBER_PAY)) {
            Logger2.e("PAY_PRESENTER", "[method = cancel] do not have permission ");
            return Observable.error(new PayBaseException("权限校验不通过", false, true));
        }
        return Observable.just(true);
    }

    /**
     * 确认后执行会员退款
     */
    private Observable<PayResult> refundAfterConfirm(OrderPayBean payBean, Boolean success) {
        // The flag is ignored; this step is only reached with true, because every other outcome
        // became an error upstream.
        return createRefundResult(payBean.orderPay);
    }

    /**
     * 撤销支付时发生异常的处理
     */
    private ObservableSource<PayResult> handleCancelError(OrderPayBean payBean, Throwable error) {
        // The user's own cancel is rethrown without hideLoading, since no loading is shown
        // before the refund starts.
        if (error instanceof PayCancelFlowCancelException) {
            return Observable.error(error);
        } else if (error instanceof ApiException && ((ApiException) error).getErrorCode() == 402) {
            getView().hideLoading();
            return Observable.error(error);
        } else if (error instanceof PayBaseException) {
            getView().hideLoading();
            ApiException apiException = ApiException.builder().errorMsg(error.getMessage());
            apiException.setHandle(((PayBaseException) error).isHasBeenHandle());
            return Observable.error(apiException);
        } else if (error instanceof Exception) {
            getView().hideLoading();
            return Observable.error(ApiException.builder().errorMsg(error.getMessage()));
        }
        // Only throwables outside every branch above, that is not Exception subclasses, get here:
        // the order is fetched again, the refund is checked against its trades, and the outcome is
        // mapped to a PayResult.
        return fetchOrder(getOrder().getOrderId()).flatMap(order -> refundOrder(payBean, order)).flatMap(refundResult -> toRefundResult(payBean, refundResult));
    }

    /**
     * 根据订单中的流水校验会员退款结果
     */
    private ObservableSource<Boolean> refundOrder(OrderPayBean payBean, Order currentOrder) {
        //校验是否还存在该会员支付流水
        OrderPay pay = OrderPayHelper.findPayByTradeNo(String.valueOf(payBean.orderPay.getTradeNo()), currentOrder);
        // If no pay with this trade number is left in the order, the refund is taken as done and
        // true is emitted.
        if (pay == null) {
            Logger2.i(TAG, "[会员退款]没有支付流水，说明已经成功退款");
            getView().hideLoading();
            return Observable.just(true);
        }
        // If the pay is still there but has no refund trades, the refund is taken as failed and
        // false is emitted.
        List<OrderPay> refundPays = OrderPayHelper.findRefundPays(String.valueOf(payBean.orderPay.getTradeNo()), currentOrder);
        if (CollectionUtils2.isEmpty(refundPays)) {
            Logger2.i(TAG, "[会员退款] 有支付流水，没有退款流水，说明退款失败");
            getView().hideLoading();
            return Observable.just(false);
        }

        // With both present, a new bean for the found pay carries its refund trades, so
        // queryCancelResult can pick the refunding one to query.
        OrderPayBean orderPayBean = new OrderPayBean(pay);
        orderPayBean.relatedRefundsPays = refundPays;
        return queryCancelResult(orderPayBean);
    }

    /**
     * 会员退款提示对象转换
     */
    private static ObservableSource<PayResult> toRefundResult(OrderPayBean orderPayBean, Boolean refundResult) {
        // The amount comes from the original pay, e.g. refundResult true with payed 800 gives
        // PayResult(true, 800).
        return Observable.just(new PayResult(refundResult, Long.valueOf(orderPayBean.orderPay.getPayed())));
    }

    /**
     * 显示撤销结果
     */
    private void showResult(PayResult payResult) {
        // Runs after error recovery, so a refund confirmed through the refetch path is shown as
        // well.
        getView().onRefundResult(payResult);
    }

    /**
     * 显示撤销错误信息
     */
    private void showCancelError(Throwable error) {
        getView().onRefundError(error);
    }

    /**
     * 执行会员撤销，返回撤销结果
     */
    private Observable<PayResult> createRefundResult(OrderPay refundPay) {
        // Deferred by create, so the refund call starts only on subscription, that is after the
        // confirm and the permission check pass.
        return Observable.create(emitter -> refundPay(refundPay, emitter));
    }

    /**
     * 执行会员退款
     */
    private void refundPay(OrderPay refundPay, ObservableEmitter<PayResult> emitter) {
        // Start time for the elapsed time sent to PayMonitor on both outcomes.
        long startTime = TimeProvider.currentTimeMillis();

        // Success dismisses this loading here; on error it stays open until handleCancelError
        // closes it in its Exception branches.
        getView().showError("撤销中...");
        DealOperations.getPayOperation().requestRefund(refundPay).subscribe(
                (integer) -> {
                    getView().hideLoading();
                    PayMonitor.report("撤销会员支付", getOrder().getOrderId(), JsonUtils.toJson(refundPay), "", PayMonitor.elapsed(startTime), 0);
                    // The Boolean emitted by requestRefund is ignored; the result carries the
                    // cancelled pay's amount.
                    PayRxUtils.success(emitter, new PayResult(Long.valueOf(refundPay.getPayed())));
                },
                (throwable) -> {
                    // The full stack trace is logged and reported with the elapsed time before the
                    // error is passed downstream.
                    Logger2.e("PAY_PRESENTER", "会员反核销 遇到错误:{}", Log.getStackTraceString(throwable));
                    PayMonitor.reportError("撤销会员支付", getOrder().getOrderId(), JsonUtils.toJson(refundPay), PayMonitor.elapsed(startTime), throwable);
                    PayRxUtils.error(emitter, throwable);
                });
    }

    /**
     * 订单刷新
     */
    private Observable<Order> fetchOrder(String orderId) {
        // The loading shows when the observable is built, before subscription, because it runs
        // ahead of Observable.create.
        getView().showError(ResourceUtils.getString(R.string.nw_checkout_querying));

        Logger2.i(TAG, "[会员支付]刷新订单");
        return Observable.create(emitter -> fetchOrderAsync(orderId, emitter));
    }

    /**
     * 拉取订单，失败时提示重试
     */
    private void fetchOrderAsync(String orderId, ObservableEmitter<Order> emitter) {
        // Reads from the master POS when the facade says to use it, otherwise locally; callbacks
        // move to the main thread because they touch the view.
        OrderFacade orderFacade = DealOperations.getOrderFacade();
        (orderFacade.useMasterPos() ? orderFacade.getOrderFromMaster(orderId) : orderFacade.getOrder(orderId))
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<Order>() {
                    @Override
                    public void onNext(Order order) {
                        // A null order is turned into a PayCancelBizException so it reaches the
                        // error path instead of a null emission.
                        if (order == null) {
                            Logger2.i(TAG, "订单数据错误：数据错误");
                            PayRxUtils.error(emitter, new PayCancelBizException("数据错误"));
                            getView().hideLoading();
                        } else {
                            PayRxUtils.success(emitter, order);
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // On failure the loading closes and a retry dialog is shown whose action
                        // shows the loading again and fetches the same id into the same emitter.
                        getView().hideLoading();
                        getView().showActionDialog("", "链接主收银失败，请检查网络后点击重试", "重试", () -> {
                            getView().showError(ResourceUtils.getString(R.string.nw_checkout_querying));
                            fetchOrderAsync(orderId, emitter);
                        });
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * 查询会员支付结果
     */
    @Override
    public Observable<Boolean> queryCancelResult(OrderPayBean orderPayBean) {
        // Only the first refunding pay is queried; with none, an empty trade number is queried.
        List<OrderPayBean> refundingPays = OrderPayHelper.getRefundingPays(orderPayBean);
        String searchTradeNo = "";
        if (!CollectionUtils2.isEmpty(refundingPays)) {
            searchTradeNo = refundingPays.get(0).orderPay.getTradeNo();
        }
        return queryTradeResults(Collections.singletonList(searchTradeNo));
    }

    /**
     * 查询交易结果
     */
    private Observable<Boolean> queryTradeResults(List<String> tradeNos) {
        // Every call, including a retry, logs again, shows a new loading and takes a fresh start
        // time.
        Logger2.i(TAG, "查询支付结果,tradeNos={}", tradeNos);
        long startTime = TimeProvider.currentTimeMillis();
        getView().showError(ResourceUtils.getString(R.string.nw_checkout_querying));

        // The query result is mapped by pay status; any error, including one from a nested retry,
        // goes to onPayQueryError.
        return Observable.<PayQueryResp>create(emitter -> queryPayAsync(tradeNos, emitter))
                .flatMap(resp -> onPayQueryResult(tradeNos, startTime, resp))
                .onErrorResumeNext((Throwable error) -> onPayQueryError(tradeNos, error));
    }

    /**
     * 发起支付结果查询
     */
    private void queryPayAsync(List<String> tradeNos, ObservableEmitter<PayQueryResp> emitter) {
        // Completion closes the loading, and onPayQueryResult closes it again on a value, so both
        // paths clear it.
        DealOperations.getPayOperation().queryPay(tradeNos)
                .subscribe(emitter::onNext, emitter::onError, getView()::hideLoading);
    }

    /**
     * 支付结果查询成功
     */
    private ObservableSource<Boolean> onPayQueryResult(List<String> tradeNos, long startTime, PayQueryResp resp) {
        getView().hideLoading();
        Logger2.i(TAG, "支付查询结果：{}", resp);
        return handlePayQueryResp(resp, tradeNos, startTime);
    }

    /**
     * 支付结果查询失败
     */
    private ObservableSource<Boolean> onPayQueryError(List<String> tradeNos, Throwable error) {
        getView().hideLoading();
        // NotHavePayingException means nothing is still paying, which counts as success and emits
        // true.
        if (error instanceof NotHavePayingException) {
            Logger2.i(TAG, "查询成功，没有支付中的流水");
            return Observable.just(true);
        } else if (error instanceof PayUnknownResultException) {
            return Observable.error(error);
        }
        Logger2.i(TAG, "支付结果查询失败");
        // Other failures ask the user: yes reruns the whole query with the same trade numbers, no
        // ends in PayUnknownResultException.
        return askRetryQuery().flatMap(retry -> retry ? queryTradeResults(tradeNos)
                : Observable.<Boolean>error(new PayUnknownResultException("查询支付结果失败")));
    }

    /**
     * 根据查询结果的支付状态处理
     */
    private Observable<Boolean> handlePayQueryResp(PayQueryResp resp, List<String> tradeNos, long startTime) {
        // An empty pay list gives no status, so the order version decides whether to offer a
        // retry.
        if (CollectionUtils2.isEmpty(resp.payList)) {
            return checkOrderVersion(resp, tradeNos).flatMap(retry -> retry ? queryTradeResults(tradeNos)
                    : Observable.<Boolean>error(new PayUnknownResultException("查询支付结果失败")));
        } else if (OrderPayHelper.getPayResultState(resp) == 2) {
            Logger2.i(TAG, "支付查询结果：支付成功");
            PayMonitor.report("会员支付查询结果-支付成功", getOrder().getOrderId(), JsonUtils.toJson(tradeNos), "", PayMonitor.elapsed(startTime), 0);
            return Observable.just(true);
        } else if (OrderPayHelper.getPayResultState(resp) == 4) {
            Logger2.i(TAG, "支付查询结果：支付失败");
            PayMonitor.report("会员支付查询结果-支付失败", getOrder().getOrderId(), JsonUtils.toJson(tradeNos), "", PayMonitor.elapsed(startTime), 0);
            return Observable.just(false);
        } else if (OrderPayHelper.getPayResultState(resp) == 3) {
            Logger2.i(TAG, "支付查询结果：部分支付失败");
            PayMonitor.report("会员支付查询结果-部分支付失败", getOrder().getOrderId(), JsonUtils.toJson(tradeNos), "", PayMonitor.elapsed(startTime), 0);
            return Observable.just(true);
        } else if (OrderPayHelper.getPayResultState(resp) == 1) {
            Logger2.i(TAG, "支付结果查询失败");
            PayMonitor.report("会员支付查询结果-支付结果查询失败", getOrder().getOrderId(), JsonUtils.toJson(tradeNos), JsonUtils.toJson(resp), PayMonitor.elapsed(startTime), 1);
            return checkOrderVersion(resp, tradeNos).flatMap(retry -> retry ? queryTradeResults(tradeNos)
                    : Observable.<Boolean>error(new PayUnknownResultException("查询支付结果失败")));
        }
        // Any other status emits false.
        return Observable.just(false);
    }

    /**
     * 检查订单版本
     */
    private Observable<Boolean> checkOrderVersion(PayQueryResp payResp, List<String> tradeNos) {
        // Needs the cached order and a non-null response; a differing version triggers the refresh
        // below.
        Order oldOrder = getOrder();
        // 订单和查询结果都不为空、且版本号不一致时才走刷新逻辑
        if (oldOrder != null && payResp != null && oldOrder.getOrderVersion() != payResp.orderVersion) {
            // 刷新订单
            return Observable.just(oldOrder.getOrderId())
                    .flatMap(new Function<String, ObservableSource<Order>>() {
                        @Override
                        public ObservableSource<Order> apply(String orderId) throws Exception {
                            // Refreshes by the cached order's id, which is the same value emitted
                            // just above.
                            return fetchOrder(oldOrder.getOrderId());
                        }
                    })
                    .subscribeOn(Schedulers.mainThread())
                    // 刷新订单失败时复用原订单
                    .onErrorReturn(new Function<Throwable, Order>() {
                        @Override
                        public Order apply(Throwable throwable) throws Exception {
                            // If the refresh fails, the check runs on the cached order's pays
                            // instead.
                            return oldOrder;
                        }
                    })
                    // 没有对应的支付中流水时返回false, 否则询问是否重新查询
                    .flatMap(new Function<Order, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(Order newOrder) throws Exception {
                            // Keeps pays whose trade number was queried and whose status is
                            // PAYING; with an empty tradeNos list nothing matches, so false is
                            // emitted and the caller ends in PayUnknownResultException.
                            Stream<OrderPay> orderPays = Stream.of(newOrder.getPays());
                            List<OrderPay> pays = orderPays.filter(pay -> tradeNos.contains(pay.getTradeNo())
                                    && OrderPayStatusEnum.PAYING.equals(pay.getStatus())).toList();
                            return CollectionUtils2.isEmpty(pays) ? Observable.just(Boolean.FALSE) : askRetryQuery();
                        }
                    });
        }

        // With equal versions or a null order or response, the user is asked directly whether to
        // query again.
        return super.askRetryQuery();
    }
}
