/*
 * Runs a barcode scan payment for an order and reports each step to the view as named dialog
 * events. scanPay moves the work to an IO thread, where payOnline runs four steps in order: SDK
 * trade number, server pre-payment, SDK online payment, then result handling. Each step that fails
 * dispatches an error dialog and stops the chain. A PAYING result gives the view an OnlinePayData,
 * which queryPayResult sends back through the same result handler after an SDK status query. A
 * SUCCESS result submits the payment to the server. The order and receivableAmount must be set
 * before scanPay, because doScanPay reads them.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.sankuai.erp.ng.paysdk.OnlinePaySdkManager;
import com.sankuai.erp.ng.paysdk.contants.ReturnBackEnum;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.BaseViewModel;
import com.sankuai.erp.waiter.ng.base.NamedValue;
import com.sankuai.erp.waiter.ng.base.ToastKeys;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.OnlinePayFactory;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.ScanPayReporter;
import com.sankuai.erp.waiter.ng.checkoutnew.scan.entity.ErrorDesc;
import com.sankuai.erp.waiter.ng.checkoutnew.scan.entity.OnlinePayData;
import com.sankuai.erp.waiter.ng.checkoutnew.scan.entity.PayContext;
import com.sankuai.erp.waiter.ng.checkoutnew.scan.entity.PayException;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.net.ws.ConnectionLostExceptionHandler;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;
import com.sankuai.erp.waiter.utils.JsonUtils;
import com.sankuai.ng.commonutils.GsonUtils;
import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 扫码支付 ViewModel
 */
public class ScanPayViewModel extends BaseViewModel {

    /**
     * Event names the view listens for through dispatchEvent. Some events carry a payload:
     * errorDialog carries an ErrorDesc, payFailedDialog a PayContext and retryStatusDialog an
     * OnlinePayData, which the view passes back to queryPayResult.
     */
    public static final class DialogKeys extends ToastKeys {
        public static final String errorDialog = "error_dialog";
        public static final String retryStatusDialog = "retry_query_status_dialog";
        public static final String retryOverTimesDialog = "retry_query_over_times_dialog";
        public static final String gotoPosDialog = "goto_pos_dialog";
        public static final String payFailedDialog = "pay_failed_dialog";

        public static final String loadingDialogShow = "loading_dialog_show";
        public static final String loadingDialogDismiss = "loading_dialog_dismiss";

        public static final String payComplete = "pay_complete";
    }

    private static final String TAG = "ScanPayViewModel";

    /**
     * Shared between the IO-thread payment and query steps: requestOnlinePay sets it to 0 before
     * each SDK payment, and doQueryPayResult adds one before each status query.
     */
    public AtomicInteger retryCount;
    /**
     * Read only by getPayAmount; the payment chain uses receivableAmount instead.
     */
    public MutableLiveData<Long> payAmount;
    /**
     * Amount passed to payOnline as the charge, in the same unit as payAmount; it must be set and
     * greater than zero before scanPay or validation fails.
     */
    public MutableLiveData<Long> receivableAmount;
    public MutableLiveData<OrderTO> order;

    public ScanPayViewModel(@NonNull Application application) {
        super(application);
        retryCount = new AtomicInteger(0);
        payAmount = new MutableLiveData<>();
        receivableAmount = new MutableLiveData<>();
        order = new MutableLiveData<>();
    }

    /**
     * 条形码支付：获取流水号、预支付、发起支付，再处理支付结果
     *
     * @param payCode 支付码
     */
    public void scanPay(String payCode) {
        // Shown before the async chain starts; doAfterTerminate hides it whether the chain
        // completes or errors.
        dispatchEvent(NamedValue.of(DialogKeys.loadingDialogShow));

        // The callable runs the blocking SDK and network calls on an IO thread and always returns
        // true. Results reach the view only through dispatched events, so the success callback is
        // empty.
        rx.Observable.fromCallable(() -> doScanPay(payCode))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doAfterTerminate(this::hideScanPayLoading)
                .subscribe(SubscriberFactory.create((Boolean canPay) -> {
                }, ScanPayViewModel::onScanPayError));

        // 支付码属于支付凭证，不写入日志
        LoganLogger.info(TAG, String.format("支付码: %s", TextUtils.isEmpty(payCode) ? payCode : "******"));
    }

    /**
     * 支付
     *
     * @param payCode 支付码
     * @return 始终返回 true
     * @throws Exception
     */
    private Boolean doScanPay(String payCode) throws Exception {
        // Reads the LiveData values at call time on the IO thread, so the order and amount set
        // before scanPay are the ones charged.
        payOnline(order.getValue(), payCode, receivableAmount.getValue());
        return true;
    }

    private void hideScanPayLoading() {
        dispatchEvent(NamedValue.of(DialogKeys.loadingDialogDismiss));
    }

    /**
     * Most failure paths inside payOnline show a dialog and return normally, so this callback only
     * sees exceptions that escape those steps.
     */
    public static final void onScanPayError(Throwable throwable) {
        // In non-release builds it rethrows the error wrapped in a RuntimeException so the failure
        // is visible; in release builds it only logs.
        if (!AppHelper.isReleaseEnv()) {
            throw new RuntimeException(throwable);
        } else {
            LoganLogger.error(TAG, "扫码支付全流程失败！", throwable);
        }
    }

    /**
     * 再次查询订单支付结果
     *
     * @param onlinePayData 上一次支付的数据
     */
    public void queryPayResult(OnlinePayData onlinePayData) {
        // Same loading pattern as scanPay: shown here and hidden by doAfterTerminate once the
        // query chain ends.
        dispatchEvent(NamedValue.of(DialogKeys.loadingDialogShow));

        // The status query blocks, so it runs on the IO thread; its outcome is dispatched as
        // events by handlePayResult.
        rx.Observable.fromCallable(() -> doQueryPay(onlinePayData))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doAfterTerminate(this::hideQueryLoading)
                .subscribe(SubscriberFactory.create((Boolean aBoolean) -> {
                }, ScanPayViewModel::onQueryPayError));
    }

    private Boolean doQueryPay(OnlinePayData onlinePayData) throws Exception {
        doQueryPayResult(onlinePayData);
        return true;
    }

    private void hideQueryLoading() {
        dispatchEvent(NamedValue.of(DialogKeys.loadingDialogDismiss));
    }

    private static final void onQueryPayError(Throwable throwable) {
        if (!AppHelper.isReleaseEnv()) {
            throw new RuntimeException(throwable);
        } else {
            LoganLogger.error(TAG, "查询支付全流程失败！", throwable);
        }
    }

    private boolean isQueryOverTimes() {
        return false;
    }

    /**
     * 获取支付金额
     *
     * @return 支付金额，未设置时为 0
     */
    public long getPayAmount() {
        // Returns 0 when no value has been posted, so callers never unbox null.
        return payAmount.getValue() == null ? 0L : payAmount.getValue();
    }

    /**
     * 线上支付，调用支付 SDK
     * 1. 获取流水号
     * 2. 服务器预支付
     * 3. 调用在线支付
     * 4. 返回支付结果
     */
    @WorkerThread
    private void payOnline(OrderTO orderTO, String payCode, Long amount) {
        // A true return means a problem was found; the error dialog has already been dispatched,
        // so the step just stops.
        if (validatePayParams(orderTO, payCode, amount)) {
            // 交易参数错误
            return;
        }

        // 1. 获取流水号
        long tradeNo = createTradeNo(orderTO.order.orderId, amount);
        // createTradeNo returns -1 after dispatching its own error dialog, so no further steps
        // run.
        if (tradeNo <= 0) {
            return;
        }

        // 2. 服务器预支付
        OnlinePayResp prePayResp = requestPrePay(orderTO, tradeNo, amount);
        // A null response means requestPrePay has already shown a DISMISS_AND_FINISH dialog.
        if (prePayResp == null) {
            return;
        }

        // 3. 调用在线支付
        OnlinePaySdkParam payResult = requestOnlinePay(orderTO.order.orderId, payCode, tradeNo, amount);
        // A null SDK result leaves the chain without a dialog; only the log line in
        // requestOnlinePay records it.
        if (payResult == null) {
            return;
        }

        // 4. 返回支付结果
        handlePayResult(orderTO, prePayResp, payResult);
    }

    /**
     * 校验交易参数
     *
     * @return 参数错误时返回 true
     */
    private boolean validatePayParams(OrderTO orderTO, String payCode, Long amount) {
        // Checks run in this order: order, amount, then pay code. Only the first failed check
        // shows a dialog. An order or amount error closes the page, while a bad pay code uses a
        // plain ErrorDesc.
        if (orderTO == null || orderTO.order == null || TextUtils.isEmpty(orderTO.order.orderId)) {
            dispatchEvent(NamedValue.ofValue(DialogKeys.errorDialog,
                    ErrorDesc.withType("订单信息为空，支付失败", ErrorDesc.Type.DISMISS_AND_FINISH)));
            return true;
        }

        // For example, an amount of 0 gets the "less than zero" message too, because the test is
        // <= 0.
        if (amount <= 0) {
            dispatchEvent(NamedValue.ofValue(DialogKeys.errorDialog,
                    ErrorDesc.withType("应收金额小于零，支付失败", ErrorDesc.Type.DISMISS_AND_FINISH)));
            return true;
        }

        // A null or empty pay code fails here.
        if (TextUtils.isEmpty(payCode)) {
            dispatchEvent(NamedValue.ofValue(DialogKeys.errorDialog, ErrorDesc.of("支付码无效，支付失败")));
            return true;
        }

        return false;
    }

    /**
     * 获取流水号。如果请求报错、流水号不大于 0 都按照失败处理
     *
     * @return 交易流水号，-1 表示非法
     */
    @WorkerThread
    private long createTradeNo(String orderId, long amount) {
        // Start time measured by server time, so the reporter can record how long the step took.
        long startTime = ScanPayReporter.currentServerTime();

        // The SDK call blocks, which is why this method runs on the worker thread.
        OnlinePaySdkParam paramTrade = OnlinePayFactory.buildSdkParam(orderId, amount);
        OnlinePaySdkParam trade = OnlinePaySdkManager.getInstance().getPayTradeNo(paramTrade);
        String desc = JsonUtils.toJson(trade);

        LoganLogger.info(TAG, "OnlinePay getPayTradeNo: " + desc);
        LoganLogger.info(TAG, String.format("[支付-流水号] trade: %s, desc: %s",
                trade == null ? null : trade.getTradeNo(), desc));

        // 1. 获取流水号成功
        if (isTradeNoValid(trade)) {
            // Success counts only when a trade exists and its number is positive; a trade number
            // of 0 goes to the failure branch.
            ScanPayReporter.reportGetSerialNo(orderId, desc, startTime);
            return trade.getTradeNo();
        }

        // 2. 获取流水号失败
        PayException payException = buildPayException(trade, "网络异常，无法获取支付流水号");
        // The failure report and the dialog use the same message, taken from the SDK's fail reason
        // when one is present.
        ScanPayReporter.failGetSerialNo(orderId, desc, payException, startTime);

        dispatchEvent(NamedValue.ofValue(DialogKeys.errorDialog, ErrorDesc.of(payException.getErrorMsg())));
        // -1 marks failure for payOnline's "<= 0" check.
        return -1;
    }

    private PayException buildPayException(@Nullable OnlinePaySdkParam sdkParam, String errorReason) {
        // Default used when the SDK returned nothing, for example a null trade gives code -1 and
        // the fallback reason.
        PayException payException = new PayException(-1, errorReason);

        if (sdkParam != null) {
            int code = sdkParam.getErrorCode();
            // The SDK's reason is used only if its code is not -1 and the reason is non-empty.
            // Example: code 5 with an empty reason gives PayException(5, errorReason). Code -1
            // with a reason also gives errorReason, but keeps code -1.
            String msg = sdkParam.getErrorCode() != -1 && !TextUtils.isEmpty(sdkParam.getFailReason())
                    ? sdkParam.getFailReason()
                    : errorReason;
            payException = new PayException(code, msg);
        }

        return payException;
    }

    private boolean isTradeNoValid(@Nullable OnlinePaySdkParam trade) {
        // A null trade or a trade number of 0 or below is invalid.
        return trade != null && trade.getTradeNo() > 0;
    }

    /**
     * 请求服务端预支付。
     *
     * @return 成功后返回下单响应，失败返回 null
     */
    @WorkerThread
    private OnlinePayResp requestPrePay(@NonNull OrderTO orderTO, long tradeNo, long amount) {
        long startTime = ScanPayReporter.currentServerTime();

        OnlinePayTO onlinePayTO = OnlinePayFactory.buildOnlinePayTO(amount, tradeNo, orderTO);
        // toBlocking turns the request into a synchronous call on this worker thread, so its
        // result can be returned directly. The transformers convert server and connection errors
        // into exceptions, which the catch below handles.
        rx.observables.BlockingObservable observable = WaiterNetworkManager.getRoutedService(LsNgApiService.class)
                .preOnlinePay(onlinePayTO)
                .compose(RxErrorTransformer.defaultErrorTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .toBlocking();

        try {
            // first() waits for the first emitted response. Any error from the chain, including
            // one mapped by the transformers, is rethrown and caught below.
            OnlinePayResp prePayResp = (OnlinePayResp) observable.first();

            // 1. 预支付成功
            String desc = GsonUtils.toJson(prePayResp);
            ScanPayReporter.reportPrePay(orderTO.order.orderId, desc, startTime);

            LoganLogger.info(TAG, String.format("[支付-预支付] 成功 desc: %s", desc));
            return prePayResp;
        } catch (Exception e) {
            // 2. 预支付失败
            dispatchEvent(NamedValue.ofValue(DialogKeys.errorDialog,
                    ErrorDesc.withType(RxErrorTransformer.getErrorMessage(e, "预支付失败"), ErrorDesc.Type.DISMISS_AND_FINISH)));
            // The error dialog is dispatched before reporting, and it closes the page on dismiss.
            ScanPayReporter.failPrePay(orderTO.order.orderId, e, startTime);

            LoganLogger.error(TAG, String.format("[支付-预支付] 预支付失败, trade no: %s, order id: %s", tradeNo, orderTO.order.orderId), e);
        }

        // 预支付失败，弹出提示，以及模态对话框
        return null;
    }

    /**
     * 请求支付 SDK 进行支付
     *
     * @return 支付 SDK 返回的支付参数
     */
    @WorkerThread
    private OnlinePaySdkParam requestOnlinePay(String orderId, String payCode, long tradeNo, long amount) {
        // Each new SDK payment starts the query count at zero.
        resetRetryCount();
        // Records the start time for this payment; the reporter uses it later, since no start time
        // is passed to it.
        ScanPayReporter.recordStartTime();

        OnlinePaySdkParam onlinePayParam = OnlinePayFactory.buildSdkParamWithPayNo(orderId, payCode, amount, tradeNo);
        // Blocking SDK call; the returned object carries the status read by handlePayResult, or
        // null.
        onlinePayParam = OnlinePaySdkManager.getInstance().onlinePay(onlinePayParam);

        LoganLogger.info(TAG, String.format("[支付-在线支付] desc: %s", JsonUtils.toJson(onlinePayParam)));
        return onlinePayParam;
    }

    /**
     * 处理支付结果。FAILED、SUCCESS、PAYING 以外的状态视为非法
     */
    private void handlePayResult(@NonNull OrderTO orderTO, @NonNull OnlinePayResp prePayResp, @NonNull OnlinePaySdkParam payResult) {
        // The same description goes into each branch's report and log line.
        String desc = String.format("prepay: %s, pay: %s", GsonUtils.toJson(prePayResp), GsonUtils.toJson(payResult));

        // 支付失败（FAILED）
        if (payResult.getStatus() == ReturnBackEnum.FAILED.getType()) {
            // The fallback message is used when the SDK gives no usable fail reason; the
            // PayContext lets the failed-pay dialog show the message along with the order and
            // payment data.
            PayException payError = buildPayException(payResult, "支付失败");

            ScanPayReporter.failUpdatePay(orderTO.order.orderId, desc, payError);
            dispatchEvent(NamedValue.ofValue(DialogKeys.payFailedDialog,
                    PayContext.create(payError.getErrorMsg(), orderTO, prePayResp, payResult)));

            LoganLogger.error(TAG, String.format("[支付-结果] 支付失败 desc: %s", desc));
            return;
        }

        // 支付成功（SUCCESS）
        if (payResult.getStatus() == ReturnBackEnum.SUCCESS.getType()) {
            // Shows the success toast first; the server submission that follows shows its own
            // loading dialog.
            dispatchEvent(NamedValue.ofValue("toast_succeed", "支付成功"));
            // Called on the worker thread from the payment or query chain.
            submitOrderPay(orderTO, prePayResp, payResult);

            ScanPayReporter.reportUpdatePay(orderTO.order.orderId, desc);

            LoganLogger.info(TAG, String.format("[支付-结果] 支付成功 desc: %s", desc));
            return;
        }

        // 支付中（PAYING），提示继续查询支付状态
        if (payResult.getStatus() == ReturnBackEnum.PAYING.getType()) {
            // isQueryOverTimes returns false, so this branch dispatches the retry dialog, whose
            // OnlinePayData goes back into queryPayResult.
            if (isQueryOverTimes()) {
                dispatchEvent(NamedValue.of(DialogKeys.retryOverTimesDialog));
            } else {
                // Bundles the order, pre-pay response and SDK result that doQueryPayResult needs
                // for the next status query.
                dispatchEvent(NamedValue.ofValue(DialogKeys.retryStatusDialog, OnlinePayData.create(orderTO, prePayResp, payResult)));
            }

            LoganLogger.info(TAG, String.format("[支付-结果] 支付中 desc: %s, retry: %s", desc, retryCount.get()));
            ScanPayReporter.reportUpdatePay(orderTO.order.orderId, String.format("支付中: %s", desc));
            return;
        }

        // 其余状态视为非法
        LoganLogger.error(TAG, String.format("支付结果不合法: %s", GsonUtils.toJson(payResult)));
    }

    /**
     * 查询支付结果，并累加查询次数
     *
     * @param onlinePayData 上一次支付的数据
     */
    @WorkerThread
    private void doQueryPayResult(OnlinePayData onlinePayData) {
        // A null payload cannot be queried, so the user is sent to the POS and the page closes.
        if (onlinePayData == null) {
            dispatchEvent(NamedValue.ofValue(DialogKeys.errorDialog, ErrorDesc.withType("查询结果失败，请前往 POS 处理", ErrorDesc.Type.DISMISS_AND_FINISH)));
            return;
        }

        // Counted before the SDK call, so failed queries also count.
        incrementRetryCount();
        // Queries with the sdkParam of the earlier payment, not with a new trade.
        OnlinePaySdkParam queryResult = OnlinePaySdkManager.getInstance().getPayStatus(onlinePayData.sdkParam);
        if (queryResult == null) {
            LoganLogger.error(TAG, "[支付-查询] 查询支付状态返回为空");
            dispatchEvent(NamedValue.ofValue(DialogKeys.errorDialog, ErrorDesc.withType("查询结果失败，请前往 POS 处理", ErrorDesc.Type.DISMISS_AND_FINISH)));
            return;
        }
        // Feeds the query result through the same three-way handling as a first payment; PAYING
        // shows the retry dialog again.
        handlePayResult(onlinePayData.order, onlinePayData.payResp, queryResult);
    }

    /**
     * 调用服务端，提交扫码支付
     */
    public void submitOrderPay(@NonNull OrderTO orderTO, @NonNull OnlinePayResp prePayResp, @NonNull OnlinePaySdkParam payResult) {
        // Returns without showing any dialog when the network check fails.
        if (!LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }
        dispatchEvent(NamedValue.of(DialogKeys.loadingDialogShow));

        // Taken before the request is sent so that the deduct report measures the time from
        // submission.
        long timestamp = ServerTimeUtils.now();
        WaiterNetworkManager.getRoutedService(LsNgApiService.class)
                .payOnline(OnlinePayFactory.buildOnlinePayResult(orderTO, payResult, prePayResp))
                .compose(RxErrorTransformer.<OnlinePayResp>defaultErrorTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .doAfterTerminate(this::hideSubmitLoading)
                .subscribe((OnlinePayResp onlinePayResp) -> {
                    // Success tells the view the payment is complete (payComplete) and reports the
                    // deduction.
                    onSubmitPaySuccess(orderTO, timestamp, onlinePayResp);
                }, (Throwable e) -> {
                    // Any submit error, including ones mapped by the transformers, sends the user
                    // to the POS.
                    onSubmitPayFailed(orderTO, payResult, timestamp, e);
                });
    }

    private void hideSubmitLoading() {
        dispatchEvent(NamedValue.of(DialogKeys.loadingDialogDismiss));
    }

    private void onSubmitPaySuccess(OrderTO orderTO, long timestamp, OnlinePayResp onlinePayResp) {
        dispatchEvent(NamedValue.of(DialogKeys.payComplete));
        String desc = JsonUtils.toJson(onlinePayResp);
        ScanPayReporter.reportDeduct(orderTO.order.orderId, desc, timestamp);
    }

    private void onSubmitPayFailed(OrderTO orderTO, OnlinePaySdkParam payResult, long timestamp, Throwable throwable) {
        dispatchEvent(NamedValue.of(DialogKeys.gotoPosDialog));
        // Wraps the throwable's message with code -1, the same code used when no SDK error code is
        // available.
        PayException payException = new PayException(-1, throwable.getMessage());
        ScanPayReporter.failDeduct(orderTO.order.orderId, GsonUtils.toJson(payResult), payException, timestamp);
    }

    private void resetRetryCount() {
        // Only requestOnlinePay calls this, once per new SDK payment.
        retryCount.set(0);
    }

    private void incrementRetryCount() {
        retryCount.incrementAndGet();
    }
}
