/*
 * Wraps blocking calls to the online payment SDK in RxJava Observables for the scan-to-pay flow
 * and the cancel-refund flow. Each public method builds an OnlinePaySdkParam and runs the SDK call
 * inside Observable.create on the Schedulers.io() scheduler. Results are delivered on the Android
 * main thread, and failures are mapped in onErrorResumeNext to the pay exception types that
 * callers branch on. Payment runs fetchTradeNo and then payOnline, which reads the trade number
 * the first step stored on the shared ScanPayEntity. Refunds run requestRefundTradeNo, then
 * cancelRefund, then queryRefundResult for as long as the outcome stays unknown.
 */
package com.sankuai.ng.checkout.mobile.pay.scan;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.time.ServerClock;
import com.sankuai.erp.ng.paysdk.OnlinePaySdkManager;
import com.sankuai.erp.ng.paysdk.contants.ReturnBackEnum;
import com.sankuai.erp.ng.paysdk.param.AddPayExceptionTagReq;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.erp.ng.paysdk.param.TagRefundTO;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.pay.rx.PayRxUtils;
import com.sankuai.ng.checkout.mobile.pay.scan.view.entity.CancelResultEntity;
import com.sankuai.ng.checkout.mobile.pay.scan.view.entity.RefundDetailEntity;
import com.sankuai.ng.checkout.mobile.pay.scan.view.entity.ScanPayEntity;
import com.sankuai.ng.checkout.mobile.pay.scan.view.entity.ScanPayException;
import com.sankuai.ng.checkout.service.common.exception.PayBizException;
import com.sankuai.ng.checkout.service.common.exception.PayEndFlowException;
import com.sankuai.ng.checkout.service.common.exception.cancel.PayCancelUnknownResultException;
import com.sankuai.ng.checkout.service.common.exception.pay.PayUnknownResultException;
import com.sankuai.ng.checkout.service.common.utils.ErrorUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.pay.sdk.bean.OnlineRefundReportBean;
import com.sankuai.ng.deal.pay.sdk.exception.PayErrorType;
import com.sankuai.ng.deal.pay.sdk.report.PayReportService;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>补充说明：在线支付请求类</p>
 */
public final class OnlinePayRequests {

    /**
     * Log tag shared by every Logger2 call in this class, so all online-pay log lines can be
     * filtered together.
     */
    public static final String TAG = "BC_PAYSDK";
    /**
     * Passed as the SDK retry count for pay, cancel, refund trade number and refund query
     * requests, and as the refund retry count for cancel and query. Changing it changes all of
     * these at once.
     */
    private static final int RETRY_TIMES = 10;

    /**
     * Only static members exist, so instantiation is blocked.
     */
    private OnlinePayRequests() {
    }

    /**
     * 生成一个待支付的扫码支付实体
     */
    public static Observable<ScanPayEntity> fetchTradeNo(final Order order,
                                                         final long payMethodId, final ScanPayEntity scanPayEntity) {
        // Captured when the Observable is built, not when it is subscribed. If subscription is
        // delayed, the reported time comes before the real request.
        final long reportTime = ServerClock.currentTimeMillis();
        // On subscription, onTradeNoResult runs on the background scheduler. Anything it throws or
        // emits as an error is handed to onTradeNoError.
        return Observable.<ScanPayEntity>create(e ->
                onTradeNoResult(order, payMethodId, scanPayEntity, reportTime, e)
        ).onErrorResumeNext((Throwable err) ->
                onTradeNoError(order, payMethodId, reportTime, err)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // fetchTradeNo onResult
    private static void onTradeNoResult(Order order, long payMethodId,
                                        ScanPayEntity scanPayEntity, long reportTime, ObservableEmitter<ScanPayEntity> e)
            throws Exception {
        OnlinePaySdkParam param = com.sankuai.ng.checkout.mobile.util.OnlinePayRequests.buildOnlinePaySdkParam(order.getOrderId(), payMethodId);
        OnlinePaySdkParam resp = OnlinePaySdkManager.getInstance().getPayTradeNo(param);
        // A null response also falls into the else branch. There resp.getTradeNo() throws, create
        // routes that throwable to onTradeNoError, and it ends up as GET_TRADE_NO_ERROR.
        if (hasTradeNo(resp)) {
            Logger2.info(TAG, "[在线支付-流水号]成功 trade: {}, resp:{}", resp.getTradeNo(), resp);
            // The caller's entity is filled in place and the same instance is emitted, so any
            // reference the caller keeps also sees the order and the trade number.
            scanPayEntity.setOrder(order);
            scanPayEntity.setTradeNo(resp.getTradeNo());
            // 标记这次流水
            PayMonitorHelper.monitorTradeNo(order.getOrderId(), 2, "" + resp.getTradeNo(), payMethodId, null);
            // 上报流水成功
            PayFlowReporter.reportTradeNoSuccess(order.getOrderId(), "向云端获取支付流水成功：" + resp.getTradeNo(), reportTime);
            PayRxUtils.onSuccess(e, scanPayEntity);
        } else {
            Logger2.info(TAG, "[在线支付-流水号] 失败，trade: {}, resp:{}", resp.getTradeNo(), resp);
            // Carries the SDK's own error code and reason. Because it is already a
            // ScanPayException, onTradeNoError passes it through unchanged after reporting.
            PayRxUtils.onError(e, new ScanPayException(resp.getErrorCode(), resp.getFailReason(), false));
        }
    }

    // fetchTradeNo onError
    private static ObservableSource<ScanPayEntity> onTradeNoError(Order order, long payMethodId,
                                                                  long reportTime, Throwable error) throws Exception {
        // 上报流水错误
        PayMonitorHelper.monitorTradeNo(order.getOrderId(), 2, "", payMethodId, error);
        // Every failure is monitored and reported here, including the ScanPayException produced by
        // the else branch above.
        PayFlowReporter.reportTradeNoFailure(order.getOrderId(), "向云端获取支付流水失败", error, reportTime);
        Logger2.info(TAG, "[在线支付-流水号]失败 error={}", error);
        // Only foreign throwables are replaced with the shared GET_TRADE_NO_ERROR, so SDK codes
        // and reasons reach the caller whenever they exist.
        return error instanceof ScanPayException ? Observable.error(error) :
                Observable.error(ScanPayException.GET_TRADE_NO_ERROR);
    }

    /**
     * A trade number of 0 or below counts as missing. For example, a response with tradeNo 0 takes
     * the failure branch.
     */
    private static boolean hasTradeNo(@Nullable OnlinePaySdkParam param) {
        return param != null && param.getTradeNo() > 0;
    }

    /**
     * 开始支付
     */
    public static Observable<ScanPayEntity> payOnline(
            final String orderId, final String totalFee,
            final ScanPayEntity scanPayEntity, final long payMethodId) {
        // Taken at call time for the same reason as in fetchTradeNo.
        final long reportTime = ServerClock.currentTimeMillis();
        return Observable.<ScanPayEntity>create(e ->
                onPayResult(orderId, totalFee, payMethodId, scanPayEntity, reportTime, e)
        ).onErrorResumeNext((Throwable throwable) -> onPayError(orderId, scanPayEntity, reportTime,
                payMethodId, throwable)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // payOnline onResult
    static void onPayResult(String orderId, String totalFee, long payMethodId,
                            ScanPayEntity scanPayEntity, long reportTime, ObservableEmitter<ScanPayEntity> e) throws Exception {
        // Unboxing with longValue requires a trade number already stored by fetchTradeNo. A null
        // value throws inside create and surfaces as PayUnknownResultException from onPayError.
        OnlinePaySdkParam param = com.sankuai.ng.checkout.mobile.util.OnlinePayRequests.buildOnlinePaySdkParamWithPayNo(orderId, totalFee, payMethodId,
                scanPayEntity.getTradeNo().longValue());
        param.setRetryTimes(RETRY_TIMES);
        OnlinePaySdkParam resp = OnlinePaySdkManager.getInstance().onlinePay(param);
        Logger2.info(TAG, "[在线支付-支付]结果tradeNo={}, resp={}", scanPayEntity.getTradeNo(), resp);
        // The full response is stored, and the entity is emitted as a success whatever the status
        // is. Callers must read the pay result to tell success from failure.
        scanPayEntity.setPayResult(resp);
        // 上报支付请求成功
        PayFlowReporter.reportPaySuccess(orderId, "向云端请求支付成功，trade=" + scanPayEntity.getTradeNo(), reportTime);
        MonitorError monitorError = null;
        if (resp.getStatus() != ReturnBackEnum.SUCCESS.getType()) {
            // An error code of 0 becomes -1, and an empty reason gets a placeholder. For example,
            // a failed status with code 0 and an empty reason yields MonitorError("没有支付结果", -1).
            int errorCode = resp.getErrorCode() == 0 ? -1 : resp.getErrorCode();
            String failReason = TextUtils.isEmpty(resp.getFailReason()) ? "没有支付结果" : resp.getFailReason();
            monitorError = new MonitorError(failReason, errorCode);
        }
        // The monitor gets the raw status, and monitorError stays null when the status is SUCCESS.
        PayMonitorHelper.monitorPayResult(orderId, 2, resp.getStatus(), "" + scanPayEntity.getTradeNo(), payMethodId, monitorError);
        PayRxUtils.onSuccess(e, scanPayEntity);
    }

    // payOnline onError
    private static ObservableSource<ScanPayEntity> onPayError(String orderId,
                                                              ScanPayEntity scanPayEntity, long reportTime, long payMethodId, Throwable error)
            throws Exception {
        // 向云端请求支付遇到错误
        PayFlowReporter.reportPayError(orderId, "向云端请求支付遇到错误，trade=" + scanPayEntity.getTradeNo(), error, reportTime);
        // The exception path records status -1 together with the throwable instead of an SDK
        // status.
        PayMonitorHelper.monitorPayResult(orderId, 2, -1, "" + scanPayEntity.getTradeNo(), payMethodId, error);
        Logger2.info(TAG, "[在线支付-支付]遇到错误：tradeNo={}, error={}", scanPayEntity.getTradeNo(), error);
        // Every exception during the pay call is replaced by PayUnknownResultException. It carries
        // the trade number and the order, so the caller can still follow up on this payment, for
        // example with queryPay.
        return Observable.error(new PayUnknownResultException("未能获取支付结果",
                scanPayEntity.getTradeNo(), scanPayEntity.getOrder()));
    }

    /**
     * 撤销支付
     *
     * @param param 在线支付参数
     * @return 撤销结果
     */
    public static Observable<OnlinePaySdkParam> submitPay(final OnlinePaySdkParam param) {
        // The retry count is written into the caller's param at call time, before anything
        // subscribes. The Observable runs cancelPay through doCancelPay, and with no
        // onErrorResumeNext, SDK exceptions reach the subscriber as they are.
        param.setRetryTimes(RETRY_TIMES);
        return Observable.<OnlinePaySdkParam>create(e ->
                doCancelPay(param, e)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 向云端查询支付结果
    static void doQueryPay(final OnlinePaySdkParam param,
                           ObservableEmitter<OnlinePaySdkParam> e) throws Exception {
        // The status response is emitted unchanged with no error mapping. queryPay sets no retry
        // count, so whatever the param already holds is used.
        OnlinePaySdkParam resp = OnlinePaySdkManager.getInstance().getPayStatus(param);
        Logger2.info(TAG, "[在线支付-查询支付结果]：tradeNo={}, resp={}", param.getTradeNo(), resp);
        PayRxUtils.onSuccess(e, resp);
    }

    // 在线查询支付结果
    public static Observable<OnlinePaySdkParam> queryPay(final OnlinePaySdkParam param) {
        // Has no error mapping, unlike the pay and refund methods, so callers get the raw
        // throwable.
        return Observable.<OnlinePaySdkParam>create(e ->
                doQueryPay(param, e)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 撤销支付
    static void doCancelPay(OnlinePaySdkParam param,
                            ObservableEmitter<OnlinePaySdkParam> e) throws Exception {
        // Emits the SDK response whatever its status, so the caller has to inspect it.
        OnlinePaySdkParam resp = OnlinePaySdkManager.getInstance().cancelPay(param);
        Logger2.info(TAG, "[在线支付-撤销支付]：tradeNo={}, resp={}", param.getTradeNo(), resp);
        PayRxUtils.onSuccess(e, resp);
    }

    /**
     * @param traceNo 支付流水号
     * @param refundNo 退款流水号
     * @param payErrorTag 云打标错误码
     * 异常标记
     */
    public static Observable<Boolean> addPayExceptionTag(final long traceNo, final Long refundNo,
                                                         final int payErrorTag, String localId) {
        AddPayExceptionTagReq addPayExceptionTagReq = new AddPayExceptionTagReq();
        addPayExceptionTagReq.setTag(payErrorTag);
        // A non-null refundNo picks the refund-tag shape: one TagRefundTO pairing the trade and
        // refund numbers, plus localId. Otherwise the request only lists the trade number, and
        // localId is not used.
        if (refundNo != null) {
            TagRefundTO tagRefundTO = new TagRefundTO();
            tagRefundTO.setTradeNo(traceNo);
            tagRefundTO.setRefundNo(refundNo);
            List<TagRefundTO> list = new ArrayList<>();
            list.add(tagRefundTO);
            addPayExceptionTagReq.setRefundTOS(list);
            addPayExceptionTagReq.setLocalId(localId);
            Logger2.info(TAG, "[在线支付-退款异常标记]：tradeNo={}, resp={}", traceNo);
        } else {
            List<Long> list = new ArrayList<>();
            list.add(traceNo);
            addPayExceptionTagReq.setTradeNoList(list);
            Logger2.info(TAG, "[在线支付-支付异常标记]：tradeNo={}, resp={}", traceNo);
        }

        // The SDK already returns an Observable, and the request object is built eagerly above.
        // Only the threads are set here.
        return OnlinePaySdkManager.getInstance().addTradeExceptionTag(addPayExceptionTagReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 检测网络是否正常，调用 NetworkManager 上的方法检测网络
     *
     * @return true 表示正常
     */
    public static Observable<Boolean> checkNetwork() {
        // The create step emits the availability flag, and flatMap turns false into an error.
        // Subscribers therefore only ever see true or an error.
        return Observable.<Boolean>create(OnlinePayRequests::doCheckNetwork)
                .flatMap(OnlinePayRequests::onNetworkChecked)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 检测网络是否可用
    private static void doCheckNetwork(ObservableEmitter<Boolean> e) throws Exception {
        PayRxUtils.onSuccess(e, NetworkManager.isNetworkAvailable());
    }

    // 网络不可用时返回退款前的网络错误
    private static ObservableSource<Boolean> onNetworkChecked(Boolean networkAvailable
    ) throws Exception {
        if (!networkAvailable) {
            // Carries the localized network-error text used before a refund request, so the
            // failure can be shown as is.
            return Observable.error(new PayBizException(
                    ResourceUtils.getString(R.string.nw_checkout_network_error_before_refund_request), false, false
            ));
        }
        // This is the only value emitted. An unavailable network never produces false.
        return Observable.just(true);
    }

    /**
     * @param refund 退款的业务实体
     *  发起退款请求，从服务端获取撤销流水号
     */
    public static Observable<CancelResultEntity> requestRefundTradeNo(
            CancelResultEntity refund) {
        // These reads run eagerly at call time. A trade number that does not parse throws
        // NumberFormatException to the caller directly, outside the Observable and
        // onRefundTradeNoError.
        int totalFee = (int) refund.getOrderPay().getPayed();
        long tradeNo = Long.parseLong(refund.getOrderPay().getTradeNo());
        OnlinePaySdkParam param = new OnlinePaySdkParam();
        param.setRefundReason(refund.getReason());
        param.setPayed(totalFee);
        param.setTradeNo(tradeNo);
        param.setRetryTimes(RETRY_TIMES);
        // The param is built once and shared by every subscription to this Observable.
        return Observable.<CancelResultEntity>create(e ->
                onRefundTradeNoResult(param, tradeNo, refund, e)
        ).onErrorResumeNext((Throwable error) -> onRefundTradeNoError(tradeNo, refund, error)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // requestRefundTradeNo onResult
    private static void onRefundTradeNoResult(OnlinePaySdkParam param, long tradeNo,
                                              CancelResultEntity refund,
                                              ObservableEmitter<CancelResultEntity> e)
            throws Exception {
        OnlinePaySdkParam resp = OnlinePaySdkManager.getInstance().queryPayTradeNo(param);
        Logger2.info(TAG, "[在线支付-获取撤销流水号]： resp={}", resp);
        // Any non-zero error code counts as failure. It is reported with
        // ONLINE_PAY_GET_REFUND_TRADE_NO_FAILED and ends as PayEndFlowException, which
        // onRefundTradeNoError passes through without reporting again.
        if (resp.getErrorCode() != 0) {
            // The order id comes from the facade's current order, not from the refund entity.
            PayReportService.reportGetRefundTradeNo(new OnlineRefundReportBean.Builder().orderId(DealOperations.getOrderFacade()
                    .getCurrentOrderId()).tradeNo(String.valueOf(tradeNo)).totalFee(refund.getMoney()).result(PayErrorType
                    .ONLINE_PAY_GET_REFUND_TRADE_NO_FAILED.code).errorMsg(resp.getFailReason()).build());
            PayRxUtils.onError(e, new PayEndFlowException(resp.getFailReason(), true, false));
        } else {
            // Stored on the entity because cancelRefund reads this refund trade number to build
            // its request.
            refund.setRefundTradeNo(resp.getRefundTradeNo());
            PayReportService.reportGetRefundTradeNo(new OnlineRefundReportBean.Builder().orderId(DealOperations.getOrderFacade().getCurrentOrderId())
                    .tradeNo(String.valueOf(tradeNo)).totalFee(refund.getMoney()).refundTradeNo
                    (String.valueOf(resp.getRefundTradeNo())).build());
            PayRxUtils.onSuccess(e, refund);
        }
    }

    // requestRefundTradeNo onError
    private static ObservableSource<CancelResultEntity> onRefundTradeNoError(long tradeNo,
                                                                       CancelResultEntity refund, Throwable error) throws Exception {
        Observable source;
        // Errors already raised in onRefundTradeNoResult pass through unchanged, so their
        // reporting is not repeated.
        if (error instanceof PayEndFlowException || error instanceof PayCancelUnknownResultException) {
            source = Observable.error(error);
        } else {
            Logger2.info(TAG, "[在线支付-获取撤销流水号错误]： error={}", error);
            // Only unexpected throwables are reported here, falling back to a fixed message when
            // ErrorUtils returns an empty one.
            PayReportService.reportGetRefundTradeNo(new OnlineRefundReportBean.Builder().orderId(DealOperations.getOrderFacade().getCurrentOrderId())
                    .tradeNo(String.valueOf(tradeNo)).totalFee(refund.getMoney()).result(PayErrorType
                            .ONLINE_PAY_GET_REFUND_TRADE_NO_FAILED.code).errorMsg(StringUtils2.isEmpty
                            (ErrorUtils.getErrorMessage(error)) ? "获取撤销流水号错误" :
                            ErrorUtils.getErrorMessage(error)).build());
            // This generic error is built with false as its first flag, while the SDK-error path
            // above uses true. Callers can tell the two cases apart that way.
            source = Observable.error(new PayEndFlowException("获取撤销流水号错误", false, false));
        }
        return source;
    }

    /**
     * @param refund 退款业务实体
     * 撤销退款
     */
    public static Observable<CancelResultEntity> cancelRefund(
            CancelResultEntity refund) {
        // Parsing and field copies run eagerly at call time. A trade number that does not parse
        // throws before any Observable exists.
        final OnlinePaySdkParam param = new OnlinePaySdkParam();
        param.setRetryTimes(RETRY_TIMES);
        //请求在线撤销接口的时候，传递撤销重试参数， 默认10次
        param.setRefundRetryTimes(RETRY_TIMES);
        // The amount sent is the refund fee, not the original paid amount used in
        // requestRefundTradeNo.
        param.setPayed((int) refund.getMoney());
        param.setRefundReason(refund.getReason());
        param.setPayTypeId(refund.getOrderPay().getPayType());
        param.setTradeNo(Long.parseLong(refund.getOrderPay().getTradeNo()));
        param.setRefundTradeNo(refund.getRefundTradeNo());
        // Mirrors the request fields so that PayCancelUnknownResultException can carry the refund
        // details into a later query.
        final OrderPay orderPay = new OrderPay();
        orderPay.setPayed(param.getPayed());
        orderPay.setReason(param.getRefundReason());
        orderPay.setPayType(param.getPayTypeId());
        orderPay.setTradeNo(String.valueOf(param.getTradeNo()));
        orderPay.setRefundNo(String.valueOf(refund.getRefundTradeNo()));
        return Observable.<CancelResultEntity>create(e ->
                onCancelRefundResult(param, refund, orderPay, e)
        ).onErrorResumeNext((Throwable error) -> onCancelRefundError(refund, orderPay, error)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // cancelRefund onResult
    private static void onCancelRefundResult(OnlinePaySdkParam param,
                                             CancelResultEntity refund, OrderPay orderPay,
                                             ObservableEmitter<CancelResultEntity> e)
            throws Exception {
        OnlinePaySdkParam resp = OnlinePaySdkManager.getInstance().onlineRefund(param);
        Logger2.info(TAG, "[在线支付-撤销]： resp={}", resp);
        // A null response ends the flow with PayEndFlowException, which onCancelRefundError passes
        // through.
        if (resp == null) {
            PayRxUtils.onError(e, new PayEndFlowException("接口返回数据错误，请重试",
                    true, false));
        } else {
            // Every non-null response is reported before its status is examined.
            PayReportService.reportRefund(new OnlineRefundReportBean.Builder().orderId(DealOperations.getOrderFacade().getCurrentOrderId()).tradeNo(refund.getOrderPay().getTradeNo())
                    .totalFee(param.getPayed()).refundTradeNo(String.valueOf(refund.getRefundTradeNo()))
                    .refundReason(param.getRefundReason()).result(resp.getErrorCode() != 0 ? resp.getErrorCode() : 0)
                    .errorMsg(resp.getFailReason()).build());
            // REFUNDING sets the entity to REFUNDING and raises PayCancelUnknownResultException
            // with both trade numbers and the orderPay snapshot. This is what the caller needs to
            // poll queryRefundResult.
            if (resp.getStatus() == ReturnBackEnum.REFUNDING.getType()) {
                Logger2.warn(TAG, "[在线支付-撤销结果] 撤销中");
                PayCancelUnknownResultException cancelError = new PayCancelUnknownResultException("查询流水没有撤销结果",
                        refund.getOrderPay().getTradeNo(), String.valueOf(refund.getRefundTradeNo()), orderPay);
                refund.setStatus(OrderPayStatusEnum.REFUNDING.getStatus());
                refund.setMessage(resp.getFailReason());
                PayRxUtils.onError(e, cancelError);
            } else if (resp.getStatus() == ReturnBackEnum.SUCCESS.getType()) {
                Logger2.warn(TAG, "[在线支付-撤销结果] 撤销成功");
                refund.setStatus(OrderPayStatusEnum.CANCEL.getStatus());
                PayRxUtils.onSuccess(e, refund);
            } else if (resp.getStatus() == ReturnBackEnum.FAILED.getType()) {
                Logger2.warn(TAG, "[在线支付-撤销结果] 撤销失败");
                refund.setStatus(OrderPayStatusEnum.REFUND_FAIL.getStatus());
                refund.setMessage(resp.getFailReason());
                PayRxUtils.onSuccess(e, refund);
            } else {
                Logger2.warn(TAG, "[在线支付-撤销] 在线撤销返回状态异常 ,resp={}", resp);
                refund.setStatus(OrderPayStatusEnum.REFUND_FAIL.getStatus());
                refund.setMessage(resp.getFailReason());
                PayRxUtils.onError(e, new PayEndFlowException(resp.getFailReason(), true, false));
            }
        }
    }

    // cancelRefund onError
    private static ObservableSource<CancelResultEntity> onCancelRefundError(
            CancelResultEntity refund, OrderPay orderPay,
            Throwable error) throws Exception {
        Observable source;
        // Only throwables that are not already pay exceptions are wrapped, since for those the
        // cancel outcome is unknown. The message appends the error text from ErrorUtils.
        if (error instanceof PayEndFlowException || error instanceof PayCancelUnknownResultException) {
            source = Observable.error(error);
        } else {
            PayCancelUnknownResultException cancelError = new PayCancelUnknownResultException("未能获取到撤销结果，" + ErrorUtils
                    .getErrorMessage(error), refund.getOrderPay().getTradeNo(), String.valueOf(refund.getRefundTradeNo()), orderPay);
            Logger2.warn(TAG, "[在线支付-撤销]异常，" + "error={}", error);
            source = Observable.error(cancelError);
        }
        return source;
    }

    /**
     * @param result 撤销查询的数据
     * 查询撤销的结果
     */
    public static Observable<RefundDetailEntity> queryRefundResult(
            RefundDetailEntity result) {
        // The string ids are parsed eagerly, so an id that does not parse throws to the caller
        // before subscription.
        OnlinePaySdkParam param = new OnlinePaySdkParam();
        param.setRefundTradeNo(Long.parseLong(result.getRefundNo()));
        param.setTradeNo(Long.parseLong(result.getTradeNo()));
        param.setRetryTimes(RETRY_TIMES);
        //请求在线撤销接口的时候，传递查询结果参数，默认10次
        param.setRefundRetryTimes(RETRY_TIMES);
        return Observable.<RefundDetailEntity>create(e ->
                onQueryRefundResult(param, result, e)
        ).onErrorResumeNext((Throwable error) -> onQueryRefundError(result, error)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // queryRefundResult onResult
    private static void onQueryRefundResult(OnlinePaySdkParam param,
                                            RefundDetailEntity result,
                                            ObservableEmitter<RefundDetailEntity> e)
            throws Exception {
        OnlinePaySdkParam resp = OnlinePaySdkManager.getInstance().getRefundStatus(param);
        // A null response or a throw from getRefundStatus skips the report at the end.
        // onQueryRefundError then only reports ApiException failures.
        if (resp.getStatus() == ReturnBackEnum.REFUNDING.getType()) {
            Logger2.warn(TAG, "[在线支付-查询撤销结果] 撤销中");
            // 撤销中
            PayRxUtils.onError(e, new PayCancelUnknownResultException("查询撤销流水没有结果",
                    result.getTradeNo(), result.getRefundNo(), result.getOrderPay()));
        } else if (resp.getStatus() == ReturnBackEnum.SUCCESS.getType()) {
            Logger2.warn(TAG, "[在线支付-查询撤销结果] 撤销成功");
            result.setStatus(OrderPayStatusEnum.CANCEL.getStatus());
            PayRxUtils.onSuccess(e, result);
        } else if (resp.getStatus() == ReturnBackEnum.FAILED.getType()) {
            Logger2.warn(TAG, "[在线支付-查询撤销结果] 撤销失败");
            result.setStatus(OrderPayStatusEnum.REFUND_FAIL.getStatus());
            // As in cancelRefund, a failed cancel is emitted as a success with status REFUND_FAIL.
            PayRxUtils.onSuccess(e, result);
        } else {
            Logger2.warn(TAG, "[在线支付-查询撤销结果] 在线撤销返回状态异常 ,resp={}", resp);
            // Unlike cancelRefund, this unknown-status branch leaves the entity's status
            // unchanged.
            PayRxUtils.onError(e, new PayEndFlowException(resp.getFailReason(), true, false));
        }
        // Runs after every status branch, including those that already emitted an error. The
        // report carries no result code.
        PayReportService.reportQueryRefund(new OnlineRefundReportBean.Builder().orderId(DealOperations.getOrderFacade().getCurrentOrderId())
                .tradeNo(result.getTradeNo()).refundTradeNo(result.getRefundNo()).build());
    }

    // queryRefundResult onError
    static ObservableSource<RefundDetailEntity> onQueryRefundError(
            RefundDetailEntity result, Throwable error) throws Exception {
        Observable source;
        if (error instanceof PayEndFlowException || error instanceof PayCancelUnknownResultException) {
            source = Observable.error(error);
        } else {
            // Only ApiException supplies the code and message for the report. Other throwables are
            // only logged before being wrapped.
            if (error instanceof ApiException) {
                PayReportService.reportQueryRefund(new OnlineRefundReportBean.Builder()
                        .orderId(DealOperations.getOrderFacade().getCurrentOrderId())
                        .tradeNo(result.getTradeNo())
                        .refundTradeNo(result.getRefundNo())
                        .result(((ApiException) error).getErrorCode())
                        .errorMsg(((ApiException) error).getErrorMsg()).build());
            }
            Logger2.warn(TAG, "[在线支付-查询到撤销结果]异常，" + "error={}", error);
            // Every other failure becomes PayCancelUnknownResultException carrying the query's own
            // ids and orderPay, so the same entity can be queried again.
            source = Observable.error(new PayCancelUnknownResultException("没有查询到撤销结果，" + ErrorUtils
                    .getErrorMessage(error), result.getTradeNo(), result.getRefundNo(), result.getOrderPay()));
        }
        return source;
    }

    /**
     * 释放在线支付资源
     */
    public static void release() {
        // Only stops the SDK's pay query. Observables already returned by this class are not
        // disposed here.
        OnlinePaySdkManager.getInstance().stopQueryPay();
    }

    public static Observable<Order> queryOrder(String orderId) {
        OrderFacade orderFacade = com.sankuai.ng.deal.sdk.DealOperations.getOrderFacade();
        // Picks the local or remote order source from the facade's mode. No schedulers are applied
        // here, so threading is whatever the facade's Observable uses.
        if (orderFacade.isOfflineMode()) {
            return orderFacade.loadOrderByNoFlag(orderId, 0, false);
        } else {
            return orderFacade.loadOrderByNoFlag(orderId, 0, false);
        }
    }
}
