/*
 * Runs an online refund for one payment of one order as an Rx chain. It gets a refund trade number
 * from the pay SDK, registers a pre-refund with the order data service, and calls the SDK refund.
 * It then maps the SDK status to an order pay status and either saves the final result or, while
 * the refund is still pending, recalculates and hands the result back so the caller can poll
 * through retryOnlinePayRefund. The processor is bound to one Order and changes it: each valid
 * service response overwrites the order version, and the pays it returns are added to, replaced in
 * or removed from the per-order pay manager. Each stage reports its outcome through
 * PayReportService, and failures are reported too through doOnError.
 */
package com.sankuai.ng.deal.pay.sdk.cases;

import com.sankuai.erp.ng.paysdk.OnlinePaySdkManager;
import com.sankuai.erp.ng.paysdk.contants.ReturnBackEnum;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.ng.business.common.setting.SettingManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.calculate.CalculateManager;
import com.sankuai.ng.deal.common.sdk.pay.OrderPayManager;
import com.sankuai.ng.deal.data.sdk.bean.order.CalculateResult;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.data.sdk.service.OrderDataService;
import com.sankuai.ng.deal.pay.sdk.bean.OnlinePayRefundResult;
import com.sankuai.ng.deal.pay.sdk.bean.OnlineRefundReportBean;
import com.sankuai.ng.deal.pay.sdk.exception.PayErrorType;
import com.sankuai.ng.deal.pay.sdk.interfaces.OnlinePayRefund;
import com.sankuai.ng.deal.pay.sdk.report.PayReportService;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.order.common.OrderPayExceptionTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;
import com.sankuai.sjst.rms.ls.order.to.OrderOnlineRefundTO;
import com.sankuai.sjst.rms.ls.order.to.PayCancelReq;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * All state lives in a single Order instance and the pay manager scoped to it, so one processor
 * must not be shared between orders.
 */
public class OnlinePayRefundProcessor implements OnlinePayRefund {

    private static final String TAG = "NormalOnlinePayRefund";
    /**
     * Settings key read once in loadRefundTimeout; its value only feeds refundRetryTimes.
     */
    private static final String REFUND_TIMEOUT_KEY = "online_pay_refund_timeout";
    /**
     * Used when the setting cannot be read or is below 2.
     */
    private static final int DEFAULT_REFUND_TIMEOUT = 20;

    private OrderPayManager orderPayManager;
    private Order order;
    private OnlinePaySdkManager paySdkClient;
    private CalculateManager calculateManager;
    private OrderDataService orderDataService;
    /**
     * Set once during construction and never changed afterwards; refundRetryTimes derives the SDK
     * retry count from it.
     */
    private int timeout = DEFAULT_REFUND_TIMEOUT;

    /**
     * Collaborators come from singletons; only the pay manager is narrowed to this order through
     * forOrder, so pay additions and removals below affect this order alone.
     */
    OnlinePayRefundProcessor(Order order) {
        this.order = order;
        this.orderPayManager = OrderPayManager.getInstance().forOrder(order);
        this.paySdkClient = OnlinePaySdkManager.getInstance();
        this.calculateManager = CalculateManager.getInstance();
        this.orderDataService = DataServiceFacade.getOrderDataService();
        loadRefundTimeout();
    }

    /**
     * A failed settings read is logged and leaves the field at its initializer default, because
     * the assignment never completes.
     */
    private void loadRefundTimeout() {
        try {
            timeout = SettingManager.getInstance().getInt(REFUND_TIMEOUT_KEY, DEFAULT_REFUND_TIMEOUT);
            Logger2.info(TAG, timeout + " = " + timeout);
        } catch (Exception e) {
            Logger2.error(TAG, "get " + REFUND_TIMEOUT_KEY + " failed, e = " + e.getMessage());
        }

        // The floor keeps refundRetryTimes at least 1; a setting of 1 would give 1/2 = 0 retries,
        // so it is replaced by 20, which gives 10.
        if (timeout < 2) {
            timeout = DEFAULT_REFUND_TIMEOUT;
        }
    }

    /**
     * The three stages run strictly in order and each needs the previous output: the refund trade
     * number feeds the pre-refund and SDK refund, whose SDK result feeds status handling.
     * Subscription is moved onto Schedulers.io(), so the blocking SDK query in the create block
     * does not run on the subscriber's thread.
     */
    @Override
    public Observable<OnlinePayRefundResult> startOnlinePayRefund(final String tradeNo, final long payed, final String refundReason, final OrderPay orderPay) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // An ApiException thrown here is delivered as onError by Observable.create, and
                // the later stages never run.
                String refundTradeNo = requestRefundTradeNo(tradeNo, payed);
                Logger2.info(TAG, "[method = startOnlinePayRefund] 获取退款流水号 = " + refundTradeNo);
                emitter.onNext(refundTradeNo);
                emitter.onComplete();
            }
        }).flatMap(new Function<String, ObservableSource<OnlinePaySdkParam>>() {
            @Override
            public ObservableSource<OnlinePaySdkParam> apply(String refundTradeNo) throws Exception {
                // The caller's orderPay is carried through so the final save targets the same pay
                // id.
                return requestOnlinePayRefund(tradeNo, refundTradeNo, payed, refundReason, orderPay);
            }
        }).flatMap(new Function<OnlinePaySdkParam, ObservableSource<OnlinePayRefundResult>>() {
            @Override
            public ObservableSource<OnlinePayRefundResult> apply(OnlinePaySdkParam onlinePaySdkParam) throws Exception {
                // Emits either the saved result, the pending result after recalculation, or an
                // error for an unknown status.
                return handleRefundParam(orderPay, onlinePaySdkParam);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Synchronous SDK query. payed is narrowed to int for the SDK parameter. A non-numeric tradeNo
     * is only logged, so the query still runs without a trade number set.
     */
    private String requestRefundTradeNo(String tradeNo, long payed) throws ApiException {
        OnlinePaySdkParam param = new OnlinePaySdkParam();
        param.setPayed((int) payed);
        try {
            param.setTradeNo(Long.parseLong(tradeNo));
        } catch (Exception e) {
            Logger2.error(TAG, "[method = requestRefundTradeNo] ex = " + e);
        }

        OnlinePaySdkParam result = paySdkClient.queryPayTradeNo(param);
        // A null result or a zero refund trade number counts as failure.
        if (result != null && result.getRefundTradeNo() != 0
                && !StringUtils2.isEmpty(String.valueOf(result.getRefundTradeNo()))) {
            String refundTradeNo = String.valueOf(result.getRefundTradeNo());
            // Success is reported without a result code; only the failure report below carries
            // one.
            PayReportService.reportRefundTradeNo(new OnlineRefundReportBean.Builder()
                    .orderId(order.getOrderId())
                    .tradeNo(tradeNo)
                    .totalFee(payed)
                    .refundTradeNo(refundTradeNo)
                    .build());
            return refundTradeNo;

        } else {
            Logger2.error(TAG, "[method = requestRefundTradeNo] responseOnlinePaySdkParam param invalid");

            // Prefers the SDK's own non-empty fail reason and falls back to the fixed PayErrorType
            // message, so the report and the thrown error carry the same text.
            String failReason;
            if (result != null && !StringUtils2.isEmpty(result.getFailReason())) {
                failReason = result.getFailReason();
            } else {
                failReason = PayErrorType.ONLINE_PAY_GET_REFUND_TRADE_NO_FAILED.message;
            }
            PayReportService.reportRefundTradeNo(new OnlineRefundReportBean.Builder()
                    .orderId(order.getOrderId())
                    .tradeNo(tradeNo)
                    .totalFee(payed)
                    .result(PayErrorType.ONLINE_PAY_GET_REFUND_TRADE_NO_FAILED.code)
                    .errorMsg(failReason)
                    .build());
            throw ApiException.builder().errorCode(PayErrorType.ONLINE_PAY_GET_REFUND_TRADE_NO_FAILED.code).errorMsg(failReason);
        }

    }

    /**
     * Builds a REFUNDING cancel request from the order's current version and asks the data service
     * for a pre-refund. In map it validates the response, records the pending pays locally, then
     * makes the SDK refund call synchronously and emits the SDK result. The SDK refund happens
     * only after the pre-refund response passed validation.
     */
    Observable<OnlinePaySdkParam> requestOnlinePayRefund(final String tradeNo, final String refundTradeNo, final long payed,
            final String refundReason, final OrderPay orderPay) {
        final PayCancelReq req = buildRefundRequest(payed, refundReason, orderPay, refundTradeNo);
        return orderDataService.preRefund(req)
                .map(new Function<OnlinePayResp, OnlinePaySdkParam>() {
                    @Override
                    public OnlinePaySdkParam apply(OnlinePayResp onlinePayResp) throws Exception {
                        Logger2.debug(TAG, "[method = requestOnlinePayRefund] 预退款调用完成");
                        // Validation is done twice: on the raw response, then on the converted
                        // list, which must be non-empty with a positive order version; either
                        // failure is thrown as a pre-refund error.
                        if (onlinePayResp == null || CollectionUtils2.isEmpty(onlinePayResp.getOrderPays())) {
                            Logger2.error(TAG, "[method = requestOnlinePayRefund] 预退款返回参数异常");
                            throw ApiException.builder().errorCode(PayErrorType.ONLINE_PAY_PRE_REFUND_FAILED.code)
                                    .errorMsg(PayErrorType.ONLINE_PAY_PRE_REFUND_FAILED.message);
                        }
                        int orderVersion = onlinePayResp.getOrderVersion();
                        List<OrderPay> preOrderPays = OrderConverter.payConverter().fromList(onlinePayResp.getOrderPays());
                        if (orderVersion <= 0 || CollectionUtils2.isEmpty(preOrderPays)) {
                            Logger2.error(TAG, "[method = requestOnlinePay] 预支付返回参数异常");
                            throw ApiException.builder().errorCode(PayErrorType.ONLINE_PAY_PRE_REFUND_FAILED.code)
                                    .errorMsg(PayErrorType.ONLINE_PAY_PRE_REFUND_FAILED.message);
                        }

                        // Runs before the SDK refund, so the order version and local pays already
                        // show the pending refund even if the SDK call then fails.
                        addPreOnlinePayRefund(orderVersion, preOrderPays);

                        // Operator fields are taken only from the first returned pay and stay
                        // empty if it is null. errorCode stays 0 and is only the fallback result
                        // code in the online refund report.
                        String operator = "";
                        String operatorName = "";
                        int errorCode = 0;
                        if (preOrderPays.get(0) != null) {
                            operator = preOrderPays.get(0).getOperator();
                            operatorName = preOrderPays.get(0).getOperatorName();
                        }
                        PayReportService.reportPreRefund(new OnlineRefundReportBean.Builder()
                                .orderId(order.getOrderId())
                                .tradeNo(tradeNo)
                                .totalFee(payed)
                                .operator(operator)
                                .operatorName(operatorName)
                                .refundTradeNo(refundTradeNo)
                                .refundReason(refundReason)
                                .build());

                        // Pay type comes from the caller's orderPay, while trade numbers come from
                        // the string arguments and are parsed inside buildRefundParam.
                        OnlinePaySdkParam param = buildRefundParam(payed, refundReason, tradeNo,
                                refundTradeNo, orderPay.getPayType());
                        param.setRefundRetryTimes(refundRetryTimes());
                        OnlinePaySdkParam result = paySdkClient.onlineRefund(param);
                        // Only a null result is an error here; a non-null result with a failed
                        // status continues to status mapping and is saved as REFUND_FAIL.
                        if (result == null) {
                            Logger2.error(TAG, "[method = requestOnlinePayRefund] 在线退款返回参数异常");
                            throw ApiException.builder().errorCode(PayErrorType.ONLINE_PAY_ONLINE_REFUND_FAILED.code)
                                    .errorMsg(PayErrorType.ONLINE_PAY_ONLINE_REFUND_FAILED.message);
                        }

                        // Result code is the SDK error code when non-zero, else 0; e.g. SDK code 0
                        // reports 0 with the SDK fail reason attached.
                        PayReportService.reportOnlineRefund(new OnlineRefundReportBean.Builder()
                                .orderId(order.getOrderId())
                                .tradeNo(tradeNo)
                                .totalFee(payed)
                                .refundTradeNo(refundTradeNo)
                                .refundReason(refundReason)
                                .refundReason(refundReason)
                                .result(result.getErrorCode() != 0 ? result.getErrorCode() : errorCode)
                                .operator(operator)
                                .operatorName(operatorName)
                                .errorMsg(result.getFailReason())
                                .build());

                        Logger2.debug(TAG, "[method = requestOnlinePayRefund] 在线退款调用完成，" + " status = " + result.getStatus());
                        return result;
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            PayReportService.reportPreRefund(new OnlineRefundReportBean.Builder()
                                    .orderId(order.getOrderId())
                                    .tradeNo(tradeNo)
                                    .totalFee(payed)
                                    .refundTradeNo(refundTradeNo)
                                    .refundReason(refundReason)
                                    .result(((ApiException) throwable).getErrorCode())
                                    .errorMsg(((ApiException) throwable).getErrorMsg())
                                    .build());
                        }
                    }
                });

    }

    /**
     * The response version replaces the order's version before the pays are added. Null entries
     * are skipped. Unlike updateSuccessOnlinePayRefund, nothing is removed first.
     */
    private void addPreOnlinePayRefund(int orderVersion, List<OrderPay> preOrderPays) {
        Logger2.debug(TAG, "[method = addPreOnlinePayRefund]");
        order.setOrderVersion(orderVersion);
        for (OrderPay orderPay : preOrderPays) {
            if (orderPay == null) {
                continue;
            }

            Logger2.info(TAG, "[method = addPreOnlinePayRefund] " + orderPay.toString());
            orderPayManager.addOrderPay(orderPay);
        }
    }

    /**
     * A first refund request is always REFUNDING and never flagged as an exception.
     */
    private PayCancelReq buildRefundRequest(long payed, String refundReason, OrderPay orderPay, String refundTradeNo) {
        return buildRefundRequestWithStatus(payed, refundReason, orderPay, refundTradeNo,
                OrderPayStatusEnum.REFUNDING.getStatus(), false);
    }

    /**
     * Builds a one-element refund list. The order version is read from the order at call time, so
     * it must already hold the version set by the previous response. orderPay must be non-null
     * because its id and trade number are read. When isException is true the given status is
     * overridden to CANCEL and the REFUND_EXCEPTION type is set.
     */
    private PayCancelReq buildRefundRequestWithStatus(long payed, String refundReason, OrderPay orderPay,
            String refundTradeNo, int status, boolean isException) {
        PayCancelReq refundRequest = new PayCancelReq();
        refundRequest.setOrderId(order.getOrderId());
        refundRequest.setOrderVersion(order.getOrderVersion());
        List<OrderOnlineRefundTO> refundToList = new ArrayList<>();
        OrderOnlineRefundTO refundTo = new OrderOnlineRefundTO();
        refundTo.setAmount(payed);
        refundTo.setRefundReason(refundReason);
        refundTo.setOrderPayId(orderPay.getId());
        refundTo.setTradeNo(orderPay.getTradeNo());
        refundTo.setRefundNo(refundTradeNo);
        refundTo.setStatus(status);
        if (isException) {
            refundTo.setStatus(OrderPayStatusEnum.CANCEL.getStatus());
            refundTo.setPayExceptionType(OrderPayExceptionTypeEnum.REFUND_EXCEPTION.getCode());
        }
        refundToList.add(refundTo);
        refundRequest.setOrderOnlineRefundTOs(refundToList);
        return refundRequest;
    }

    /**
     * Both numbers are parsed in one try block: if tradeNo fails neither is set, while tradeNo
     * "123" with refundTradeNo "abc" sets only the trade number 123.
     */
    private OnlinePaySdkParam buildRefundParam(long payed, String refundReason, String tradeNo, String refundTradeNo, int payTypeId) {
        OnlinePaySdkParam sdkParam = new OnlinePaySdkParam();
        sdkParam.setPayed((int) payed);
        sdkParam.setRefundReason(refundReason);
        sdkParam.setPayTypeId(payTypeId);
        try {
            sdkParam.setTradeNo(Long.parseLong(tradeNo));
            sdkParam.setRefundTradeNo(Long.parseLong(refundTradeNo));
        } catch (Exception e) {
            // 流水号不是数字时不设置
        }
        return sdkParam;
    }

    /**
     * Converts the SDK parameter into a refund result, then uses the same status dispatch as a
     * retry.
     */
    Observable<OnlinePayRefundResult> handleRefundParam(OrderPay orderPay, OnlinePaySdkParam param) throws ApiException {
        return handleOnlinePayRefundResult(orderPay, toRefundResult(param));
    }

    /**
     * REFUNDING is not saved: it goes to onPayRetry and is emitted for polling. CANCEL, which is
     * refund success, and REFUND_FAIL are both saved with isException false. Statuses produced by
     * toPayStatus never reach the else branch.
     */
    Observable<OnlinePayRefundResult> handleOnlinePayRefundResult(OrderPay orderPay, OnlinePayRefundResult refundResult) throws ApiException{
        final int realStatus = refundResult.getStatus();
        if (realStatus == OrderPayStatusEnum.REFUNDING.getStatus()) {
            Logger2.record(TAG, "handleOnlinePayRefundResult 退款中");
            return onPayRetry(refundResult);
        } else if (realStatus == OrderPayStatusEnum.CANCEL.getStatus()) {
            Logger2.record(TAG, "handleOnlinePayRefundResult 退款成功");
            return saveOnlinePayRefundResult(orderPay, refundResult, false);
        } else if (realStatus == OrderPayStatusEnum.REFUND_FAIL.getStatus()) {
            Logger2.record(TAG, "handleOnlinePayRefundResult 退款失败");
            return saveOnlinePayRefundResult(orderPay, refundResult, false);
        } else {
            Logger2.error(TAG, "[method = handleOnlinePayRefundResult] 在线退款返回状态异常");
            throw ApiException.builder().errorCode(PayErrorType.ONLINE_PAY_ONLINE_REFUND_FAILED.code)
                    .errorMsg(PayErrorType.ONLINE_PAY_ONLINE_REFUND_FAILED.message);
        }
    }

    /**
     * Sends the result's status to the data service and then updates local state. A null response
     * or a version of 0 or less is an error. An empty pay list means the refund was rejected, and
     * any deleted pays are removed. Otherwise the returned pays replace the local ones. In both
     * non-error cases the same refundResult is emitted unchanged.
     */
    @Override
    public Observable<OnlinePayRefundResult> saveOnlinePayRefundResult(OrderPay orderPay,
            final OnlinePayRefundResult refundResult, final boolean isException) {
        final PayCancelReq refundRequest = buildRefundRequestWithStatus(refundResult.getPayed(),
                refundResult.getRefundReason(), orderPay, refundResult.getRefundTradeNo(), refundResult.getStatus(), isException);

        return orderDataService.saveRefundResult(refundRequest)
                .map(new Function<OnlinePayResp, OnlinePayRefundResult>() {
                    @Override
                    public OnlinePayRefundResult apply(OnlinePayResp response) throws Exception {
                        if (response == null || response.getOrderVersion() <= 0) {
                            Logger2.error(TAG, "saveOnlinePayRefundResult 保存在线退款结果异常");
                            throw ApiException.builder().errorCode(PayErrorType.ONLINE_PAY_SAVE_REFUND_LS_EXCEPTION.code)
                                    .errorMsg(PayErrorType.ONLINE_PAY_SAVE_REFUND_LS_EXCEPTION.message);
                        }
                        // This branch does not raise an error, so the caller sees the refundResult
                        // with its own status; only the report records REFUND_FAIL.
                        if (CollectionUtils2.isEmpty(response.getOrderPays())) {
                            Logger2.error(TAG, "[method = saveOnlinePayRefundResult] 在线退款包含支付失败状态的");
                            // The order version is overwritten only when deleted pays exist; with
                            // both lists empty, local state is left as it was.
                            if (!CollectionUtils2.isEmpty(response.getDeletedPays())) {
                                deleteFailedOnlinePayRefund(response);
                            }
                            PayReportService.reportSaveRefundResult(new OnlineRefundReportBean.Builder()
                                    .orderId(order.getOrderId())
                                    .tradeNo(refundResult.getTradeNo())
                                    .totalFee(refundResult.getPayed())
                                    .refundTradeNo(refundResult.getRefundTradeNo())
                                    .refundReason(refundResult.getRefundReason())
                                    .payStatus(OrderPayStatusEnum.REFUND_FAIL.getStatus())
                                    .build());
                        } else  {
                            Logger2.info(TAG, "[method = saveOnlinePayRefundResult] 在线退款保存成功，终于成功了");
                            // Replaces pays and starts a background recalculation before the
                            // report is sent; the emission does not wait for the recalculation to
                            // finish.
                            updateSuccessOnlinePayRefund(response);
                            // An exception-flagged save is reported with the
                            // EXCEPTION_REFUND_EXCEPTION_TAG code so it stands apart from a normal
                            // successful save.
                            if (isException) {
                                PayReportService.reportSaveRefundResult(new OnlineRefundReportBean.Builder()
                                        .orderId(order.getOrderId())
                                        .tradeNo(refundResult.getTradeNo())
                                        .totalFee(refundResult.getPayed())
                                        .refundTradeNo(refundResult.getRefundTradeNo())
                                        .refundReason(refundResult.getRefundReason())
                                        .result(PayErrorType.EXCEPTION_REFUND_EXCEPTION_TAG.code)
                                        .errorMsg(PayErrorType.EXCEPTION_REFUND_EXCEPTION_TAG.message)
                                        .payStatus(OrderPayStatusEnum.CANCEL.getStatus())
                                        .build());
                            } else {
                                PayReportService.reportSaveRefundResult(new OnlineRefundReportBean.Builder()
                                        .orderId(order.getOrderId())
                                        .tradeNo(refundResult.getTradeNo())
                                        .totalFee(refundResult.getPayed())
                                        .refundTradeNo(refundResult.getRefundTradeNo())
                                        .refundReason(refundResult.getRefundReason())
                                        .payStatus(OrderPayStatusEnum.CANCEL.getStatus())
                                        .build());
                            }

                        }
                        return refundResult;
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            PayReportService.reportSaveRefundResult(new OnlineRefundReportBean.Builder()
                                    .orderId(order.getOrderId())
                                    .tradeNo(refundResult.getTradeNo())
                                    .totalFee(refundResult.getPayed())
                                    .refundTradeNo(refundResult.getRefundTradeNo())
                                    .refundReason(refundResult.getRefundReason())
                                    .payStatus(OrderPayStatusEnum.REFUND_FAIL.getStatus())
                                    .result(((ApiException) throwable).getErrorCode())
                                    .errorMsg(((ApiException) throwable).getErrorMsg())
                                    .build());
                        }
                    }
                });
    }

    /**
     * The version is set first, then each returned pay is removed and re-added, so an existing
     * entry is replaced by the server copy and no stale copy remains.
     */
    private void updateSuccessOnlinePayRefund(OnlinePayResp onlinePayResp) {
        Logger2.debug(TAG, "[method = updateSuccessOnlinePayRefund]");
        order.setOrderVersion(onlinePayResp.getOrderVersion());
        List<OrderPay> orderPays = OrderConverter.payConverter().fromList(onlinePayResp.getOrderPays());
        for (OrderPay orderPay : orderPays) {
            if (orderPay == null) {
                continue;
            }
            Logger2.info(TAG, "[method = updateSuccessOnlinePayRefund] " + orderPay.toString());
            //更新数据层payManager中的orderpay
            orderPayManager.removeOrderPay(orderPay);
            orderPayManager.addOrderPay(orderPay);

        }
        calculateSyncAndNotify();
    }

    /**
     * Removes the pays the server deleted, then recalculates and posts events just as a successful
     * save does.
     */
    private void deleteFailedOnlinePayRefund(OnlinePayResp onlinePayResp) {
        Logger2.debug(TAG, "[method = deleteFailedOnlinePayRefund]");
        order.setOrderVersion(onlinePayResp.getOrderVersion());
        List<OrderPay> orderPays = OrderConverter.payConverter().fromList(onlinePayResp.getDeletedPays());
        if (!CollectionUtils2.isEmpty(orderPays)) {
            for (OrderPay orderPay : orderPays) {
                Logger2.info(TAG, "[method = deleteFailedOnlinePayRefund] " + orderPay);
                orderPayManager.removeOrderPay(orderPay);
            }
        }
        calculateSyncAndNotify();
    }

    /**
     * Trade numbers become strings of the SDK longs, and the SDK fail reason becomes the refund
     * description. The result records this processor as its target.
     */
    private OnlinePayRefundResult toRefundResult(OnlinePaySdkParam param) {
        OnlinePayRefundResult refundResult = new OnlinePayRefundResult();
        refundResult.setOrderId(order.getOrderId());
        refundResult.setPayed(param.getPayed());
        refundResult.setPayTypeId(param.getPayTypeId());
        refundResult.setTradeNo(String.valueOf(param.getTradeNo()));
        refundResult.setRefundTradeNo(String.valueOf(param.getRefundTradeNo()));
        refundResult.setRefundReason(param.getRefundReason());
        refundResult.setRefundDesc(param.getFailReason());
        refundResult.setStatus(toPayStatus(param.getStatus()));
        refundResult.setTarget(this);
        return refundResult;
    }

    /**
     * SUCCESS maps to CANCEL and FAILED maps to REFUND_FAIL. Any other code, unknown ones
     * included, maps to REFUNDING, so an unexpected SDK status keeps the refund pending and leads
     * to polling rather than an error.
     */
    private int toPayStatus(int refundStatus) {
        if (refundStatus == ReturnBackEnum.SUCCESS.getType()) {
            return OrderPayStatusEnum.CANCEL.getStatus();

        } else if (refundStatus == ReturnBackEnum.FAILED.getType()) {
            return OrderPayStatusEnum.REFUND_FAIL.getStatus();

        } else {
            return OrderPayStatusEnum.REFUNDING.getStatus();

        }
    }

    /**
     * 退款中时调用：重新计算并发送事件，原样返回退款结果
     */
    private Observable<OnlinePayRefundResult> onPayRetry(final OnlinePayRefundResult refundResult) {
        Logger2.debug(TAG, "[method = onPayRetry]");
        // The calculation is part of the returned chain, unlike calculateSyncAndNotify: a
        // calculation error fails this observable, and events are posted only after a result
        // arrives.
        return calculateManager.calculate()
                .map(new Function<CalculateResult, OnlinePayRefundResult>() {
                    @Override
                    public OnlinePayRefundResult apply(CalculateResult calculateResult) throws ApiException{
                        publishRefundEvents();
                        return refundResult;
                    }
                });
    }

    /**
     * Runs fire-and-forget: the subscription is not kept, callers do not wait for it, and a
     * calculation error is only logged, so events are skipped when calculation fails.
     */
    private void calculateSyncAndNotify() {
        Logger2.debug(TAG, "[method = calculateSyncAndNotify]");
        calculateManager.calculate()
                .subscribe(new ApiObserver<CalculateResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(CalculateResult calculateResult) {
                        publishRefundEvents();
                    }

                    @Override
                    public void onApiError(ApiException ex) {
                        Logger2.error(TAG, "[method = onError] params: ex = " + ex);
                    }
                });
    }

    /**
     * Posts ONLINE_PAY and then ONLINE_PAY_REFUND each time, both with no payload beyond the event
     * type.
     */
    private void publishRefundEvents() {
        CampaignApplyEvent reSingleCampaignEvent = new CampaignApplyEvent.Builder()
                .eventType(EventTypeEnum.ONLINE_PAY)
                .build();
        RxBus.getInstance().post(reSingleCampaignEvent);

        CampaignApplyEvent reRefundCampaignEvent = new CampaignApplyEvent.Builder()
                .eventType(EventTypeEnum.ONLINE_PAY_REFUND)
                .build();
        RxBus.getInstance().post(reRefundCampaignEvent);
    }

    /**
     * Polls the SDK for the status of a pending refund and writes the mapped status into the given
     * refundResult in place. It then looks up the order pay by trade number and runs the same
     * dispatch as the first attempt, so REFUNDING again emits the result for another poll. The
     * poll is subscribed on Schedulers.io(), like startOnlinePayRefund.
     */
    @Override
    public Observable<OnlinePayRefundResult> retryOnlinePayRefund(final OnlinePayRefundResult refundResult) {
        return Observable.create(new ObservableOnSubscribe<OnlinePayRefundResult>() {
            @Override
            public void subscribe(ObservableEmitter<OnlinePayRefundResult> emitter) throws Exception {
                final OnlinePaySdkParam param = new OnlinePaySdkParam();
                // Unparsable trade numbers leave the parameter fields unset, the same rule as
                // buildRefundParam.
                try {
                    param.setTradeNo(Long.parseLong(refundResult.getTradeNo()));
                    param.setRefundTradeNo(Long.parseLong(refundResult.getRefundTradeNo()));
                } catch (Exception e) {
                    // 流水号不是数字时不设置
                }

                param.setRefundRetryTimes(refundRetryTimes());
                // Blocking SDK status query, bounded by the same retry count used for the first
                // refund call.
                final OnlinePaySdkParam result = paySdkClient.getRefundStatus(param);
                if (result == null) {
                    Logger2.error(TAG, "[method = retryOnlinePayRefund] refund status result is null");
                    throw ApiException.builder().errorCode(PayErrorType.ONLINE_PAY_ONLINE_REFUND_FAILED.code)
                            .errorMsg(PayErrorType.ONLINE_PAY_ONLINE_REFUND_FAILED.message);
                }
                Logger2.info(TAG, "[method = retryOnlinePayRefund] 在线支付重试结果获取, status = " + result.getStatus());

                refundResult.setStatus(toPayStatus(result.getStatus()));
                emitter.onNext(refundResult);
                emitter.onComplete();
            }
        }).flatMap(new Function<OnlinePayRefundResult, ObservableSource<OnlinePayRefundResult>>() {
            @Override
            public ObservableSource<OnlinePayRefundResult> apply(OnlinePayRefundResult refundResult) throws Exception {
                // Searches this order's pay manager, which addPreOnlinePayRefund filled during the
                // first attempt; the found pay supplies the id used by the save request.
                OrderPay orderPay = orderPayManager.findOrderPayByTradeNo(refundResult.getTradeNo());

                return handleOnlinePayRefundResult(orderPay, refundResult);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Integer division: timeout 20 gives 10 retries and 5 gives 2; the floor applied in
     * loadRefundTimeout keeps the result at 1 or more.
     */
    private int refundRetryTimes() {
        return timeout/2;
    }
}
