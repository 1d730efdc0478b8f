/*
 * Runs an offline, record-only payment and its revocation against the order held by
 * BasePayPresenter. startPay turns each amount the view emits into an OrderPay, sends it through
 * payService.requestPay wrapped by RepeatPayHelper, shows loading until the stream ends and logs
 * either outcome. createPayFlow instead asks the view to confirm a revocation, requests a refund
 * and, when the refund succeeds, restarts pay through payContext. The small classes in this
 * package only forward RxJava callbacks into the presenter's package-private methods, so every
 * view and log call stays in this class.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import com.sankuai.ng.checkout.helper.CheckoutStatistics;
import com.sankuai.ng.checkout.mobile.pay.base.BasePayPresenter;
import com.sankuai.ng.checkout.mobile.pay.base.RepeatPayHelper;
import com.sankuai.ng.checkout.mobile.pay.helper.OrderPayFactory;
import com.sankuai.ng.checkout.mobile.pay.rx.PayRxUtils;
import com.sankuai.ng.checkout.mobile.util.PayLogger;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.checkout.service.common.exception.PayUnSupportPayTypeException;
import com.sankuai.ng.checkout.service.common.exception.cancel.PayCancelFlowCancelException;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayReq;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

/**
 * Bound to a MarkPayContract.MarkPayActions view, which supplies both the amount stream for
 * startPay and the confirmation dialog for the revoke flow.
 */
public class OfflinePayPresenter extends BasePayPresenter<MarkPayContract.MarkPayActions> {

    public OfflinePayPresenter(MarkPayContract.MarkPayActions view, PaymentConfig payConfig) {
        super(view, payConfig);
    }

    @Override
    public Observable<PayResult> startPay() {
        // Reports statistics keys chosen by the configured sequence; only the first matching
        // branch reports, a config matching none reports nothing, and the pay flow after it is the
        // same in every case.
        if (getPayConfig().getSequence() == PayTypeEnum.WEIXIN_CHARGE.getTypeId()) {
            CheckoutStatistics.getInstance().reportEvent("b_eco_vzz454ws_mv");
            CheckoutStatistics.getInstance().reportBid("b_eco_vzz454ws_mc");
        } else if (getPayConfig().getSequence() == PayTypeEnum.ALIPAY_CHARGE.getTypeId()) {
            CheckoutStatistics.getInstance().reportEvent("b_eco_dkzx1asb_mv");
            CheckoutStatistics.getInstance().reportBid("b_eco_dkzx1asb_mc");
        } else if (PayHelper.isCashierConfig(getPayConfig())) {
            CheckoutStatistics.getInstance().reportBid("b_eco_gv5uprzl_mc");
        }
        // flatMap starts a separate pay flow for every amount the view emits, so two emissions
        // send two pay requests.
        return getView().createPayObservable(getOrder()).flatMap(new PayAmountMapper(this));
    }

    @Override
    public Observable<Boolean> queryPayResult(OrderPayBean bean) {
        // Fails at once instead of polling, so a caller asking for a result gets an error whose
        // message says this pay type needs no query and only the order needs refreshing.
        return Observable.error(new PayUnSupportPayTypeException("记账支付无需查询支付结果，刷新订单即可"));
    }

    @Override
    public Observable<PayResult> createPayFlow(OrderPayBean bean) {
        // Nothing runs until subscription; OfflinePayOnSubscribe then calls submitOfflinePay with
        // that subscriber's emitter, so each subscription opens its own confirmation dialog.
        return Observable.create(new OfflinePayOnSubscribe(this, bean));
    }

    /**
     * The emitter travels inside CancelResultConsumer, so the dialog's answer alone decides
     * whether this stream fails or goes on to the refund.
     */
    void submitOfflinePay(OrderPayBean bean, ObservableEmitter<PayResult> emitter) throws Exception {
        getView().showRefundConfirm(bean, new CancelResultConsumer(this, emitter, bean));
    }

    void handleCancelResult(ObservableEmitter<PayResult> emitter, OrderPayBean bean, Boolean confirmed) throws Exception {
        // A declined confirmation ends the stream with PayCancelFlowCancelException and sends no
        // refund request.
        if (!confirmed) {
            PayRxUtils.emitError(emitter,
                    new PayCancelFlowCancelException("用户取消撤销", false, true));
        } else {
            getView().showError("撤销中...");
            // Taken before the refund request, so the duration later given to
            // PayLogger.formatDuration covers the refund and the restarted pay together.
            long startMillis = com.meituan.android.time.ServerClock.currentTimeMillis();
            // Refund and re-pay are chained: only a true refund result goes on to
            // payContext.startPay, while false becomes an ApiException with a retry message that
            // reaches the observer's onError.
            payService.requestRefund(bean.orderPay)
                    .flatMap(new Function<Boolean, ObservableSource<? extends Boolean>>() {
                        @Override
                        public ObservableSource<? extends Boolean> apply(Boolean isRefunded) throws Exception {
                            if (isRefunded) {
                                return payContext.startPay();
                            }
                            throw ApiException.builder().errorMsg("退款失败，请重试");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(Boolean isSuccess) {
                            // Any value from the restarted pay ends in handleSuccess; the Boolean
                            // is passed on but not read there.
                            handleSuccess(isSuccess);
                        }

                        @Override
                        public void onApiError(ApiException e) {
                            // Loading is hidden before the error is forwarded, then the failure is
                            // logged with an accounting request built from the pay being revoked.
                            getView().hideLoading();
                            PayRxUtils.emitError(emitter, e);
                            PayLogger.reportError("撤销离线支付", payContext.getOrderId(), JsonUtils.toJson(buildAccountingRequestForPay(bean.orderPay)), PayLogger.formatDuration(startMillis), e);
                        }

                        public void handleSuccess(Boolean isSuccess) {
                            getView().hideLoading();
                            // The emitted amount is the one stored on the revoked OrderPay, not
                            // anything returned by the restarted pay.
                            PayRxUtils.emitResult(emitter, new PayResult(bean.orderPay.getPayed()));
                            PayLogger.reportSuccess("撤销离线支付", payContext.getOrderId(), JsonUtils.toJson(buildAccountingRequestForPay(bean.orderPay)), "", PayLogger.formatDuration(startMillis), 0);
                        }
                    });
        }
    }

    /**
     * Wraps one converted OrderPay with the current order's id and version; in this class it only
     * serves as the JSON payload for the pay logs.
     */
    private AccountingPayReq buildAccountingRequest(OrderPay tempOrderPay) {
        AccountingPayReq accountingPayReq = new AccountingPayReq();
        accountingPayReq.orderId = getOrder().getOrderId();
        accountingPayReq.orderVersion = getOrder().getOrderVersion();
        accountingPayReq.orderPays = new ArrayList<>();
        accountingPayReq.orderPays.add((com.sankuai.sjst.rms.ls.order.bo.OrderPay) OrderConverter.payConverter().to(tempOrderPay));
        return accountingPayReq;
    }

    /**
     * Reuses the order's existing pay of the configured sequence when there is one and overwrites
     * its paid amount; for example, an existing pay of 3000 with an amount of 5000 becomes 5000,
     * not 8000.
     */
    protected Observable<PayResult> createPayForAmount(long amount) {
        PaymentConfig payConfig = getPayConfig();
        OrderPay orderPay = OrderPayFactory.findOrderPay(getOrder(), payConfig.getSequence());
        if (orderPay == null) {
            // no pay of this type on the order yet: create one, marked by id -1
            orderPay = OrderPayFactory.createOrderPay(payConfig, amount, null);
            // This -1 id is what createPayObservable checks to pass true as requestPay's second
            // argument.
            orderPay.setId(-1L);
        } else {
            orderPay.setPayed(amount);
        }
        return startPayment(orderPay);
    }

    protected Observable<PayResult> startPayment(OrderPay orderPay) {
        // Deferred: the request is sent only on subscription, through OrderPayOnSubscribe into
        // subscribePayment.
        return Observable.create(new OrderPayOnSubscribe(this, orderPay));
    }

    void subscribePayment(OrderPay orderPay, ObservableEmitter<PayResult> emitter) throws Exception {
        // Bridges the inner Boolean stream onto the outer PayResult emitter; success and failure
        // each go to a consumer holding that emitter.
        runOfflinePay(orderPay).subscribe(
                new CompleteSuccessConsumer(emitter, orderPay),
                new CompleteErrorConsumer(emitter));
    }

    static void onOfflinePaySuccess(ObservableEmitter<PayResult> emitter, OrderPay orderPay, Boolean aBoolean) throws Exception {
        // The result carries the OrderPay's paid amount and never reads the Boolean, so a pay set
        // to 5000 emits 5000.
        PayRxUtils.emitResult(emitter, new PayResult(orderPay.getPayed()));
        emitter.onComplete();
    }

    static void onOfflinePayError(ObservableEmitter<PayResult> emitter, Throwable throwable) throws Exception {
        PayRxUtils.emitError(emitter, throwable);
        emitter.onComplete();
    }

    protected Observable<Boolean> runOfflinePay(final OrderPay orderPay) {
        // Loading is shown when the chain is assembled, before anyone subscribes, and
        // HideLoadingAction hides it after the stream ends by either success or error.
        getView().showLoading();
        long startTime = com.meituan.android.time.ServerClock.currentTimeMillis();
        return dispatchPay(orderPay)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new HideLoadingAction(this))
                .doOnNext(new LogSuccessConsumer(this, orderPay, startTime))
                .doOnError(new LogErrorConsumer(this, orderPay, startTime));
    }

    /**
     * Package-private and final so HideLoadingAction can call it from outside the class.
     */
    final void hideLoading() throws Exception {
        getView().hideLoading();
    }

    void logPaySuccess(OrderPay orderPay, long startTime, Boolean aBoolean) throws Exception {
        // The log tag joins a fixed prefix with the config's legacy code, and the payload is the
        // accounting request built from the pay that was sent.
        PayLogger.reportSuccess("离线支付-" + getPayConfig().getLegacyCode(), getOrder().getOrderId(), JsonUtils.toJson(buildAccountingRequest(orderPay)), "", PayLogger.formatDuration(startTime), 0);
    }

    void logPayError(OrderPay orderPay, long startTime, Throwable throwable) throws Exception {
        PayLogger.reportError("离线支付-" + getPayConfig().getLegacyCode(), getOrder().getOrderId(), JsonUtils.toJson(buildAccountingRequest(orderPay)), PayLogger.formatDuration(startTime), throwable);
    }

    private AccountingPayReq buildAccountingRequestForPay(OrderPay tempOrderPay) {
        AccountingPayReq accountingPayReq = new AccountingPayReq();
        accountingPayReq.orderId = getOrder().getOrderId();
        accountingPayReq.orderVersion = getOrder().getOrderVersion();
        accountingPayReq.orderPays = new ArrayList<>();
        accountingPayReq.orderPays.add((com.sankuai.sjst.rms.ls.order.bo.OrderPay) OrderConverter.payConverter().to(tempOrderPay));
        return accountingPayReq;
    }

    Observable createPayObservable(OrderPay orderPay, int transType) {
        // The second argument is true exactly when the id is the -1 set by createPayForAmount for
        // a newly created pay; transType comes from the caller of PayTypeFunction.load.
        return payService.requestPay(orderPay, orderPay.getId() == -1L, transType);
    }

    private Observable<Boolean> dispatchPay(OrderPay orderPay) {
        // Wraps the request in RepeatPayHelper.executeWithTry, which gets the view and a
        // PayTypeFunction through which it reaches createPayObservable with a transType.
        return RepeatPayHelper.executeWithTry(new PayTypeFunction(this, orderPay), getView());
    }

}
