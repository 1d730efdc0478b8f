/*
 * Drives one order's online payment through a payment SDK and an order data service, and keeps the
 * in-memory order and its local pay records in step with what the server saved. A payment takes a
 * trade number from getTradeNo, then requestOnlinePay registers a pre-pay record with the server,
 * charges through the SDK and emits the converted result. handleOnlinePayStatus sends a PAYING
 * result to a recalculate-and-update path and saves every other result through persistOnlinePay.
 * Retry and cancel follow the same shape: a blocking SDK call wrapped in an Observable on the io
 * scheduler, then a server save. Each accepted server reply rewrites the version on the shared
 * order object, and local pay records are edited through the pay manager of the order current in
 * DealDataContext. For that reason saves first confirm the current order is still this one, and on
 * success a recalculation runs before events and pay notices are posted.
 */
package com.sankuai.ng.deal.pay.sdk.cases;

import com.sankuai.erp.ng.paysdk.OnlinePaySdkManager;
import com.sankuai.erp.ng.paysdk.contants.OnlinePayStatusEnum;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.ng.business.common.setting.HornConfigManager;
import com.sankuai.ng.business.messagecenter.common.MessageCenterManager;
import com.sankuai.ng.business.messagecenter.common.model.MessageCatalogEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.model.MessageVOFactory;
import com.sankuai.ng.business.messagecenter.common.model.UserActionVO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.calculate.CalculateManager;
import com.sankuai.ng.deal.common.sdk.pay.OrderPayManager;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.CalculateResult;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.ConverterFactory;
import com.sankuai.ng.deal.data.sdk.service.OrderDataService;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.deal.pay.sdk.bean.AutoCheckoutEvent;
import com.sankuai.ng.deal.pay.sdk.bean.OnlinePayReportBean;
import com.sankuai.ng.deal.pay.sdk.bean.OnlinePayResult;
import com.sankuai.ng.deal.pay.sdk.exception.PayErrorType;
import com.sankuai.ng.deal.pay.sdk.helper.AutoCheckoutHelper;
import com.sankuai.ng.deal.pay.sdk.helper.PayRefreshHelper;
import com.sankuai.ng.deal.pay.sdk.helper.TradeNoCache;
import com.sankuai.ng.deal.pay.sdk.interfaces.IOnlinePay;
import com.sankuai.ng.deal.pay.sdk.report.PayReportService;
import com.sankuai.ng.deal.pay.sdk.storage.PayExecutor;
import com.sankuai.ng.deal.pay.sdk.transfer.OnlinePayTransfer;
import com.sankuai.sjst.rms.ls.order.common.OrderPayExceptionTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;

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
 * 在线支付抽象类
 *
 */
abstract class AbsOnlinePay implements IOnlinePay {

    private static final String TAG = "AbsOnlinePay";

    /**
     * 在线支付超时 key
     */
    private static final String TIMEOUT_KEY = "online_pay_timeout";
    /**
     * 单个获取 tradeNo 开关 key
     */
    private static final String SINGLE_GET_TRADE_NO_SWITCH_KEY = "single_get_tradeno_switch";
    /**
     * 多个获取 tradeNo 个数 key
     */
    private static final String MULTI_GET_TRADE_NO_COUNT_KEY = "multi_get_tradeno_count";
    /**
     * 支付拓展点 开关 key
     */
    private static final String ONLINE_PAY_V2_ENABLE_KEY = "online_pay_v2_enable";
    /**
     * 在线支付重试时间 默认值
     */
    private static final int DEFAULT_RETRY_TIMES = 20;
    /**
     * 获取 tradeNo 个数 默认值
     */
    private static final int DEFAULT_TRADE_NO_COUNT = 30;

    /**
     * 在线支付重试时间
     */
    private int retryTimes = DEFAULT_RETRY_TIMES;
    /**
     * 是否开启单个获取 tradeNo 开关
     */
    private boolean singleGetTradeNoSwitch = false;
    /**
     * 多个获取 tradeNo 个数
     */
    private int multiGetTradeNoCount = DEFAULT_TRADE_NO_COUNT;
    /**
     * 是否快餐
     */
    boolean snack;
    /**
     * 当前订单
     */
    Order order;
    /**
     * 支付SDK
     */
    private OnlinePaySdkManager onlinePaySdk;

    /**
     * 计算服务
     */
    private CalculateManager calculateClient;

    /**
     * dataService
     */
    private OrderDataService onlinePayService;

    /**
     * 是否开启支付2.0的支付扩展点
     */
    private boolean payV2Enabled;

    /**
     * Leaves order and the SDK, calculation and data-service references null and skips
     * loadHornParams, so the config fields keep their declared defaults (retry 20, batch size 30,
     * single switch off, payV2Enabled false); methods that reach order or onlinePaySdk rely on
     * these being set some other way.
     */
    AbsOnlinePay() {

    }

    /**
     * Keeps the caller's Order by reference; later server replies write their order version
     * straight onto this object.
     */
    AbsOnlinePay(Order order) {
        this.order = order;
        onlinePaySdk = OnlinePaySdkManager.getInstance();
        calculateClient = CalculateManager.getInstance();
        onlinePayService = DataServiceFacade.getOrderDataService();
        // Config is read only here, once per instance, so a changed Horn value only affects pay
        // objects created afterwards.
        loadHornParams();
    }

    /**
     * Reads the three remote settings in order; if a read throws, the fields assigned before it
     * keep their new values, the rest keep their defaults, and the error is only logged.
     * payV2Enabled defaults to true in the Horn read but starts false as a field, so a failure
     * before that read leaves pay 2.0 reporting off.
     */
    private void loadHornParams() {
        try {
            singleGetTradeNoSwitch = HornConfigManager.getInstance().getBoolean(SINGLE_GET_TRADE_NO_SWITCH_KEY, false);
            multiGetTradeNoCount = HornConfigManager.getInstance().getInt(MULTI_GET_TRADE_NO_COUNT_KEY, DEFAULT_TRADE_NO_COUNT);
            payV2Enabled = HornConfigManager.getInstance().getBoolean(ONLINE_PAY_V2_ENABLE_KEY, true);
            Logger2.info(TAG, retryTimes + " = " + retryTimes + " , mSingleGetTradeNoSwitch = " + singleGetTradeNoSwitch + " , mTradeNoCacheCount = " + multiGetTradeNoCount + "" + payV2Enabled);
        } catch (Exception e) {
            Logger2.error(TAG, "get horn params failed, e = ", e);
        }
        // Clamped outside the try so any non-positive value, e.g. 0 or -5, falls back to 30
        // whether it came from config or not.
        if (multiGetTradeNoCount < 1) {
            multiGetTradeNoCount = DEFAULT_TRADE_NO_COUNT;
        }
    }

    /**
     * Values below 2 are ignored and the previous count kept, so the halved value from
     * getRetryTimes is at least 1; e.g. 1 leaves 20 in place, while 7 is stored and 3 is sent.
     * Returns this for chaining.
     */
    @Override
    public IOnlinePay setRetryTimes(int times) {
        if (times >= 2) {
            this.retryTimes = times;
        }
        return this;
    }

    @Override
    public Observable<OnlinePayResult> retryOnlinePay(final OnlinePayResult result) {
        return Observable.create(new ObservableOnSubscribe<OnlinePayResult>() {
            @Override
            public void subscribe(final ObservableEmitter<OnlinePayResult> emitter) throws ApiException {
                OnlinePaySdkParam param = OnlinePayTransfer.toSdkParam(order.getOrderId(), result);
                param.setRetryTimes(getRetryTimes());
                final OnlinePaySdkParam onlinePayResult = onlinePaySdk.getPayStatus(param);
                Logger2.error(TAG, "在线支付重试 获取在线支付结果完成，onlinePayResult: " + onlinePayResult);
                emitter.onNext(OnlinePayTransfer.toOnlinePayResult(onlinePayResult, result.getId(), result.getTarget(), result));
                emitter.onComplete();
            }
        }).flatMap(new Function<OnlinePayResult, ObservableSource<OnlinePayResult>>() {
            @Override
            public ObservableSource<OnlinePayResult> apply(OnlinePayResult onlinePayResult) throws Exception {
                Logger2.debug(TAG, "[method = retryOnlinePay] 在线支付重试-保存在线支付结果");
                return handleOnlinePayStatus(onlinePayResult);
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<OnlinePaySdkParam> cancelOnlinePay(final OrderPay pay) {
        return Observable.create(new ObservableOnSubscribe<OnlinePaySdkParam>() {
            @Override
            public void subscribe(final ObservableEmitter<OnlinePaySdkParam> emitter) throws ApiException {
                OnlinePaySdkParam onlinePaySdkCancelParam = OnlinePayTransfer.toCancelSdkParam(pay);
                OnlinePaySdkParam onlinePayResult = onlinePaySdk.cancelPay(onlinePaySdkCancelParam);
                Logger2.info(TAG, "撤消支付完成，onlinePayResult: " + onlinePayResult);
                // The request parameter built from the pay is what flows downstream, and the
                // flatMap below reads its cancel and pay states.
                emitter.onNext(onlinePaySdkCancelParam);
                emitter.onComplete();
            }
        }).flatMap(new Function<OnlinePaySdkParam, ObservableSource<OnlinePaySdkParam>>() {
            @Override
            public ObservableSource<OnlinePaySdkParam> apply(OnlinePaySdkParam onlinePayResult) throws Exception {
                // Only two outcomes go on to the server: a completed cancel (CANCELED), or a
                // failed cancel of a pay that had itself failed (CANCEL_FAILED with FAILED). Any
                // other combination, e.g. CANCEL_FAILED while the pay succeeded, is emitted
                // untouched and nothing is saved.
                if (onlinePayResult.getCancelState() != OnlinePayStatusEnum.CANCELED.getPayStatus()
                        && !(onlinePayResult.getCancelState() == OnlinePayStatusEnum.CANCEL_FAILED.getPayStatus()
                        && onlinePayResult.getPayStatus() == OnlinePayStatusEnum.FAILED.getPayStatus())) {
                    return Observable.just(onlinePayResult);
                }
                // Mutates the caller's OrderPay to UNPAID before cancelOnlinePayRequest turns it
                // into the cancel request.
                pay.setStatus(OrderPayStatusEnum.UNPAID);
                return cancelOnlinePayRequest(pay, onlinePayResult);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取 tradeNo
     *
     * @param payId   payId
     * @param isBatch 是否批量
     * @return tradeNo
     * @throws ApiException ApiException
     */
    String getTradeNo(long payId, boolean isBatch) throws ApiException {
        String tradeNo;
        // A non-batch request always fetches one trade number for the pay id; a batch request
        // draws from the shared cache unless the single-fetch switch is on. payId is used only on
        // the single path, and getTradeNoByBatch ignores it.
        if (!isBatch) {
            tradeNo = getTradeNoBySingle(payId);
        } else {
            tradeNo = singleGetTradeNoSwitch ? getTradeNoBySingle(payId) : getTradeNoByBatch();
        }
        return tradeNo;
    }

    /**
     * Fetches one trade number for this order and pay id. A null reply or a trade number of 0
     * counts as failure, and the error message is the SDK's fail reason when one is given,
     * otherwise the default for ONLINE_PAY_GET_TRADE_NO_FAILED.
     */
    private String getTradeNoBySingle(long payId) throws ApiException {
        OnlinePaySdkParam param = OnlinePayTransfer.toTradeNoSdkParam(order.getOrderId(), payId);
        param = onlinePaySdk.getPayTradeNo(param);
        if (param != null && param.getTradeNo() != 0 && !StringUtils2.isEmpty((CharSequence) String.valueOf(param.getTradeNo()))) {
            return String.valueOf(param.getTradeNo());
        }
        Logger2.error(TAG, "[method = getTradeNoBySingle] onlinePaySdkTradeNo param invalid");
        String failMsg = (param != null && !StringUtils2.isEmpty((CharSequence) param.getFailReason()))
                ? param.getFailReason() : PayErrorType.ONLINE_PAY_GET_TRADE_NO_FAILED.message;
        throw ApiException.builder()
                .errorCode(PayErrorType.ONLINE_PAY_GET_TRADE_NO_FAILED.code)
                .errorMsg(failMsg);
    }

    /**
     * Serves trade numbers from the static TradeNoCache, shared by every pay object, and refills
     * it only when it is empty. With the default batch size of 30, the first call fetches 30,
     * returns one and leaves 29, so the next 29 calls make no SDK request.
     */
    private String getTradeNoByBatch() throws ApiException {
        if (TradeNoCache.hasTradeNo()) {
            return String.valueOf(TradeNoCache.pollTradeNo());
        }
        OnlinePaySdkParam param = OnlinePayTransfer.toBatchTradeNoSdkParam(multiGetTradeNoCount);
        param = onlinePaySdk.batchGetPayTradeNo(param);
        // An empty list is treated like a failed request, with the same fail-reason fallback as
        // the single path.
        if (param == null || CollectionUtils2.isEmpty(param.getTradeNos())) {
            Logger2.error(TAG, "[method = getTradeNoByBatch] onlinePaySdkTradeNo param invalid");
            String failMsg = (param != null && !StringUtils2.isEmpty((CharSequence) param.getFailReason())) ? param.getFailReason() : PayErrorType.ONLINE_PAY_GET_TRADE_NO_FAILED.message;
            throw ApiException.builder()
                    .errorCode(PayErrorType.ONLINE_PAY_GET_TRADE_NO_FAILED.code)
                    .errorMsg(failMsg);
        }
        TradeNoCache.addTradeNos(param.getTradeNos());
        // Checked again after adding, so a refill that still leaves the cache empty fails with the
        // default message instead of polling an empty cache.
        if (!TradeNoCache.hasTradeNo()) {
            throw ApiException.builder()
                    .errorCode(PayErrorType.ONLINE_PAY_GET_TRADE_NO_FAILED.code)
                    .errorMsg(PayErrorType.ONLINE_PAY_GET_TRADE_NO_FAILED.message);
        }
        return String.valueOf(TradeNoCache.pollTradeNo());
    }

    /**
     * Registers the attempt with the server before charging, then charges through the SDK. The
     * pre-pay request carries a one-pay list built from the result plus the order's id, current
     * version and business type, and forceOperate is passed through. Everything inside the map,
     * including the blocking onlinePay call and both reports, runs on whatever thread delivers the
     * server reply.
     */
    Observable<OnlinePayResult> requestOnlinePay(final OnlinePayResult result) {
        List<OrderPay> list = new ArrayList<>();
        list.add(OnlinePayTransfer.toOrderPay(result));

        final OnlinePayTO to = new com.sankuai.sjst.rms.ls.order.to.OnlinePayTO();
        to.setOrderId(order.getOrderId());
        to.setOrderVersion(order.getOrderVersion());
        to.setBusinessType(order.getBase().getBusinessType().getType());
        to.setOrderPays(ConverterFactory.orderPayConverter().toList(list));
        return onlinePayService.preOnlinePay(to, result.getForceOperate())
                .map(new Function<OnlinePayResp, OnlinePayResult>() {
                    @Override
                    public OnlinePayResult apply(OnlinePayResp onlinePayResp) throws Exception {
                        // A missing reply or an empty pay list fails with
                        // ONLINE_PAY_PRE_PAY_FAILED, which the doOnError below reports.
                        if (onlinePayResp == null || CollectionUtils2.isEmpty(onlinePayResp.getOrderPays())) {
                            Logger2.error(TAG, "");
                            throw ApiException.builder()
                                    .errorCode(PayErrorType.ONLINE_PAY_PRE_PAY_FAILED.code)
                                    .errorMsg(PayErrorType.ONLINE_PAY_PRE_PAY_FAILED.message);
                        }

                        // 获取返回的订单版本号和预支付单
                        int orderVersion = onlinePayResp.getOrderVersion();
                        List<OrderPay> orderPayList = ConverterFactory.orderPayConverter().fromList(onlinePayResp.getOrderPays());
                        // A non-positive version or a list that converts to empty is also
                        // rejected, because the version is written onto the order and the first
                        // pay's id becomes the result id.
                        if (orderVersion <= 0 || CollectionUtils2.isEmpty(orderPayList)) {
                            Logger2.error(TAG, "");
                            throw ApiException.builder()
                                    .errorCode(PayErrorType.ONLINE_PAY_PRE_PAY_FAILED.code)
                                    .errorMsg(PayErrorType.ONLINE_PAY_PRE_PAY_FAILED.message);
                        }

                        /*
                         * 先上报
                         */
                        OnlinePayReportBean.Builder builder = new OnlinePayReportBean.Builder()
                                .orderId(order.getOrderId())
                                .payType(getPayType(result))
                                .tradeNo(result.getTradeNo())
                                .totalFee(result.getPayed());
                        // The pre-pay success report is sent with result 0 before any local state
                        // changes.
                        PayReportService.reportPrePay(builder.result(0).isPayV2(payV2Enabled).build());


                        // Local records are written only while this is still the current order,
                        // because getPayService binds to the order in DealDataContext; the SDK
                        // charge below runs either way.
                        if (isCurrentOrder()) {
                            //更新订单版本号并记录预支付单
                            addPreOnlinePays(orderVersion, orderPayList);
                        }
                        Logger2.debug(TAG, "[method = requestOnlinePay] 发起在线支付-发起支付请求");
                        // The SDK parameter is rebuilt from the caller's result, with the snack
                        // flag and half of retryTimes; the server-issued pay id is used only when
                        // converting the reply.
                        OnlinePaySdkParam param = OnlinePayTransfer.toSdkParam(order.getOrderId(), result);
                        param.setSnack(snack);
                        param.setRetryTimes(getRetryTimes());

                        OnlinePaySdkParam onlinePaySdkResult = onlinePaySdk.onlinePay(param);
                        Logger2.info(TAG, "[method = requestOnlinePay] 发起在线支付完成，onlinePaySdkResult: " + onlinePaySdkResult);
                        // The converted result takes the id of the first pay returned by the
                        // pre-pay step and this object as its target; retryOnlinePay later carries
                        // both over from the result it is given.
                        OnlinePayResult payResult = OnlinePayTransfer.toOnlinePayResult(onlinePaySdkResult, orderPayList.get(0).getId(), AbsOnlinePay.this, result);

                        // The second report records the SDK outcome with its error code and fail
                        // reason, and reads the pay-error flag and loop count from the request
                        // parameter after the call.
                        PayReportService.reportOnlinePay(new OnlinePayReportBean.Builder()
                                .orderId(order.getOrderId())
                                .payType(getPayType(payResult))
                                .payStatus(payResult.getStatus())
                                .tradeNo(payResult.getTradeNo())
                                .totalFee(payResult.getPayed())
                                .isPayV2(payV2Enabled)
                                .errorMsg(onlinePaySdkResult.getFailReason())
                                .result(onlinePaySdkResult.getErrorCode() != 0 ? onlinePaySdkResult.getErrorCode() : 0)
                                .authCode(result.getAuthCode())
                                .isPayError(param.isPayError())
                                .loopTimes(param.getLoopTimes())
                                .payTypeId(payResult.getPayTypeId())
                                .build());

                        return payResult;
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only ApiException failures are reported, each as a pre-pay outcome with
                        // its own code and message. This also covers an ApiException raised after
                        // the success report above, so such an attempt produces two pre-pay
                        // reports.
                        if (throwable instanceof ApiException) {
                            PayReportService.reportPrePay(new OnlinePayReportBean.Builder()
                                    .orderId(order.getOrderId())
                                    .payType(getPayType(result))
                                    .tradeNo(result.getTradeNo())
                                    .totalFee(result.getPayed())
                                    .result(((ApiException) throwable).getErrorCode())
                                    .errorMsg(((ApiException) throwable).getErrorMsg())
                                    .isPayV2(payV2Enabled)
                                    .build());
                        }

                    }
                });
    }

    /**
     * Pay type for reports: a quick pay gives 3 whatever the snack flag; otherwise a snack order
     * gives 1 and any other order gives 2.
     */
    private int getPayType(OnlinePayResult result) {
        return result.isQuickPay() ? 3 : (snack ? 1 : 2);
    }

    /**
     * PAYING goes to retryOnPaying. PAID and every other status are saved through
     * saveOnlinePayResult as a normal, non-exception payment, and those two branches differ only
     * in their log line.
     */
    Observable<OnlinePayResult> handleOnlinePayStatus(final OnlinePayResult result) {
        int status = result.getStatus();
        OrderPayStatusEnum orderPayStatusEnum = OrderPayStatusEnum.getByStatus(status);
        switch (orderPayStatusEnum) {
            case PAYING:
                Logger2.info(TAG, "支付中，onlinePayResult: " + result);
                return retryOnPaying(result);
            case PAID:
                Logger2.info(TAG, "" + result);
                return saveOnlinePayResult(result, false);
            default:
                Logger2.info(TAG, "" + result);
                return saveOnlinePayResult(result, false);

        }
    }

    /**
     * Records a cancelled pay on the server, then drops the cancelled pays listed in the reply
     * from the local records. Once the save is accepted, the SDK parameter passed in is emitted
     * unchanged.
     */
    Observable<OnlinePaySdkParam> cancelOnlinePayRequest(OrderPay pay, final OnlinePaySdkParam param) {
        OnlinePayTO to = OnlinePayTransfer.orderPayToCancelOnlinePayTO(pay, false, order.getBase().getBusinessType(), order.getOrderId(), order.getOrderVersion());
        return onlinePayService.saveOnlinePay(to).map(new Function<OnlinePayResp, OnlinePaySdkParam>() {
            @Override
            public OnlinePaySdkParam apply(OnlinePayResp onlinePayResp) throws Exception {
                // The current-order check runs before the reply is inspected, so if the user has
                // switched orders by the time the server answers, the chain fails with
                // ONLINE_PAY_CURRENT_ORDER_WRONG and nothing local is touched.
                if (!isCurrentOrder()) {
                    Logger2.error(TAG, "cancelOnlinePay completed，current order is not correct");
                    throw ApiException.builder()
                            .errorMsg(PayErrorType.ONLINE_PAY_CURRENT_ORDER_WRONG.message)
                            .errorCode(PayErrorType.ONLINE_PAY_CURRENT_ORDER_WRONG.code);
                }

                // A missing reply or a non-positive version is rejected before that version is
                // copied onto the order.
                if (onlinePayResp == null || onlinePayResp.getOrderVersion() <= 0) {
                    Logger2.error(TAG, "saveOnlinePayResult completed，onlinePayResp is null");
                    throw ApiException.builder()
                            .errorCode(PayErrorType.ONLINE_PAY_SAVE_LS_EXCEPTION.code)
                            .errorMsg(PayErrorType.ONLINE_PAY_SAVE_LS_EXCEPTION.message);
                }

                // 删除本地已撤消的支付记录
                deleteCanceledOnlinePay(onlinePayResp, false);
                return param;
            }
        });
    }


    /**
     * 将这次发起的支付 返回记录到 表中
     *
     * @param orderVersion
     * @param orderPayList
     */
    private void addPreOnlinePays(int orderVersion, List<OrderPay> orderPayList) {
        // The server's version replaces the local one first, so later requests carry it. Each
        // non-null pre-pay record is then added to the current order's pay manager, and null
        // entries are skipped.
        order.setOrderVersion(orderVersion);
        for (OrderPay orderPay : orderPayList) {
            if (orderPay == null) {
                continue;
            }
            Logger2.info(TAG, "[method = addPreOnlinePay] " + orderPay.toString());
            getPayService().addPay(orderPay);
        }
    }

    /**
     * Runs while the SDK still reports PAYING: a recalculation runs, and once it emits, the
     * campaign event is posted without notices, the result gets process state 2, and its local pay
     * record is updated by trade number and pay type id. Nothing is saved to the server on this
     * path, and the same result object is emitted after being mutated.
     */
    private Observable<OnlinePayResult> retryOnPaying(final OnlinePayResult result) {
        Logger2.debug(TAG, "[method = onPayRetry]");
        return CalculateManager.getInstance().calculate().map(new Function<CalculateResult, OnlinePayResult>() {
            @Override
            public OnlinePayResult apply(CalculateResult calculateResult) throws ApiException {
                notifyOnlinePayEvent(false, null, false);
                result.setProcessState(2);
                updatePayRecord(result);
                return result;
            }
        });
    }

    /**
     * The record is looked up by trade number in the current order's pay manager.
     */
    private void updatePayRecord(OnlinePayResult onlinePayResult) {
        getPayService().updatePay(onlinePayResult.getTradeNo(), onlinePayResult.getPayTypeId());
    }

    @Override
    public Observable<OnlinePayResult> saveOnlinePayResult(OnlinePayResult result, boolean isPayException) {
        Logger2.debug(TAG, "[method = saveOnlinePayResult]");
        return persistOnlinePay(result, OnlinePayTransfer.toOnlinePayTO(result, isPayException, order.getBase().getBusinessType(), order.getOrderId(), order.getOrderVersion()),
                isPayException);
    }

    @Override
    public Observable<OnlinePayResult> saveOrderPay(OrderPay orderPay, boolean isPayException) {
        OnlinePayTO to = OnlinePayTransfer.orderPayToOnlinePayTO(orderPay, isPayException, order.getBase().getBusinessType(),
                order.getOrderId(), order.getOrderVersion());
        return persistOnlinePay(OnlinePayTransfer.orderPayToOnlinePayResult(orderPay, isPayException), to, isPayException);
    }

    /**
     * Saves a pay to the server and applies the outcome locally. A reply that contains pays means
     * success. A reply without pays means failure: any pays the server removed are deleted
     * locally, or flagged when isPayException is set. On failure, a pay-exception check still
     * emits the result, while a normal payment ends in an error.
     */
    private Observable<OnlinePayResult> persistOnlinePay(final OnlinePayResult result, final OnlinePayTO to, final boolean isPayException) {
        return onlinePayService.saveOnlinePay(to).map(new Function<OnlinePayResp, OnlinePayResult>() {
            @Override
            public OnlinePayResult apply(OnlinePayResp onlinePayResp) throws ApiException {
                if (!isCurrentOrder()) {
                    Logger2.error(TAG, "saveOnlinePayResult completed，current order is not correct");
                    throw ApiException.builder()
                            .errorCode(PayErrorType.ONLINE_PAY_CURRENT_ORDER_WRONG.code)
                            .errorMsg(PayErrorType.ONLINE_PAY_CURRENT_ORDER_WRONG.message);
                }

                // A missing reply or a non-positive version is rejected before any local record or
                // version changes.
                if (onlinePayResp == null || onlinePayResp.getOrderVersion() <= 0) {
                    Logger2.error(TAG, "saveOnlinePayResult completed，onlinePayResp is null");
                    throw ApiException.builder()
                            .errorCode(PayErrorType.ONLINE_PAY_SAVE_LS_EXCEPTION.code)
                            .errorMsg(PayErrorType.ONLINE_PAY_SAVE_LS_EXCEPTION.message);
                }
                // 校验支付是否成功
                if (!CollectionUtils2.isEmpty(onlinePayResp.getOrderPays())) {
                    // 更新本地支付记录
                    updateSuccessOnlinePay(onlinePayResp, result.isQuickPay());
                    Logger2.error(TAG, "[method = saveOnlinePayResult] 在线支付保存成功，终于成功了");
                    // Process state 1 marks a saved success, as opposed to the 2 set on the
                    // still-paying path.
                    result.setProcessState(1);
                    PayReportService.reportSaveResult(new OnlinePayReportBean.Builder()
                            .orderId(order.getOrderId())
                            .payType(getPayType(result))
                            .payStatus(result.getStatus())
                            .tradeNo(result.getTradeNo())
                            .totalFee(result.getPayed())
                            .isPayV2(payV2Enabled)
                            .result(0)
                            .build());

                    return result;
                }

                // Reached when the reply carries no pays, meaning the server did not accept the
                // payment as paid.
                Logger2.error(TAG, "[method = saveOnlinePayResult] 在线支付包含支付失败状态的");
                // 删除本地已撤消的支付记录
                if (!CollectionUtils2.isEmpty(onlinePayResp.getDeletedPays())) {
                    deleteCanceledOnlinePay(onlinePayResp, isPayException);
                }

                // For a pay-exception check a failed payment is a valid answer, not an error: it
                // is reported with ONLINE_PAY_ONLINE_PAY_FAILED and the result is emitted
                // normally.
                if (isPayException) {
                    // 支付异常校验结果为支付失败，上报后返回结果
                    PayReportService.reportSaveResult(new OnlinePayReportBean.Builder()
                            .orderId(order.getOrderId())
                            .payType(getPayType(result))
                            .payStatus(result.getStatus())
                            .tradeNo(result.getTradeNo())
                            .totalFee(result.getPayed())
                            .isPayV2(payV2Enabled)
                            .result(PayErrorType.ONLINE_PAY_ONLINE_PAY_FAILED.code)
                            .errorMsg(PayErrorType.ONLINE_PAY_ONLINE_PAY_FAILED.message)
                            .build());
                    return result;
                } else {
                    // 正常支付直接抛出失败信息
                    if (!StringUtils2.isEmpty((CharSequence) result.getFailReason()) && result.getErrorCode() == 0) {
                        throw ApiException.builder()
                                .errorCode(PayErrorType.ONLINE_PAY_ONLINE_PAY_FAILED.code)
                                .errorMsg(result.getFailReason());
                    } else {
                        throw ApiException.builder();
                    }
                }
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only ApiException failures are reported. If the result was already PAID, the
                // fixed code 1001 is reported in place of the exception's code; any other status
                // reports the exception's own code and message.
                if (throwable instanceof ApiException) {
                    if (OrderPayStatusEnum.getByStatus(result.getStatus()) == OrderPayStatusEnum.PAID) {
                        PayReportService.reportSaveResult(new OnlinePayReportBean.Builder()
                                .orderId(order.getOrderId())
                                .payType(getPayType(result))
                                .payStatus(result.getStatus())
                                .tradeNo(result.getTradeNo())
                                .totalFee(result.getPayed())
                                .isPayV2(payV2Enabled)
                                .result(1001)
                                .errorMsg(((ApiException) throwable).getErrorMsg())
                                .build());
                    } else {
                        PayReportService.reportSaveResult(new OnlinePayReportBean.Builder()
                                .orderId(order.getOrderId())
                                .payType(getPayType(result))
                                .payStatus(result.getStatus())
                                .tradeNo(result.getTradeNo())
                                .totalFee(result.getPayed())
                                .isPayV2(payV2Enabled)
                                .result(((ApiException) throwable).getErrorCode())
                                .errorMsg(((ApiException) throwable).getErrorMsg())
                                .build());
                    }
                }

            }
        });
    }


    /**
     * Copies the server's version onto the order, then replaces each returned non-null pay in the
     * current order's records by deleting the old entry and adding the server's copy. A
     * recalculation with the pay list follows, so a notice is shown per pay. skipAutoCheckout
     * receives the result's quick-pay flag from persistOnlinePay.
     */
    private void updateSuccessOnlinePay(OnlinePayResp onlinePayResp, boolean skipAutoCheckout) {
        Logger2.debug(TAG, "[method = updateSuccessOnlinePay]");
        //更新订单
        order.setOrderVersion(onlinePayResp.getOrderVersion());
        //更新支付
        List<OrderPay> orderPays = ConverterFactory.orderPayConverter().fromList(onlinePayResp.getOrderPays());
        for (OrderPay pay : orderPays) {
            if (pay == null) {
                continue;
            }
            Logger2.info(TAG, "[method = updateSuccessOnlinePay] " + pay.toString());
            //先删除旧的支付记录
            getPayService().deletePay(pay);
            //再添加支付记录
            getPayService().addPay(pay);
        }

        calculateSyncAndNotify(true, orderPays, skipAutoCheckout);
    }

    /**
     * Compares this object's order id with the id of the order now held in DealDataContext.
     * Callers use it to decide whether a server reply may still be applied locally.
     */
    boolean isCurrentOrder() {
        //判断当前订单是否与本次支付的订单一致
        Order currentOrder = DealDataContext.getInstance().getCurrentOrder();
        return StringUtils2.equals((CharSequence) order.getOrderId(), (CharSequence) currentOrder.getOrderId());
    }

    /**
     * Subscribes to a recalculation and notifies only after it emits, so if the calculation fails
     * the error is only logged and no event or notice is posted. The caller's chain goes on
     * without this result, and the Disposable is not kept.
     */
    private void calculateSyncAndNotify(final boolean sync, final List<OrderPay> payList, final boolean skipAutoCheckout) {
        Logger2.debug(TAG, "[method = calculateSyncAndNotify]");
        calculateClient.calculate().subscribe(new ApiObserver<CalculateResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CalculateResult calculateResult) {
                notifyAfterCalculate(calculateResult);
            }

            @Override
            public void onApiError(ApiException ex) {
                Logger2.error(TAG, "[method = onError] params: ex = " + ex);
            }

            /**
             * 计算完成之后通知在线支付事件
             *
             * @param calculateResult
             */
            public void notifyAfterCalculate(CalculateResult calculateResult) {
                notifyOnlinePayEvent(sync, payList, skipAutoCheckout);
            }
        });
    }


    /**
     * Applies a reply that lists pays the server removed. For a pay-exception check, each pay is
     * kept but marked PAY_EXCEPTION and set to PAY_FAIL by trade number; otherwise it is deleted.
     * The version is copied first, and a recalculation with sync false follows in every case, so
     * only the campaign event is posted.
     */
    private void deleteCanceledOnlinePay(OnlinePayResp resp, boolean isPayException) {
        Logger2.debug(TAG, "[method = deleteCanceledOnlinePay]");
        //更新订单版本号
        order.setOrderVersion(resp.getOrderVersion());
        List<OrderPay> deletedPayList = ConverterFactory.orderPayConverter().fromList(resp.getDeletedPays());
        if (!CollectionUtils2.isEmpty(deletedPayList)) {
            for (OrderPay pay : deletedPayList) {
                if (pay == null) {
                    continue;
                }
                Logger2.info(TAG, "[method = deleteCanceledOnlinePay] " + pay.toString());
                if (isPayException) {
                    getPayService().setPayException(pay, OrderPayExceptionTypeEnum.PAY_EXCEPTION);
                    getPayService().updatePayStatus(pay.getTradeNo(), OrderPayStatusEnum.PAY_FAIL);
                } else {
                    getPayService().deletePay(pay);
                }
            }
        }

        calculateSyncAndNotify(false, null, false);
    }

    /**
     * Always posts a CampaignApplyEvent of type ONLINE_PAY. The refresh flag, the auto-checkout
     * event and the per-pay notices happen only when sync is true and the list is non-empty. Only
     * the success path in updateSuccessOnlinePay passes true; the still-paying path passes false
     * with a null list, and the deletion path passes false.
     */
    private void notifyOnlinePayEvent(boolean sync, List<OrderPay> payList, boolean skipAutoCheckout) {
        CampaignApplyEvent event = new CampaignApplyEvent.Builder()
                .eventType(EventTypeEnum.ONLINE_PAY)
                .build();
        RxBus.getInstance().post(event);

        //如果是已经支付成功的，弹窗通知
        if (sync && !CollectionUtils2.isEmpty(payList)) {
            PayRefreshHelper.setNeedRefresh(true);
            //自动核销弹框
            if (!skipAutoCheckout && AutoCheckoutHelper.isAutoCheckoutEnabled()) {
                AutoCheckoutEvent checkoutEvent = new AutoCheckoutEvent();
                RxBus.getInstance().post(checkoutEvent);
            }
            for (OrderPay pay : payList) {
                if (pay == null) {
                    continue;
                }
                // PayExecutor decides, for each pay, between the short factory message and the
                // full notice with action buttons.
                if (PayExecutor.getInstance().isSimpleNotice()) {
                    showSimplePayNotice(pay);
                } else {
                    showPayNotice(pay);
                }
            }
        }
    }

    /**
     * Builds a full system notice titled with the pay type's display name and the formatted
     * amount, adds voice labels for both, and sets a duration of 10000, a main first-action button
     * and a body action. After queuing it, it tells PayExecutor a notice was shown.
     */
    private void showPayNotice(final OrderPay orderPay) {
        //弹窗通知
        MessageVO messageVO = new MessageVO();

        messageVO.setId("");
        messageVO.setTitle("" + PayHelper.getDisplayPayTypeName(orderPay.getPayType())
                + MoneyUtils.formatMoney(orderPay.getPayed()) + "");
        messageVO.setContent("如想关闭语音播报，可前往设置-收银机设置里关闭");
        messageVO.setType(MessageTypeEnum.PAY_B_SCAN_C);
        messageVO.setCatalog(MessageCatalogEnum.SYSTEM);
        messageVO.setDuration(10000);
        messageVO.setVoiceStr(PayHelper.buildAmountLabels(orderPay.getPayType(), orderPay.getPayed()));
        messageVO.setAutoCancelAddToDo(false);
        UserActionVO userActionVO = new UserActionVO();
        userActionVO.setAction(UserActionVO.UserActionEnum.FIRST);
        userActionVO.setActionName("");
        userActionVO.setAddTodo(false);
        userActionVO.setMainAction(true);
        messageVO.setBtnFirstAction(userActionVO);

        UserActionVO actionVO = new UserActionVO();
        actionVO.setAction(UserActionVO.UserActionEnum.BODY);
        actionVO.setActionName("");
        messageVO.setBtnBodyAction(actionVO);

        MessageCenterManager.getInstance().addMessage(messageVO);
        PayExecutor.getInstance().onNoticeShown();
    }

    /**
     * Short form of the same notice built through MessageVOFactory; unlike showPayNotice, it does
     * not call onNoticeShown.
     */
    private void showSimplePayNotice(final OrderPay orderPay) {
        MessageVO messageVO = MessageVOFactory.create("", "" +
                PayHelper.getDisplayPayTypeName(orderPay.getPayType()) + MoneyUtils.formatMoney(orderPay.getPayed()) + "",
                PayHelper.buildAmountLabels(orderPay.getPayType(), orderPay.getPayed()), null);
        MessageCenterManager.getInstance().addMessage(messageVO);
    }

    /**
     * retryTimes is halved with integer division before it reaches the SDK: the default 20 sends
     * 10, and a stored 7 sends 3.
     */
    private int getRetryTimes() {
        return retryTimes / 2;
    }

    /**
     * Binds to the order currently in DealDataContext, not to this.order, so local writes reach
     * this payment's order only when isCurrentOrder holds.
     */
    private OrderPayManager getPayService() {
        return OrderPayManager.getInstance().withOrder(DealDataContext.getInstance().getCurrentOrder());
    }
}
