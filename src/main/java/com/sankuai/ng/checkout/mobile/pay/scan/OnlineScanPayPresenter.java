/*
 * Runs one order's online payment through RxJava chains: starting a payment through the view,
 * querying an unclear payment result, cancelling a paid online payment, and querying an unclear
 * cancel result. Each public entry builds a flatMap pipeline in which one mutable entity
 * (PayQueryEntity, CancelResultEntity or RefundDetailEntity) is passed and changed step by step.
 * Remote work goes through OnlinePayRequests, the pay operation and the online pay SDK, and user
 * decisions arrive from view dialogs wrapped in Observable.create. The queryCount field is shared
 * by the pay-query and refund-query retry loops and caps both at two confirmed retries.
 */
package com.sankuai.ng.checkout.mobile.pay.scan;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.meituan.android.time.ServerClock;
import com.sankuai.erp.ng.paysdk.contants.ReturnBackEnum;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.helper.CheckoutStatistics;
import com.sankuai.ng.checkout.mobile.bean.CancelData;
import com.sankuai.ng.checkout.mobile.pay.base.BaseOnlinePayPresenter;
import com.sankuai.ng.checkout.mobile.pay.rx.PayRxUtils;
import com.sankuai.ng.checkout.mobile.pay.scan.constant.OnlinePayExceptionMarkTag;
import com.sankuai.ng.checkout.mobile.pay.scan.view.entity.CancelResultEntity;
import com.sankuai.ng.checkout.mobile.pay.scan.view.entity.PayQueryEntity;
import com.sankuai.ng.checkout.mobile.pay.scan.view.entity.RefundDetailEntity;
import com.sankuai.ng.checkout.mobile.util.MobilePayTypeHelper;
import com.sankuai.ng.checkout.mobile.util.OnlinePayRequests;
import com.sankuai.ng.checkout.mobile.util.OrderPayHelper;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.checkout.service.common.exception.PayBizException;
import com.sankuai.ng.checkout.service.common.exception.PayCodeException;
import com.sankuai.ng.checkout.service.common.exception.PayEndFlowException;
import com.sankuai.ng.checkout.service.common.exception.PayOnlinePayErrorException;
import com.sankuai.ng.checkout.service.common.exception.cancel.PayCancelBizException;
import com.sankuai.ng.checkout.service.common.exception.cancel.PayCancelUnknownResultException;
import com.sankuai.ng.checkout.service.common.exception.pay.PayUnknownResultException;
import com.sankuai.ng.checkout.service.common.utils.ErrorUtils;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.NetworkUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.pay.sdk.bean.OnlineRefundReportBean;
import com.sankuai.ng.deal.pay.sdk.report.PayReportService;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.OrderPayExceptionTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;
import com.sankuai.sjst.rms.ls.order.to.PayCancelReq;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 类描述: 在线支付 - 被扫 - Presenter层
 *
 */
public class OnlineScanPayPresenter extends BaseOnlinePayPresenter<OnlineScanPayContract.IView> {

    /**
     * Tag used by most Logger2 calls here; the save-to-LS logs use "PAY_PRESENTER" instead.
     */
    private static final String LOG_TAG = "BC";
    /** 查询次数，最大2次 */
    private AtomicInteger queryCount = new AtomicInteger(0);

    public OnlineScanPayPresenter(OnlineScanPayContract.IView view, PaymentConfig config) {
        super(view, config);
    }

    /**
     * Starting a payment is left entirely to the view; the presenter only records the two
     * statistics events first and returns the view's observable unchanged.
     */
    @Override
    public Observable<PayResult> startOnlinePay() {
        CheckoutStatistics.getInstance().reportEvent("b_eco_ko82di71_mv");
        CheckoutStatistics.getInstance().reportBid("b_eco_ko82di71_mc");
        // The order comes from the base presenter, so the view always pays against the presenter's
        // current order object.
        return getView().pay(getOrder());
    }

    /**
     *
     * pay interface
     *
     * @param toBePayBean 待查询支付状态的 OrderPayBean
     * @return 付款结果    queryPayResultFromFlow / queryPayResultDirect
     */
    @Override
    public Observable<Boolean> queryPayResult(OrderPayBean toBePayBean) {
        // A missing bean, order pay or trade number cannot be queried, because every later step
        // parses or reports the trade number.
        if (toBePayBean == null || toBePayBean.orderPay == null || StringUtils2.isEmpty(toBePayBean.orderPay.getTradeNo())) {
            Logger2.error("PAY_PRESENTER", "[method = queryPayResult] bug case null");
            ToastUtils.show("系统内部错误，请联系收银系统工作人员");
            // This case emits false instead of an error, so callers see an ordinary "not paid"
            // result after the toast.
            return Observable.just(false);
        }
        Logger2.info(LOG_TAG, "[在线支付-支付查询]调用B扫[BScanCPayPresenter.queryPayResult()]查询，orderId={},tradeNo={}", getOrder().getOrderId(), toBePayBean.orderPay.getTradeNo());
        queryCount.set(0);
        PayQueryEntity entity = new PayQueryEntity();
        entity.setOrder(getOrder());
        // The entity's order pay is the value passed through OrderConverter's to and then from.
        // Later steps write status, pay type and exception marks on that converted object, not on
        // toBePayBean.orderPay.
        entity.setOrderPay((OrderPay) OrderConverter.payConverter().from(OrderConverter.payConverter().to(toBePayBean.orderPay)));

        // Both branches run the same chain of steps; they differ only in the first step and in how
        // a failed payment with an SDK reason is reported (error in flow mode, dialog in direct
        // mode, see handlePayFlowResult).
        if (toBePayBean.isFromPayFlow) {
            return queryPayResultFromFlow(toBePayBean, entity);
        } else {
            return queryPayResultDirect(toBePayBean, entity);
        }
    }

    /**
     *
     * 流程查询入口
     *
     * @param toPayOperBean
     * @param entity
     * @return
     */
    private Observable<Boolean> queryPayResultFromFlow(OrderPayBean toPayOperBean, PayQueryEntity entity) {
        // The flow path opens with retryPayQuery, which raises queryCount and asks the user
        // through the gateway dialog before any SDK query. The rest is fixed: cancel the SDK trade
        // if repaying, save to LS if repaying or exceptional, mark the exception in the cloud,
        // refresh the order before repaying, turn the entity into a pay boolean, then report it.
        return retryPayQuery(entity)
                .flatMap(this::cancelPayFlow)
                .flatMap(this::queryPayIfNeeded)
                .flatMap(result -> markQueryFailedFromFlow(entity, toPayOperBean, result))
                .flatMap(this::refreshOrderThenPay)
                .flatMap(result -> retryQueryPayResult(toPayOperBean, result))
                .flatMap(paySuccess -> handleQueryOutcome(toPayOperBean, paySuccess))
                .doOnError(throwable -> recordQueryError(toPayOperBean, throwable));
    }

    private ObservableSource<PayQueryEntity> markQueryFailedFromFlow(PayQueryEntity entity, OrderPayBean payBean, PayQueryEntity result) throws Exception {
        // Only marks when the query ended as a pay exception. The trade number must parse as a
        // long; otherwise Long.parseLong throws and the whole chain errors out before marking.
        return markOnlinePayException(entity, result.isPayException(),
                Long.parseLong(result.getOrderPay().getTradeNo()),
                null,
                OnlinePayExceptionMarkTag.B_SCAN_C_QUERY_FAIL.getTag(),
                payBean.orderPay.getPayed());
    }

    private ObservableSource<Boolean> retryQueryPayResult(OrderPayBean toPayOperBean, PayQueryEntity payResult) throws Exception {
        // Thin adapter so the flatMap lambda in queryPayResultFromFlow can keep the bean and the
        // entity together.
        return handlePayFlowResult(payResult, toPayOperBean);
    }

    private ObservableSource<Boolean> handleQueryOutcome(OrderPayBean toPayOperBean, Boolean paySuccess) throws Exception {
        // Adapter that reports the final boolean and passes it on.
        return handlePayOutcome(paySuccess, toPayOperBean);
    }

    /**
     * Runs for any error that escapes the flow chain and reports it as a pay failure with the
     * error attached; it does not recover the stream.
     */
    private void recordQueryError(OrderPayBean toPayOperBean, Throwable e) throws Exception {
        Logger2.info(LOG_TAG, "[在线支付-结果查询]异常 error={}", e);
        OnlinePayMonitor.reportPayResult(getOrder().getOrderId(), 2,
                OrderPayStatusEnum.PAY_FAIL.getStatus(), 0, toPayOperBean.orderPay.getTradeNo(), toPayOperBean.orderPay.getPayed(), e);
    }

    /**
     * 直接进行支付查询 - 流程外查询
     *
     * @param toBePayBean
     * @param entity
     */
    private Observable<Boolean> queryPayResultDirect(OrderPayBean toBePayBean, PayQueryEntity entity) {
        // Same chain as the flow path, except it starts with a real SDK query (queryPayViaSdk)
        // instead of the retry dialog. On a clear PAID or PAY_FAIL answer, queryPayViaSdk has
        // already saved to LS, so queryPayIfNeeded then passes the entity through unchanged.
        return queryPayViaSdk(entity)
                .flatMap(this::cancelPayFlow)
                .flatMap(this::queryPayIfNeeded)
                .flatMap(result -> markQueryFailedDirect(entity, toBePayBean, result))
                .flatMap(this::refreshOrderThenPay)
                .flatMap(result -> retryPayQueryFromFlow(toBePayBean, result))
                .flatMap(success -> handleQueryOutcomeFromFlow(toBePayBean, success))
                .doOnError(throwable -> recordPayError(toBePayBean, throwable));
    }

    /**
     * 查询结果不明确时向云端标记异常
     *
     * @param e      标记后向下游传递的数据
     * @param result 查询结果
     */
    private ObservableSource<PayQueryEntity> markQueryFailedDirect(PayQueryEntity e, OrderPayBean toBePayBean, PayQueryEntity result) throws Exception {
        // 标记异常信息
        return markOnlinePayException(e, result.isPayException(),
                Long.parseLong(result.getOrderPay().getTradeNo()),
                null,
                OnlinePayExceptionMarkTag.B_SCAN_C_QUERY_FAIL.getTag(),
                toBePayBean.orderPay.getPayed());
    }

    /**
     * Adapter with the same job as retryQueryPayResult; the name does not change its behaviour.
     */
    private ObservableSource<Boolean> retryPayQueryFromFlow(OrderPayBean toBePayBean, PayQueryEntity entity) throws Exception {
        return handlePayFlowResult(entity, toBePayBean);
    }

    /**
     * Adapter that reports the final boolean for the direct path.
     */
    private ObservableSource<Boolean> handleQueryOutcomeFromFlow(OrderPayBean toBePayBean, Boolean success) throws Exception {
        return handlePayOutcome(success, toBePayBean);
    }

    /**
     * Error side effect only; the error still reaches the subscriber.
     */
    private void recordPayError(OrderPayBean toBePayBean, Throwable throwable) throws Exception {
        Logger2.info(LOG_TAG, "[在线支付-结果查询]异常 error={}", throwable);
        OnlinePayMonitor.reportPayResult(getOrder().getOrderId(), 2,
                (OrderPayStatusEnum.PAY_FAIL.getStatus()), 0, toBePayBean.orderPay.getTradeNo(),
                toBePayBean.orderPay.getPayed(), throwable);
    }

    /**
     * Reports the final outcome to the monitor and re-emits the same boolean. A failure is
     * reported with a MonitorError so the monitor receives a throwable in both the error and the
     * false case.
     */
    private Observable<Boolean> handlePayOutcome(boolean success, OrderPayBean toPayOperBean) {
        if (success) {
            Logger2.info(LOG_TAG, "[在线支付-结果查询]支付成功");
            //支付成功
            OnlinePayMonitor.reportPayResult(getOrder().getOrderId(), 2,
                    (OrderPayStatusEnum.PAID.getStatus()), 0, toPayOperBean.orderPay.getTradeNo(),
                    toPayOperBean.orderPay.getPayed(), null);
        } else {
            Logger2.info(LOG_TAG, "[在线支付-退款]支付失败");
            //支付失败
            OnlinePayMonitor.reportPayResult(getOrder().getOrderId(), 2,
                    (OrderPayStatusEnum.PAY_FAIL.getStatus()), 0, toPayOperBean.orderPay.getTradeNo(),
                    toPayOperBean.orderPay.getPayed(), new MonitorError("支付失败"));
        }
        // The boolean passes through unchanged, so callers get exactly the value
        // handlePayFlowResult decided.
        return Observable.just(success);
    }

    /**
     * 撤销在线支付
     *
     * @param payOperBean 待撤销的支付
     * @return 退款结果
     */
    @Override
    public Observable<PayResult> cancelOnlinePay(OrderPayBean payOperBean) {
        // Cancel pipeline: the cancel dialog supplies reason and money, a refund is prepared and
        // requested through the repository, LS is asked to pre-cancel, the refund status is
        // polled, the cancel is saved to LS, and the final status becomes a PayResult. A null bean
        // or order pay fails at once with PayCodeException, before any dialog or network call.
        if (payOperBean == null || payOperBean.orderPay == null) {
            Logger2.info(LOG_TAG, "[在线支付-撤销]  NPE异常：{}", payOperBean);
            return Observable.error(new PayCodeException("发生异常，请刷新订单后重试"));
        }
        // Checked up front so an offline device fails before the cancel dialog opens or any money
        // is requested back.
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            //网络错误
            return Observable.error(new PayBizException(ResourceUtils.getString(R.string.nw_checkout_network_error_before_refund_request), false, false));
        }
        // 撤销入口，供调用者使用
        return getView().cancel(payOperBean)
                .flatMap(result -> cancelPayWithData(payOperBean, result))
                .flatMap(com.sankuai.ng.checkout.mobile.pay.scan.OnlinePayRequests::requestRefundTradeNo)
                .flatMap(this::requestCancelPayment)
                .flatMap(com.sankuai.ng.checkout.mobile.pay.scan.OnlinePayRequests::cancelRefund)
                .flatMap(this::saveCancelResult)
                .flatMap(OnlineScanPayPresenter::checkCancelStatus)
                .onErrorResumeNext(this::handleCancelException)
                .doOnError(throwable -> refundPayFailed(payOperBean, throwable))
                .doOnNext(result -> handleCancelResult(payOperBean, result));
    }

    /**
     * Turns the dialog's CancelData (reason and money) into the first CancelResultEntity via
     * requestRefund.
     */
    private ObservableSource<CancelResultEntity> cancelPayWithData(OrderPayBean operBean, CancelData result) throws Exception {
        return requestRefund(operBean.orderPay, result.reason, result.money);
    }

    /**
     * Only a CANCEL status counts as success; any other status becomes a PayCancelBizException
     * carrying the entity's message, which handleCancelException passes on as an error.
     */
    private static ObservableSource<PayResult> checkCancelStatus(CancelResultEntity cancelResult) throws Exception {
        // Success result carries the cancelled money, so handleCancelResult reports that amount as
        // paid.
        if (cancelResult.getStatus() == OrderPayStatusEnum.CANCEL.getStatus()) {
            return Observable.just(new PayResult(cancelResult.getMoney()));
        } else {
            return Observable.error(new PayCancelBizException(cancelResult.getMessage(), true, false));
        }
    }

    /**
     * Runs only for errors that handleCancelException did not turn into a result. It reports the
     * cancel as still REFUNDING with the error and hands the error to the view.
     */
    private void refundPayFailed(OrderPayBean payBean, Throwable throwable) throws Exception {
        Logger2.error(LOG_TAG, "[在线支付-撤销遇到异常]error={}", throwable);
        // 退款遇到异常
        OnlinePayMonitor.reportCancelResult(getOrder().getOrderId(), OrderPayStatusEnum.REFUNDING.getStatus(),
                payBean.orderPay.getTradeNo(), payBean.orderPay.getPayed(), throwable);
        // The view shows the error itself; the error still reaches the caller's subscriber.
        getView().onRefundError(throwable);
    }

    /**
     * Runs for every PayResult, including the one built from queryCancelResult after an unknown
     * cancel result. The success flag picks CANCEL or REFUND_FAIL for the monitor report.
     */
    private void handleCancelResult(OrderPayBean orderPayBean, PayResult result) throws Exception {
        if (result.getSuccess()) {
            Logger2.error(LOG_TAG, "[在线支付-撤销支付]成功");
            // 退款成功上报
            OnlinePayMonitor.reportCancelResult(getOrder().getOrderId(), OrderPayStatusEnum.CANCEL.getStatus(),
                    orderPayBean.orderPay.getTradeNo(), result.getPaid(), null);
        } else {
            Logger2.error(LOG_TAG, "[在线支付-撤销支付]失败");
            // 退款失败上报
            OnlinePayMonitor.reportCancelResult(getOrder().getOrderId(), OrderPayStatusEnum.REFUND_FAIL.getStatus(),
                    orderPayBean.orderPay.getTradeNo(), result.getPaid(), new MonitorError("退款失败"));
        }
        // The result is shown before loading is dismissed, so the dialog appears on top of a
        // screen that is still marked busy.
        getView().onRefundResult(result);
        getView().hideLoading();
    }

    /**
     * Asks again whether a cancel actually went through. Only the first bean returned by
     * getRefundingPays is checked, and queryCount is reset here so the refund-query loop starts
     * from zero.
     */
    @Override
    public Observable<Boolean> queryCancelResult(OrderPayBean orderPayBean) {
        // Taken before the network check; an empty split result makes get(0) throw straight out of
        // this method rather than into the stream.
        OrderPayBean firstPayBean = OrderPayHelper.getRefundingPays(orderPayBean).get(0);
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            //网络错误
            return Observable.error(new PayBizException(ResourceUtils.getString(R.string.nw_checkout_network_error_before_refund_request), false, false));
        }

        Logger2.error(LOG_TAG, "[在线支付-查询撤销结果]开始");
        getView().showError(ResourceUtils.getString(R.string.nw_checkout_querying));
        // Example: 1st query fails at count 0, count becomes 1 and the dialog shows 1/2; 2nd
        // fails, count becomes 2; 3rd fails, the limit is reached and the refund is treated as an
        // exception.
        queryCount.set(0);

        // Pipeline: query the refund (with a retry loop), save the cancel to LS, mark a refund
        // exception in the cloud if needed, show the refund-started dialog for exceptions, then
        // map the status to a boolean.
        return buildRefundState(firstPayBean)
                .flatMap(refundDetailEntity -> refundPayFromRefundFlow(firstPayBean, refundDetailEntity))
                .flatMap(refundDetailEntity -> refundPayFailedFromFlow(firstPayBean, refundDetailEntity))
                .flatMap(this::checkRefundStatus)
                .flatMap(OnlineScanPayPresenter::isRefundCancelled)
                .doOnNext(aBoolean -> finishRefundSuccess(firstPayBean, aBoolean))
                .doOnError(throwable -> finishRefundError(firstPayBean, throwable));
    }

    /**
     * Adapter that feeds the queried refund detail and its order pay into submitRefundRequest.
     */
    private ObservableSource<RefundDetailEntity> refundPayFromRefundFlow(OrderPayBean orderPayBean, RefundDetailEntity refundDetailEntity) throws Exception {
        return submitRefundRequest(refundDetailEntity, orderPayBean.orderPay);
    }

    private ObservableSource<RefundDetailEntity> refundPayFailedFromFlow(OrderPayBean orderPayBean, RefundDetailEntity refundDetailEntity) throws Exception {
        // Marks only when the refund detail is flagged as an exception. Both trade number and
        // refund number must parse as longs, so a missing refund number throws inside this
        // flatMap.
        return markOnlinePayException(refundDetailEntity,
                refundDetailEntity.isException(),
                Long.parseLong(refundDetailEntity.getTradeNo()),
                Long.parseLong(refundDetailEntity.getRefundNo()),
                OnlinePayExceptionMarkTag.B_SCAN_C_REFUND_FAIL.getTag(),
                orderPayBean.orderPay.getPayed());
    }

    /**
     * An exception refund never reaches isRefundCancelled normally: the dialog opened by
     * queryRefundStatus ends the stream with a PayBizException when confirmed.
     */
    private ObservableSource<RefundDetailEntity> checkRefundStatus(RefundDetailEntity refundDetailEntity) throws Exception {
        if (refundDetailEntity.isException()) {
            return queryRefundStatus().flatMap(aBoolean -> passRefundDetail(refundDetailEntity, aBoolean));
        }
        return Observable.just(refundDetailEntity);
    }

    /**
     * Ignores the dialog value and forwards the refund detail unchanged.
     */
    private static ObservableSource<RefundDetailEntity> passRefundDetail(RefundDetailEntity refundDetailEntity, Boolean sucecss) throws Exception {
        return Observable.just(refundDetailEntity);
    }

    /**
     * True only for a CANCEL status; every other status maps to false rather than to an error.
     */
    private static ObservableSource<Boolean> isRefundCancelled(RefundDetailEntity refundDetailEntity) throws Exception {
        return Observable.just(refundDetailEntity.getStatus() == OrderPayStatusEnum.CANCEL.getStatus());
    }

    /**
     * Reports the cancel-query outcome with no error for any emitted boolean, true or false, then
     * clears the loading view.
     */
    private void finishRefundSuccess(OrderPayBean orderPayBean, Boolean aBoolean) throws Exception {
        // 退款成功上报
        OnlinePayMonitor.reportCancelQueryResult(getOrder().getOrderId(),
                2,
                orderPayBean.orderPay.getTradeNo(), orderPayBean.orderPay.getPayed(), null);
        getView().hideLoading();
    }

    /**
     * Mirror of finishRefundSuccess for the error path; it reports the throwable and clears
     * loading, and the error still propagates.
     */
    private void finishRefundError(OrderPayBean orderPayBean, Throwable throwable) throws Exception {
        // 退款失败上报
        OnlinePayMonitor.reportCancelQueryResult(getOrder().getOrderId(),
                2,
                orderPayBean.orderPay.getTradeNo(), orderPayBean.orderPay.getPayed(), throwable);
        getView().hideLoading();
    }

    /**
     * Reports the refund request with the chosen money and reason before anything else, then shows
     * loading. The returned entity holds reason, order pay and money for the later LS pre-cancel
     * and save steps.
     */
    private Observable<CancelResultEntity> requestRefund(
            OrderPay orderPay, String reason, long money) {
        // 增加退款接口上报
        PayReportService.reportRefundRequest(new OnlineRefundReportBean.Builder()
                .orderId(getOrder().getOrderId())
                .tradeNo(orderPay.getTradeNo())
                .totalFee(money)
                .refundReason(reason)
                .build());
        //1. 更新view
        //2. 执行退款申请
        getView().showError(ResourceUtils.getString(R.string.nw_checkout_refunding));
        // This entity is the single object carried through refund, pre-cancel, polling and save,
        // so later steps read and add to its fields.
        CancelResultEntity result = new CancelResultEntity();
        result.setReason(reason);
        result.setOrderPay(orderPay);
        result.setMoney(money);
        // The prepare result is ignored; only a successful emission matters, and an error from
        // prepareRefund ends the cancel chain.
        return com.sankuai.ng.checkout.mobile.pay.scan.OnlinePayRequests.checkNetwork().flatMap(aBoolean -> passCancelState(result, aBoolean));
    }

    /**
     * Drops the boolean and forwards the prepared entity.
     */
    private static ObservableSource<CancelResultEntity> passCancelState(CancelResultEntity cancelResult, Boolean aBoolean) throws Exception {
        return Observable.just(cancelResult);
    }

    private Observable<CancelResultEntity> saveCancelResult(CancelResultEntity cancelResult) {
        // The cancel request uses the status, money and refund trade number that the refund and
        // polling steps have placed on the entity.
        PayCancelReq payCancelReq =
                OnlinePayRequests.buildPayCancelReq(
                        getOrder(),
                        cancelResult.getStatus(),
                        cancelResult.getMoney(),
                        cancelResult.getReason(),
                        cancelResult.getOrderPay().getId(),
                        cancelResult.getOrderPay().getTradeNo(),
                        String.valueOf(cancelResult.getRefundTradeNo()));

        // On any save error the user is asked to retry, and a retry calls saveCancelResult again
        // with a freshly built request.
        return wrapRequest(cancelResult, payCancelReq)
                .onErrorResumeNext((Throwable throwable) -> handleSaveCancelError(cancelResult, throwable));
    }

    private ObservableSource<CancelResultEntity> handleSaveCancelError(CancelResultEntity cancelResult,
            Throwable throwable) throws Exception {
        Logger2.error(LOG_TAG, "[在线支付-保存撤销结果]错误，error={}", throwable);
        // retryWithDialog receives this method as the retry action, so each confirmed retry
        // repeats the order refresh and the save.
        return retryWithDialog(cancelResult, this::saveCancelResult);
    }

    /**
     * 询问后重试：对话框只会回 true，确认后用同一实体再执行一次 retry。
     */
    private ObservableSource<CancelResultEntity> retryWithDialog(CancelResultEntity cancelResult,
            Function<CancelResultEntity, Observable<CancelResultEntity>> retry) {
        return Observable.<Boolean>create(this::showUnknownQueryDialog)
                .flatMap(o -> retry.apply(cancelResult));
    }

    /**
     * Builds the save request from the queried refund status but takes money, reason, id and trade
     * number from the order pay itself, not from the refund detail.
     */
    private Observable<RefundDetailEntity> submitRefundRequest(RefundDetailEntity result, OrderPay orderPay) {
        PayCancelReq payCancelReq = OnlinePayRequests.buildPayCancelReq(getOrder(),
                result.getStatus(),
                orderPay.getPayed(),
                orderPay.getReason(),
                orderPay.getId(),
                orderPay.getTradeNo(),
                String.valueOf(result.getRefundNo()));

        // An exceptional refund is flagged on the first refund entry of the request; the builder
        // is assumed here to produce at least one entry.
        if (result.isException()) {
            payCancelReq.getOrderOnlineRefundTOs().get(0)
                    .setPayExceptionType(OrderPayExceptionTypeEnum.REFUND_EXCEPTION.getCode());
        }
        getView().showError(ResourceUtils.getString(R.string.nw_checkout_handling));

        // Same order-refresh-then-save wrapper as saveCancelResult, but errors are classified in
        // handleRefundError instead of a generic retry.
        return wrapRequest(result, payCancelReq)
                .onErrorResumeNext((Throwable throwable) -> handleRefundError(result, orderPay, throwable));
    }

    /**
     * Decides whether a failed save ends the stream or loops. End-flow and unknown-result errors
     * pass through untouched; an ApiException with code 402 either passes through when already
     * handled or waits for a permission dialog; anything else offers a retry.
     */
    private ObservableSource<RefundDetailEntity> handleRefundError(RefundDetailEntity result, OrderPay orderPay, Throwable throwable) throws Exception {
        // These two types already carry a final decision from deeper layers, so they must not be
        // retried here.
        if (throwable instanceof PayEndFlowException || throwable instanceof PayCancelUnknownResultException) {
            return Observable.error(throwable);
        } else if (throwable instanceof ApiException) {
            // Only code 402 is special; other ApiException codes fall through to the generic retry
            // below.
            if (((ApiException) throwable).getErrorCode() == 402) {
                ApiException e = (ApiException) throwable;
                // 鉴权失败
                if (e.isHandle()) {
                    // Already handled elsewhere, so no second dialog is shown here.
                    return Observable.error(throwable);
                } else {
                    // The stream stays open until the permission dialog is dismissed, then errors
                    // with the original throwable.
                    return Observable.<RefundDetailEntity>create(emitter -> showPermissionDialog(throwable, emitter));
                }
            }
        }
        // The generic retry loop has no count limit of its own: every confirmed dialog calls
        // submitRefundRequest again.
        ToastUtils.show(ResourceUtils.getString(R.string.nw_checkout_network_error_before_refund_request));
        // The dialog only ever emits true, so the flatMap always resubmits.
        return Observable.<Boolean>create(this::showUnknownQueryDialog)
                .flatMap(o -> refundWithPay(result, orderPay, o));
    }

    /**
     * Blocks the stream on the alert and emits the original error once the user taps the button.
     */
    private void showPermissionDialog(Throwable throwable, ObservableEmitter emitter) throws Exception {
        getView().showActionDialog("", "当前操作权限不足", "我知道了", () -> emitError(emitter, throwable));
    }

    /**
     * Bridges the dialog callback to the emitter's onError.
     */
    static void emitError(ObservableEmitter emitter, Throwable throwable) throws Exception {
        emitter.onError(throwable);
    }

    /**
     * Shows the current queryCount in the button text but does not change it, so repeated save
     * retries keep showing the same number.
     */
    final void showUnknownQueryDialog(ObservableEmitter e) throws Exception {
        // 撤销结果不明
        getView().showActionDialog("", "暂未获得撤销结果",
                String.format("查询结果（%1$d/2次）", queryCount.get()),
                () -> emitSuccess(e));
    }

    /**
     * Emits true through PayRxUtils when the dialog is confirmed.
     */
    static void emitSuccess(ObservableEmitter e) throws Exception {
        PayRxUtils.emitNext(e, true);
    }

    /**
     * Retries the save with the same refund detail and order pay; the dialog value is ignored.
     */
    private ObservableSource<RefundDetailEntity> refundWithPay(RefundDetailEntity refundDetailEntity, final OrderPay topayOrderPay, Object o) throws Exception {
        return submitRefundRequest(refundDetailEntity, topayOrderPay);
    }

    /**
     * 退款前进行状态校验
     *
     * @param toPayOperBean
     */
    private Observable<RefundDetailEntity> buildRefundState(OrderPayBean toPayOperBean) {
        // 检验退款状态
        RefundDetailEntity refundDetailEntity = new RefundDetailEntity();
        // Trade and refund numbers are copied from the order pay, so the query and the later
        // exception mark use the same identifiers.
        refundDetailEntity.setTradeNo(toPayOperBean.orderPay.getTradeNo());
        refundDetailEntity.setRefundNo(toPayOperBean.orderPay.getRefundNo());
        refundDetailEntity.setOrderPay(toPayOperBean.orderPay);

        getView().showError(ResourceUtils.getString(R.string.nw_checkout_querying));
        // Each confirmed retry calls buildRefundState again, so query, loading view and error
        // handling repeat until success or the limit.
        return com.sankuai.ng.checkout.mobile.pay.scan.OnlinePayRequests.queryRefundResult(refundDetailEntity)
                .onErrorResumeNext((Throwable throwable) -> handleRefundQueryError(refundDetailEntity, toPayOperBean, throwable));
    }

    /**
     * Once two retries have been used, the refund is not retried; it is recorded as an exception
     * with status CANCEL and the order pay gets REFUND_EXCEPTION, which routes it to the cloud
     * mark and the refund-started dialog.
     */
    private ObservableSource<RefundDetailEntity> handleRefundQueryError(RefundDetailEntity refundDetailEntity, OrderPayBean toPayOperBean, Throwable throwable) throws Exception {
        Logger2.info(LOG_TAG, "[在线支付-查询撤销结果]异常 error={}", throwable);
        // 退款遇到异常
        if (isQueryLimitReached()) {
            // Marking the status CANCEL here lets submitRefundRequest save a cancel while the
            // exception flag makes it be flagged and marked.
            Logger2.info(LOG_TAG, "[在线支付-查询撤销结果]查询次数超过限制，当作失败处理");
            refundDetailEntity.setException(true);
            refundDetailEntity.setStatus(OrderPayStatusEnum.CANCEL.getStatus());
            refundDetailEntity.getOrderPay().setPayExceptionType(OrderPayExceptionTypeEnum.REFUND_EXCEPTION.getCode());
            return Observable.just(refundDetailEntity);
        } else {
            // Loading is dismissed before the dialog; buildRefundState shows it again when the
            // retry starts.
            getView().hideLoading();
            // Incremented before the dialog, so its text shows the attempt about to run (1/2, then
            // 2/2).
            queryCount.incrementAndGet();
            // 弹框确认重新查询
            return Observable.<RefundDetailEntity>create(emitter -> showQueryRetryDialog(refundDetailEntity, emitter))
                    .flatMap(entity -> queryRefundStatusFlow(toPayOperBean, entity));
        }
    }

    /**
     * The stream waits on this alert; confirming emits the same refund detail, which triggers a
     * fresh query.
     */
    private void showQueryRetryDialog(RefundDetailEntity refundDetailEntity, ObservableEmitter e) throws Exception {
        // 撤销结果不明
        getView().showActionDialog("",
                "暂未获得撤销结果",
                String.format("查询结果（%1$d/2次）", queryCount.get()),
                () -> emitRefundResult(e, refundDetailEntity));
    }

    /**
     * Bridges the dialog callback to onNext with the unchanged refund detail.
     */
    private static void emitRefundResult(ObservableEmitter e, RefundDetailEntity refundDetailEntity) throws Exception {
        PayRxUtils.emitNext(e, refundDetailEntity);
    }

    /**
     * Restarts the whole refund query from the original bean; the emitted entity is not reused.
     */
    private ObservableSource<RefundDetailEntity> queryRefundStatusFlow(OrderPayBean toPayOperBean, RefundDetailEntity refundDetailEntity) throws Exception {
        return buildRefundState(toPayOperBean);
    }

    /**
     * 向LS发起预撤销请求
     *
     * @param result
     */
    @SuppressLint("CheckResult")
    private Observable<CancelResultEntity> requestCancelPayment(CancelResultEntity result) {
        // The pre-cancel request always carries REFUNDING, regardless of what the refund step set
        // on the entity.
        PayCancelReq payCancelReq =
                OnlinePayRequests.buildPayCancelReq(
                        getOrder(),
                        OrderPayStatusEnum.REFUNDING.getStatus(),
                        result.getMoney(),
                        result.getReason(),
                        result.getOrderPay().getId(),
                        result.getOrderPay().getTradeNo(),
                        String.valueOf(result.getRefundTradeNo()));

        // The remote call is started lazily, only when the create block is subscribed, and its
        // answer is forwarded through the emitter.
        return Observable.create(emitter -> requestCancelFromLS(payCancelReq, result, emitter));
    }

    /**
     * Answers and errors are observed on the Android main thread before reaching the emitter, so
     * downstream steps and view calls run there.
     */
    private void requestCancelFromLS(PayCancelReq payCancelReq, CancelResultEntity byResp1, ObservableEmitter e) throws Exception {
        Logger2.error(LOG_TAG, "[在线支付-撤销-请求LS预支付]开始请求");
        DealOperations.getPayOperation()
                .preCancelPay(payCancelReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> handleCancelResponse(e, byResp1, resp),
                        throwable -> handleCancelError(byResp1, e, throwable));
    }

    /**
     * An empty orderPays list is treated like a failed call and ends the cancel flow with
     * PayEndFlowException.
     */
    private void handleCancelResponse(ObservableEmitter e, CancelResultEntity byResp1, OnlinePayResp resp) throws Exception {
        if (resp == null || CollectionUtils2.isEmpty(resp.getOrderPays())) {
            Logger2.error(LOG_TAG, "[在线支付-撤销-请求LS预支付] 预撤销返回参数异常");
            PayRxUtils.emitError(e, new PayEndFlowException("参数异常，请重试", true, false));
            return;
        }
        Logger2.error(LOG_TAG, "[在线支付-撤销-请求LS预支付]成功");
        // The local order takes the version LS returned, keeping the presenter's order in step
        // with LS after the pre-cancel.
        getOrder().setOrderVersion(resp.getOrderVersion());
        //上报退款请求结果
        String operatorName = "";
        String operator = "";
        // Operator fields are filled only when the entity has an order pay; otherwise they are
        // reported as empty strings.
        if (byResp1.getOrderPay() != null) {
            operator = byResp1.getOrderPay().getOperator();
            operatorName = byResp1.getOrderPay().getOperatorName();
        }

        // Reports the accepted refund request with the entity's money, reason and refund trade
        // number.
        PayReportService.reportRefundResponse(new OnlineRefundReportBean.Builder()
                .orderId(getOrder().getOrderId())
                .tradeNo(byResp1.getOrderPay().getTradeNo())
                .totalFee(byResp1.getMoney())
                .operator(operator)
                .operatorName(operatorName)
                .refundTradeNo(String.valueOf(byResp1.getRefundTradeNo()))
                .refundReason(byResp1.getReason())
                .build());

        // The same entity moves on to the refund-status polling step.
        PayRxUtils.emitNext(e, byResp1);
    }

    /**
     * Every pre-cancel failure becomes PayEndFlowException, so handleCancelException passes it
     * through and the flow ends. Only ApiException adds a report with its code and message.
     */
    private void handleCancelError(CancelResultEntity byResp1, ObservableEmitter e, Throwable throwable) throws Exception {
        Logger2.error(LOG_TAG, "[在线支付-撤销-请求LS预支付]遇到错误,error={}", throwable);
        if (throwable instanceof ApiException) {
            //上报退款请求结果
            PayReportService.reportRefundResponse(new OnlineRefundReportBean.Builder()
                    .orderId(getOrder().getOrderId())
                    .tradeNo(byResp1.getOrderPay().getTradeNo())
                    .totalFee(byResp1.getMoney())
                    .refundTradeNo(String.valueOf(byResp1.getRefundTradeNo()))
                    .refundReason(byResp1.getReason())
                    .result(((ApiException) throwable).getErrorCode())
                    .errorMsg(((ApiException) throwable).getErrorMsg())
                    .build());
        }
        // ErrorUtils supplies the user-facing message placed in the end-flow exception.
        String errorMessage = ErrorUtils.getErrorMessage(throwable);
        PayRxUtils.emitError(e, new PayEndFlowException(errorMessage, true, false));
    }

    /**
     * Shared by the cancel save and the refund-detail save: it refreshes the order, copies its
     * version into the request, saves through LS, and on success emits originData unchanged so
     * each caller keeps its own entity type.
     */
    @SuppressLint("CheckResult")
    private <T> Observable<T> wrapRequest(T originData, PayCancelReq payCancelReq) {
        // Nothing is requested until the created observable is subscribed.
        return Observable.create(emitter -> queryOrderBeforeSave(payCancelReq, originData, emitter));
    }

    /**
     * The order is read again first so the save request carries the latest order version.
     */
    private void queryOrderBeforeSave(PayCancelReq payCancelReq, Object originData, ObservableEmitter e) throws Exception {
        // A failed order refresh fails the whole wrapper through handleRefreshOrderError and skips
        // the save.
        com.sankuai.ng.checkout.mobile.pay.scan.OnlinePayRequests.queryOrder(payCancelReq.orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(order -> submitRefundResult(payCancelReq, e, originData, order),
                        throwable -> handleRefreshOrderError(e, throwable));
    }

    /**
     * Overwrites the request's version with the one just read, then saves the cancel.
     */
    private void submitRefundResult(PayCancelReq payCancelReq, ObservableEmitter e, Object originData, Order order) throws Exception {
        // Setting this before saveCancelPay is what makes the save use the current version rather
        // than the one from when the request was built.
        payCancelReq.orderVersion = order.getOrderVersion();
        Logger2.error(LOG_TAG, "[在线支付-保存撤销结果]开始");
        DealOperations.getPayOperation()
                .saveCancelPay(payCancelReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saveResp -> handleSaveRefundResponse(e, originData, saveResp),
                        throwable -> handleSaveRefundError(e, throwable));
    }

    /**
     * Validates the save answer and reports the saved cancel before passing the original data on.
     */
    private void handleSaveRefundResponse(ObservableEmitter e, Object originData, OnlinePayResp saveResp) throws Exception {
        // && binds tighter than ||, so this fails on a null response or when both orderPays and
        // deletedPayIds are empty; one non-empty list is enough to pass.
        if (saveResp == null || CollectionUtils2.isEmpty(saveResp.getOrderPays()) && CollectionUtils2.isEmpty(saveResp.getDeletedPayIds())) {
            Logger2.error(LOG_TAG, "[在线支付-撤销支付-保存结果]保存结果请求成功，但是保存数据失败");
            PayRxUtils.emitError(e, new PayEndFlowException("参数异常，请重试", true, false));
            return;
        }
        Logger2.error(LOG_TAG, "[在线支付-撤销支付-保存结果]保存结果成功");
        //上报退款保存结果
        PayReportService.reportRefundSave(new OnlineRefundReportBean.Builder()
                .orderId(getOrder().getOrderId())
                .payStatus(OrderPayStatusEnum.CANCEL.getStatus())
                .build());
        // The caller's own entity is emitted, not the save response.
        PayRxUtils.emitNext(e, originData);
    }

    /**
     * Reports a failed save as REFUND_FAIL when it is an ApiException, then passes the original
     * throwable on so the caller's error handling can classify it.
     */
    final void handleSaveRefundError(ObservableEmitter e, Throwable throwable) throws Exception {
        // 撤销遇到异常
        String msg = ErrorUtils.getErrorMessage(throwable);
        Logger2.error(LOG_TAG, "[在线支付-撤销支付-保存结果]错误 ：{}", msg);
        // Only ApiException carries the code and message used in the report.
        if (throwable instanceof ApiException) {
            //上报退款保存结果
            PayReportService.reportRefundSave(new OnlineRefundReportBean.Builder()
                    .orderId(getOrder().getOrderId())
                    .payStatus(OrderPayStatusEnum.REFUND_FAIL.getStatus())
                    .result(((ApiException) throwable).getErrorCode())
                    .errorMsg(((ApiException) throwable).getErrorMsg())
                    .build());
        }
        // The throwable is emitted unchanged, so the type checks in handleRefundError still see
        // it.
        PayRxUtils.emitError(e, throwable);
    }

    /**
     * 保存支付结果失败-刷新订单失败
     *
     * @param e
     * @param throwable
     */
    static void handleRefreshOrderError(ObservableEmitter e, Throwable throwable) throws Exception {
        // 撤销遇到异常
        String msg = ErrorUtils.getErrorMessage(throwable);
        // Logs the readable message; the original throwable is what gets emitted.
        Logger2.error(LOG_TAG, "[在线支付-撤销支付-保存结果]刷新订单错误 ：{}", msg);
        // Errors the wrapper without trying the save.
        PayRxUtils.emitError(e, throwable);
    }

    /**
     * 统一退款异常处理
     *
     * @param throwable 异常
     * @return
     */
    private Observable<PayResult> handleCancelException(Throwable throwable) {
        // 撤销遇到异常
        getView().hideLoading();
        // An unknown cancel result is turned into a cancel-result query instead of an error; every
        // other error is passed on unchanged.
        if (throwable instanceof PayCancelUnknownResultException) {
            //撤销支付结果未知
            final OrderPay refundOrderPay = ((PayCancelUnknownResultException) throwable).getRefundOrderPay();
            // The new bean lists only the refund order pay, so queryCancelResult works on exactly
            // that payment.
            List<OrderPay> payList = new ArrayList<>();
            // 更新支付状态为 退款中
            refundOrderPay.setStatus(OrderPayStatusEnum.REFUNDING);
            // The order pay is set to REFUNDING just before this, so the query starts from a
            // refunding state.
            payList.add(refundOrderPay);
            // The boolean from the query becomes a PayResult carrying the refund order pay's paid
            // amount.
            return queryCancelResult(new OrderPayBean(refundOrderPay, payList))
                    .flatMap(aBoolean -> toPayResult(refundOrderPay, aBoolean));
        } else {
            // Passing the error on lets refundPayFailed report it and the view show it.
            return Observable.error(throwable);
        }
    }

    /**
     * Pairs the cancel-query boolean with the paid amount so handleCancelResult can report and
     * display it.
     */
    private static ObservableSource<PayResult> toPayResult(OrderPay topayOrderPay, Boolean aBoolean) throws Exception {
        PayResult payResult = new PayResult(aBoolean,
                topayOrderPay.getPayed());
        return Observable.just(payResult);
    }

    /**
     * Turns the final PayQueryEntity into the pay boolean. The checks are ordered: repay wins over
     * a pay exception, which wins over the plain status, so a repay entity that is also
     * exceptional still goes to the pay view.
     */
    private Observable<Boolean> handlePayFlowResult(PayQueryEntity e, OrderPayBean toPayOperBean) {
        //  交易结果处理：1 交易状态结果  2 流程化处理
        resetPayingState();
        // A repay opens the pay view again for the same order and paid amount, and the new
        // payment's success becomes the result.
        if (e.isRepay()) {
            Logger2.info(LOG_TAG, "[在线支付-重新支付]重新调用getView().pay()");
            OnlinePayMonitor.reportRepay(e.getOrder().getOrderId(), 2,
                    0, 0, e.getOrderPay().getTradeNo(), e.getOrderPay().getPayed());
            // 重新支付
            return getView()
                    .pay(e.getOrder(), e.getOrderPay().getPayed())
                    .flatMap(OnlineScanPayPresenter::toSuccessResult);
        }

        // An exception that is not a repay cannot end successfully: the dialog always errors with
        // PayBizException when confirmed.
        if (e.isPayException()) {
            Logger2.info(LOG_TAG, "[在线支付]支付中存在异常");
            return waitForDialogDismiss();
        }

        // sdkResult is set only when the SDK query returned PAY_FAIL, so it is null on all other
        // paths.
        OrderPayStatusEnum paystatus = e.getOrderPay().getStatus();
        OnlinePaySdkParam sdkParam = e.getSdkResult();
        // A failure with no SDK reason falls through and returns false instead of an error.
        if (paystatus == OrderPayStatusEnum.PAY_FAIL) {
            String extraMsg = "";
            if (sdkParam != null) {
                extraMsg = sdkParam.getFailReason();
            }
            // Only a non-empty fail reason changes the outcome.
            if (!(StringUtils2.isEmpty(extraMsg))) {
                final String finalExtraMsg = extraMsg;
                // In flow mode the reason travels as PayOnlinePayErrorException; in direct mode a
                // dialog shows the reason first and then errors with PayBizException.
                return toPayOperBean.isFromPayFlow
                        ? Observable.<Boolean>error(new PayOnlinePayErrorException(extraMsg, true, true))
                        : Observable.<Boolean>create(emitter -> showPayFailDialog(finalExtraMsg, emitter));
            }
        }
        // Any status other than PAID, including unpaid or cancelled, yields false.
        return Observable.just(paystatus == OrderPayStatusEnum.PAID);
    }

    /**
     * Only the success flag of the repaid result is kept.
     */
    private static ObservableSource<Boolean> toSuccessResult(PayResult payResult) throws Exception {
        return Observable.just(payResult.getSuccess());
    }

    /**
     * Waits for the user to read the failure reason before ending the stream with an error.
     */
    private void showPayFailDialog(String extraMsg, ObservableEmitter e) throws Exception {
        getView().showActionDialog("支付失败", extraMsg, "我知道了", () -> emitCloudError(e));
    }

    /**
     * Bridges the dialog button to a PayBizException error.
     */
    static void emitCloudError(ObservableEmitter e) throws Exception {
        PayRxUtils.emitError(e, new PayBizException("云端支付失败", true, true));
    }

    /**
     * 重新支付前刷新订单
     *
     * @param e
     */
    @SuppressLint("CheckResult")
    private Observable<PayQueryEntity> refreshOrderThenPay(PayQueryEntity e) {
        // The order is refreshed only before a repay, so the pay view receives the latest order.
        if (!e.isRepay()) {
            Logger2.info(LOG_TAG, "[在线支付-重新支付]不发起重新支付，不刷新订单");
            return Observable.just(e);
        }

        Logger2.info(LOG_TAG, "[在线支付-重新支付]刷新订单");
        // Refresh failures go to handleRefreshFailure, which may loop back into this method.
        return Observable.<PayQueryEntity>create(emitter -> refreshOrder(e, emitter))
                .onErrorResumeNext((Throwable throwable) -> handleRefreshFailure(e, throwable));
    }

    /**
     * Reads the order again and answers on the main thread.
     */
    private static void refreshOrder(PayQueryEntity e, final ObservableEmitter emitter) throws Exception {
        com.sankuai.ng.checkout.mobile.pay.scan.OnlinePayRequests.queryOrder(e.getOrder().getOrderId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(order -> emitRefreshedOrder(e, emitter, order),
                        throwable -> emitRefreshError(emitter, throwable));
    }

    /**
     * Replaces the entity's order with the fresh one, so the repay (view pay) and the report use it.
     */
    private static void emitRefreshedOrder(PayQueryEntity e,
            ObservableEmitter emitter, Order order) throws Exception {
        // Mutates the shared entity, not a copy.
        e.setOrder(order);
        PayRxUtils.emitNext(emitter, e);
    }

    /**
     * Forwards the refresh error so onErrorResumeNext in refreshOrderThenPay can handle it.
     */
    private static void emitRefreshError(ObservableEmitter emitter, Throwable throwable) throws Exception {
        PayRxUtils.emitError(emitter, throwable);
    }

    /**
     * Clears loading and the paying dialog, tells the user the connection failed, then lets the
     * gateway dialog choose between refreshing again and going on without a repay.
     */
    private ObservableSource<PayQueryEntity> handleRefreshFailure(PayQueryEntity e, Throwable throwable) throws Exception {
        resetPayingState();
        Logger2.info(LOG_TAG, "[在线支付-重新支付]链接LS失败,刷新订单失败");
        ToastUtils.show(ResourceUtils.getString(R.string.nw_checkout_network_error_after_pay_refund_request));
        // The same gateway dialog as the pay-query retry; it shows the current queryCount but this
        // path never changes it.
        return queryGateWindow()
                .flatMap(aBoolean -> continueAfterRetry(e, aBoolean));
    }

    /**
     * The dialog answer overwrites the repay flag, so declining turns the entity into a non-repay
     * result before handlePayFlowResult.
     */
    private ObservableSource<PayQueryEntity> continueAfterRetry(PayQueryEntity e, Boolean aBoolean) throws Exception {
        e.setRepay(aBoolean);
        // True loops back into refreshOrderThenPay; there is no limit, so the loop ends only on a
        // successful refresh or a false answer.
        if (aBoolean) {
            // 刷新订单，重新支付
            getView().showError(ResourceUtils.getString(R.string.nw_checkout_handling));
            // Recursion: the new call repeats the refresh and, on failure, this dialog.
            return refreshOrderThenPay(e);
        } else {
            // 不刷新订单，直接支付
            return Observable.just(e);
        }
    }

    /**
     * Holds the stream open until the receive-again dialog is confirmed, then errors.
     */
    private Observable<Boolean> waitForDialogDismiss() {
        return Observable.create(this::showReceiveMoneyAgainDialog);
    }

    /**
     * The button callback is the only way this observable finishes, and it always errors.
     */
    final void showReceiveMoneyAgainDialog(final ObservableEmitter e) throws Exception {
        //请重新收款
        String title = "本次支付已关闭，请重新收款";
        String message = "如果顾客已支付成功，请在收银机的【报表-支付明细】确认顾客的支付结果后再进行处理";
        String buttonText = "重新收款";
        getView().showActionDialog(title, message, buttonText, () -> emitPayNotQueried(e));
    }

    /**
     * A PayBizException ends the query as a failure, so the caller does not treat the payment as
     * done.
     */
    static void emitPayNotQueried(ObservableEmitter e) throws Exception {
        // 云端也没有查询到结果，当作支付失败
        PayRxUtils.emitError(e, new PayBizException("未查询到支付结果，标记支付失败", true, true));
    }

    /**
     * Reports the pending refund and then blocks on an information dialog; the dialog ends the
     * stream with an error, never a value.
     */
    private Observable<Boolean> queryRefundStatus() {
        // Reported once per call, before the dialog appears.
        PayReportService.reportRefundPending(new OnlineRefundReportBean.Builder().orderId(getOrder().getOrderId()).build());
        return Observable.create(this::showRefundStartedDialog);
    }

    /**
     * Shown for refunds left in an exception state; confirming it errors the refund query.
     */
    final void showRefundStartedDialog(ObservableEmitter e) throws Exception {
        final String title = "退款已发起，请继续其他操作";
        final String message = "如果退款成功，将原路退回顾客账户；如果退款失败，系统会通过管家app/收银机的消息通知告诉您，那时您可以在订单结账页为顾客操作退款，或在“报表>支付明细”为顾客操作退款";
        final String buttonText = "我知道了";
        getView().showActionDialog(title, message, buttonText, () -> emitRefundNotQueried(e));
    }

    /**
     * The error makes finishRefundError run and report the cancel query with this throwable.
     */
    static void emitRefundNotQueried(ObservableEmitter e) throws Exception {
        final String errorMessage = "未查询到撤销结果，标记支付失败";
        PayRxUtils.emitError(e, new PayBizException(errorMessage, true, true)); // 未查询到退款结果，当作失败处理
    }

    /**
     * 通过在线支付SDK查询支付结果
     *
     * @param toPayOperBean
     * @return
     */
    private Observable<PayQueryEntity> queryPayViaSdk(PayQueryEntity toPayOperBean) {
        // The paying dialog's callback does nothing, so the user cannot stop the query from it;
        // handleSdkQueryError and resetPayingState dismiss it.
        getView().showPayingDialog(() -> { });
        // Start time handed to the tracker, which reports it with the query and save outcomes.
        final long currentTime = ServerClock.currentTimeMillis();
        Logger2.info(LOG_TAG, "[在线支付-结果查询]调用在线支付SDK查询支付结果");
        OnlinePaySdkParam param = new OnlinePaySdkParam();
        // The trade number must be numeric; a parse failure throws here, outside the observable.
        param.setTradeNo(Long.parseLong(toPayOperBean.getOrderPay().getTradeNo()));
        param.setOutOrderId(toPayOperBean.getOrder().getOrderId());
        // Any failure along the chain, including an unclear status and a failed LS save, ends up
        // in handleSdkQueryError and may retry the whole query.
        return com.sankuai.ng.checkout.mobile.pay.scan.OnlinePayRequests.queryPay(param)
                .flatMap(resp -> handleSdkQueryResult(toPayOperBean, param, currentTime, resp))
                .flatMap(this::savePayResult)
                .onErrorResumeNext((Throwable throwable) -> handleSdkQueryError(param, currentTime, toPayOperBean, throwable));
    }

    /**
     * Copies the SDK's status and pay details onto the entity's order pay; only PAID and PAY_FAIL
     * are accepted as final.
     */
    private static ObservableSource<PayQueryEntity> handleSdkQueryResult(PayQueryEntity toPayOperBean, OnlinePaySdkParam param, long currentTime, OnlinePaySdkParam resp) throws Exception {
        Logger2.info(LOG_TAG, "[在线支付-查询结果]resp={}", resp);
        // The SDK status is turned into an OrderPayStatusEnum by OnlinePayRequests.
        OrderPayStatusEnum opse = OnlinePayRequests.toOrderPayStatus(resp.getStatus());
        toPayOperBean.getOrderPay().setStatus(opse);
        toPayOperBean.getOrderPay().setPayType(resp.getPayTypeId());
        toPayOperBean.getOrderPay().setPaySceneName(resp.getPaySceneName());
        toPayOperBean.getOrderPay().setpTradeno(resp.getpTradeno());
        String paySceneName = MobilePayTypeHelper.getPayDisplayNameOf(toPayOperBean.getOrderPay());
        // Falls back to the SCAN display name when the helper gives an empty name for this order
        // pay.
        toPayOperBean.getOrderPay().setPayTypeName(TextUtils.isEmpty(paySceneName)
                ? PayTypeEnum.SCAN.getShowName()
                : paySceneName);
        // A successful payment passes on without an SDK result, so handlePayFlowResult later
        // returns true.
        if (opse == OrderPayStatusEnum.PAID) {
            OnlinePayTracker.reportQuerySuccess(param.getOutOrderId(),
                    "查询支付结果成功-支付成功:tradeNo=" + param.getTradeNo(),
                    currentTime);
            return Observable.just(toPayOperBean);

        } else if (opse == OrderPayStatusEnum.PAY_FAIL) {
            // Kept so handlePayFlowResult can read the SDK fail reason.
            toPayOperBean.setSdkResult(resp);
            OnlinePayTracker.reportQuerySuccess(param.getOutOrderId(),
                    "查询支付结果成功-支付失败:tradeNo=" + param.getTradeNo(),
                    currentTime);
            return Observable.just(toPayOperBean);

        } else {
            // Any other status is reported as a failed query and raised as
            // PayUnknownResultException, which starts the retry logic.
            OnlinePayTracker.reportQueryFailure(param.getOutOrderId(),
                    "查询支付结果失败:tradeNo=" + param.getTradeNo(),
                    null,
                    currentTime);
            return Observable.error(new PayUnknownResultException("查询支付结果成功，但是支付结果不明确(不是成功，也不是失败)"));
        }
    }

    /**
     * Reports the failed query, closes the paying dialog, then either retries through the gateway
     * dialog or, once queryCount reaches 2, gives up and marks the payment exceptional.
     */
    private ObservableSource<PayQueryEntity> handleSdkQueryError(OnlinePaySdkParam param, long currentTime, PayQueryEntity toPayOperBean, Throwable throwable) throws Exception {
        OnlinePayTracker.reportQueryFailure(param.getOutOrderId(),
                "查询支付结果失败:tradeNo=" + param.getTradeNo(),
                throwable,
                currentTime);
        Logger2.info(LOG_TAG, "[在线支付-结果查询]查询遇到错误:{}", ErrorUtils.getErrorMessage(throwable));
        getView().dismissPayingDialog();

        if (isQueryLimitReached()) {
            // 已重试两次
            toPayOperBean.setPayException(true); // 判定最终支付结果
            // Loading covers the mark and save steps that follow, because queryPayIfNeeded saves
            // exceptional results.
            getView().showError(ResourceUtils.getString(R.string.nw_checkout_handling));
            // Giving up records the payment as failed so the saved state matches the exception
            // mark.
            toPayOperBean.getOrderPay().setStatus(OrderPayStatusEnum.PAY_FAIL);
            return Observable.just(toPayOperBean);
        } else {
            // Recursion through retryPayQuery; each pass raises queryCount, so the loop stops
            // after the limit.
            return retryPayQuery(toPayOperBean);
        }
    }

    /**
     * Raises the shared counter and asks the user through the gateway dialog whether to repay or
     * query again.
     */
    private Observable<PayQueryEntity> retryPayQuery(PayQueryEntity toPayOperBean) {
        // Incremented before the dialog, so the first dialog shows 1. The flow path calls this
        // before any SDK query, so its first real query already runs at count 1.
        queryCount.incrementAndGet();
        // The dialog's boolean decides between a repay and another SDK query.
        return queryGateWindow()
                .flatMap(aBoolean -> handleRetryFlag(toPayOperBean, aBoolean));
    }

    /**
     * True marks the entity for a repay and as exceptional, which sends it through SDK cancel, LS
     * save and the cloud mark before the pay view opens again.
     */
    private ObservableSource<PayQueryEntity> handleRetryFlag(PayQueryEntity entity, Boolean retry) throws Exception {
        // Both flags are set together; cancelPayFlow then clears the exception flag only if the
        // SDK cancel succeeds.
        if (retry) {
            entity.setRepay(true);
            entity.setPayException(true);
            getView().showError(ResourceUtils.getString(R.string.nw_checkout_handling));
            return Observable.just(entity);
        }

        // False runs a fresh SDK query with the same entity.
        return queryPayViaSdk(entity);
    }

    @SuppressLint("CheckResult")
    private Observable<PayQueryEntity> queryPayIfNeeded(PayQueryEntity queryResult) {
        // A clear result needs no save here; queryPayViaSdk already saved it when it came from the
        // SDK.
        if (!queryResult.isRepay() && !queryResult.isPayException()) {
            return Observable.just(queryResult);
        }
        // 将支付结果保存到LS
        return savePayResult(queryResult);
    }

    /**
     * Saves the entity's order pay to LS and emits the same entity. An exceptional payment is
     * forced to PAY_FAIL with the PAY_EXCEPTION type before the request is built.
     */
    @SuppressLint("CheckResult")
    final Observable<PayQueryEntity> savePayResult(PayQueryEntity result) {
        final OrderPay topayOrderPay = result.getOrderPay();
        final long currentTime = ServerClock.currentTimeMillis();
        // Done before building the request so the saved status and exception type match what the
        // cloud mark records.
        if (result.isPayException()) {
            topayOrderPay.setStatus(OrderPayStatusEnum.PAY_FAIL);
            topayOrderPay.setPayExceptionType(OrderPayExceptionTypeEnum.PAY_EXCEPTION.getCode());
        }
        Logger2.info("PAY_PRESENTER", "[在线支付- 向LS保存支付结果]tradeNo={},payStatus={}",
                topayOrderPay.getTradeNo(), topayOrderPay.getStatus());
        // The save starts only on subscription; its result comes back through the emitter.
        return Observable.create(emitter -> saveOrderPay(result, topayOrderPay, currentTime, emitter));
    }

    /**
     * Builds the save request from the entity's order and the given order pay, and answers on the
     * main thread.
     */
    private static void saveOrderPay(PayQueryEntity result, OrderPay topayOrderPay, long currentTime, ObservableEmitter e)
            throws Exception {
        // Any LS failure is sent on as an error, which in queryPayViaSdk starts the retry logic.
        DealOperations.getPayOperation()
                .saveOnlinePay(OnlinePayRequests.buildOnlinePayTO(result.getOrder(), topayOrderPay))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onlinePayResp -> handleSaveResult(topayOrderPay, e, result, onlinePayResp),
                        throwable -> handleSaveError(e, topayOrderPay, result, currentTime, throwable));
    }

    /**
     * The LS response is only logged; the entity goes downstream unchanged.
     */
    private static void handleSaveResult(OrderPay topayOrderPay, ObservableEmitter e, PayQueryEntity result, OnlinePayResp onlinePayResp) throws Exception {
        Logger2.info("PAY_PRESENTER",
                "[在线支付- 向LS保存支付结果]保存成功，tradeNo={},resp={}",
                topayOrderPay.getTradeNo(),
                onlinePayResp);
        PayRxUtils.emitNext(e, result);
    }

    /**
     * Emits the error before logging and tracking, so downstream error handling can start first.
     */
    static void handleSaveError(ObservableEmitter e, OrderPay topayOrderPay, PayQueryEntity result, long currentTime,
            Throwable throwable) throws Exception {
        // The original throwable is passed on, not wrapped.
        PayRxUtils.emitError(e, throwable);
        Logger2.info("PAY_PRESENTER",
                "[在线支付-向LS保存支付结果]保存失败,tradeNo={},error:{}",
                topayOrderPay.getTradeNo(),
                throwable.getMessage());

        OnlinePayTracker.reportSaveFailure(result.getOrder().getOrderId(),
                "支付成功-保存支付结果失败,trade=" + topayOrderPay.getTradeNo(),
                throwable,
                currentTime);
    }

    /**
     * Only a repay needs the SDK trade cancelled first, so a non-repay entity passes through
     * untouched.
     */
    private Observable<PayQueryEntity> cancelPayFlow(PayQueryEntity queryResult) {
        // A plain query result keeps its status and exception flag.
        if (!queryResult.isRepay()) {
            // 非重新支付，不调起撤销支付
            Logger2.info(LOG_TAG, "[在线支付-撤销支付]非重新支付，不走撤销");
            return Observable.just(queryResult);
        }
        Logger2.info(LOG_TAG, "[在线支付-撤销支付]开始撤销支付,tradeNo={}", queryResult.getOrderPay().getTradeNo());
        // Built from the entity's trade number, which must be numeric.
        OnlinePaySdkParam param = new OnlinePaySdkParam();
        param.setTradeNo(Long.parseLong(queryResult.getOrderPay().getTradeNo()));
        // 不走退款理由
        param.setRefundReason("");
        // Cancel errors never fail the chain: handleRefundFailure turns them into an exceptional
        // CANCEL entity.
        return com.sankuai.ng.checkout.mobile.pay.scan.OnlinePayRequests.submitPay(param)
                .flatMap(resp -> applyRefundResult(queryResult, resp))
                .onErrorResumeNext((Throwable throwable) -> handleRefundFailure(queryResult, throwable));
    }

    /**
     * Sets the order pay status from the SDK cancel answer: success resets it to UNPAID and clears
     * the exception so the repay starts clean; any other answer leaves it CANCEL and exceptional,
     * so it is saved and marked.
     */
    private static ObservableSource<PayQueryEntity> applyRefundResult(PayQueryEntity queryResult,
            OnlinePaySdkParam resp) throws Exception {
        Logger2.info(LOG_TAG, "[在线支付-撤销支付]撤销支付成功,tradeNo={}", queryResult.getOrderPay().getTradeNo());
        // Compared against ReturnBackEnum.SUCCESS; every other status counts as not cancelled.
        if (resp.getStatus() == ReturnBackEnum.SUCCESS.getType()) {
            queryResult.getOrderPay().setStatus(OrderPayStatusEnum.UNPAID);
            queryResult.setPayException(false);
            return Observable.just(queryResult);
        } else {
            // The status is CANCEL but the exception flag makes savePayResult rewrite it to
            // PAY_FAIL before saving.
            queryResult.getOrderPay().setStatus(OrderPayStatusEnum.CANCEL);
            queryResult.setPayException(true);
            return Observable.just(queryResult);
        }
    }

    /**
     * A failed SDK cancel is handled like a non-success answer, so the flow still goes on to save,
     * mark and repay.
     */
    private static ObservableSource<PayQueryEntity> handleRefundFailure(
            PayQueryEntity queryResult, Throwable throwable)
            throws Exception {
        Logger2.info(LOG_TAG, "[在线支付-撤销支付]撤销支付失败,tradeNo={}", queryResult.getOrderPay().getTradeNo());
        // The exception flag set next makes the later steps save and mark this trade.
        queryResult.getOrderPay().setStatus(OrderPayStatusEnum.CANCEL);
        queryResult.setPayException(true);
        return Observable.just(queryResult);
    }

    /**
     * 向云端标记在线支付异常
     *
     * @param data      标记后向下游传递的数据
     * @param flag      是否需要标记
     * @param orderPrey 交易号
     * @param id        退款单号
     * @param bizType   标记类型
     * @param payed     支付金额
     * @param <T>
     * @return
     */
    private <T> Observable<T> markOnlinePayException(
            final T data, final boolean flag, final Long orderPrey,
            final Long id,
            final int bizType,
            final long payed) {
        // With nothing to mark, the data passes through with no remote call.
        if (!flag) {
            Logger2.info(LOG_TAG, "[在线支付-标记异常]无异常，不需要进行标记,tradeNo={}", orderPrey);
            return Observable.just(data);
        }

        // The order id is captured now so the reports use the order current at marking time.
        Logger2.info(LOG_TAG, "[在线支付-标记异常]向云端标记异常-开始,tradeNo={}", orderPrey);
        final String orderId = getOrder().getOrderId();
        final long currentTime = ServerClock.currentTimeMillis();
        // Marking never fails the chain: markSuccess and markFailure both emit the original data,
        // only the reports differ.
        return com.sankuai.ng.checkout.mobile.pay.scan.OnlinePayRequests.addPayExceptionTag(orderPrey.longValue(), id, bizType, orderId)
                .flatMap(resp -> markSuccess(orderPrey, orderId, currentTime, bizType, payed, data, resp))
                .onErrorResumeNext((Throwable throwable) -> markFailure(orderPrey, orderId, currentTime, bizType, payed, data, throwable));
    }

    /**
     * Tracks the successful mark, then reports it under the query or refund monitor depending on
     * bizType; any other bizType is only tracked.
     */
    private static <T> ObservableSource<T> markSuccess(Long orderPrey, String orderId, long currentTime, int bizType, long payed,
            T data, Boolean resp) throws Exception {
        Logger2.info(LOG_TAG, "[在线支付-标记异常]向云端标记异常-成功,tradeNo={}", orderPrey);
        OnlinePayTracker.reportMarkSuccess(orderId,
                "[在线支付-标记异常]向云端标记异常-成功,tradeNo=" + orderPrey,
                currentTime);

        // The trade number is turned into a string for the monitor.
        if (bizType == OnlinePayExceptionMarkTag.B_SCAN_C_QUERY_FAIL.getTag()) {
            OnlinePayMonitor.reportQueryMarked(orderId,
                    2,
                    orderPrey + "",
                    payed,
                    null);
        } else if (bizType == OnlinePayExceptionMarkTag.B_SCAN_C_REFUND_FAIL.getTag()) {
            OnlinePayMonitor.reportRefundMarked(orderId,
                    2,
                    orderPrey + "",
                    payed,
                    null);
        }
        return Observable.just(data);
    }

    /**
     * Same routing as markSuccess, but reports the throwable; the data still goes downstream, so a
     * failed mark does not stop payment handling.
     */
    private static <T> ObservableSource<T> markFailure(Long orderPrey, String orderId, long currentTime, int bizType, long payed,
            T data, Throwable throwable) throws Exception {
        Logger2.info(LOG_TAG, "[在线支付-标记异常]向云端标记异常-失败,tradeNo={},e={}", orderPrey,
                throwable.getMessage());
        OnlinePayTracker.reportMarkFailure(orderId,
                "[在线支付-标记异常]向云端标记异常-失败,tradeNo=" + orderPrey,
                throwable,
                currentTime);
        if (bizType == OnlinePayExceptionMarkTag.B_SCAN_C_QUERY_FAIL.getTag()) {
            OnlinePayMonitor.reportQueryMarked(orderId,
                    2,
                    orderPrey + "",
                    payed,
                    throwable);
        } else if (bizType == OnlinePayExceptionMarkTag.B_SCAN_C_REFUND_FAIL.getTag()) {
            OnlinePayMonitor.reportRefundMarked(orderId,
                    2,
                    orderPrey + "",
                    payed,
                    throwable);
        }
        // Swallowing the error here is what keeps the pipeline going after a failed mark.
        return Observable.just(data);
    }

    /**
     * Wraps the gateway retry dialog; the stream emits whatever boolean the view returns.
     */
    private Observable<Boolean> queryGateWindow() {
        return Observable.create(this::showRetryDialog);
    }

    private void showRetryDialog(ObservableEmitter<Boolean> e) throws Exception {
        // The view gets the current queryCount to display and calls onNext with the user's choice;
        // this observable never completes on its own.
        getView().showConfirm(queryCount.get(), e::onNext);
    }

    private boolean isSpecialChannel() {
        return 58 == AppInfo.appCode;
    }

    /**
     * 是否满足查询次数限制
     *
     * @return
     */
    private boolean isQueryLimitReached() {
        // Two means both allowed retries are used; with the counter raised before each retry
        // dialog, the third failure is the first to hit this.
        return queryCount.get() >= 2;
    }

    // 重置状态
    private void resetPayingState() {
        // Called before every outcome decision and after a failed order refresh, so no loading
        // view or paying dialog stays open over the next dialog.
        getView().hideLoading();
        getView().dismissPayingDialog();
    }
}
