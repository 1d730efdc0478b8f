/*
 * Records the payment, discount and fee of a manually entered order in a single request.
 * getInputParams prefills the form from the current order; startPay maps each bean the view emits
 * into startManualPayment, which builds an optional OrderPay and an optional OrderDiscount and
 * sends them with the fee through payService.requestManualPay. Loading is shown until that stream
 * ends, and either outcome is logged. The small classes in this package only forward RxJava
 * callbacks back into this presenter.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import com.sankuai.ng.checkout.bean.ManualRecordInputParams;
import com.sankuai.ng.checkout.mobile.bean.ManualRecordPayBean;
import com.sankuai.ng.checkout.mobile.pay.base.BasePayPresenter;
import com.sankuai.ng.checkout.mobile.pay.rx.PayRxUtils;
import com.sankuai.ng.checkout.mobile.util.PayLogger;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.consants.enums.ManualOrderTypeEnum;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayReq;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class ManualRecordPresenter extends BasePayPresenter<ManualRecordContract.ManualPayBeanSource> implements ManualRecordContract.InputParamsProvider {
    @Override
    public ManualRecordInputParams getInputParams() {
        ManualRecordInputParams manualRecordInputParams = new ManualRecordInputParams();
        Order order = this.payContext.getOrder();
        // With no order or no order base, the params are returned with every field left at its
        // default.
        if (order != null && order.getBase() != null) {
            manualRecordInputParams.fee = order.getBase().getPlatformServiceFee();
            // Only the first discount's amount is used: discounts of 300 and 200 prefill 300, not
            // 500, and an empty list gives 0.
            if (CollectionUtils2.isEmpty(order.getDiscounts())) {
                manualRecordInputParams.discountMoney = 0L;
            } else {
                OrderDiscount orderDiscount = order.getDiscounts().get(0);
                manualRecordInputParams.discountMoney = orderDiscount.getDiscountAmount();
            }
            manualRecordInputParams.receivableMoney = order.getBase().getAmount();
            // The title follows the order's manual order type; two specific types get fixed
            // titles, and any other value, null included, falls back to the generic one.
            if (order.getBase().getManualOrderTypeEnum() == ManualOrderTypeEnum.WQ_ELM) {
                manualRecordInputParams.title = "饿了么外卖";
            } else if (order.getBase().getManualOrderTypeEnum() == ManualOrderTypeEnum.WQ_MT) {
                manualRecordInputParams.title = "美团外卖";
            } else {
                manualRecordInputParams.title = "外卖";
            }
        }
        return manualRecordInputParams;
    }

    @Override
    public Observable<PayResult> startPay() {
        // Each bean the view emits starts its own manual pay through ManualRecordMapper.
        return getView().getManualPayBeanResult().flatMap(new ManualRecordMapper(this));
    }

    @Override
    public Observable<Boolean> queryPayResult(OrderPayBean orderPayBean) {
        return null;
    }

    @Override
    public Observable<PayResult> createPayFlow(OrderPayBean orderPayBean) {
        return null;
    }

    /**
     * Wraps one converted OrderPay with the current order's id and version; here it only serves as
     * the JSON payload for the logs.
     */
    private AccountingPayReq buildAccountingRequest(OrderPay orderPay) {
        AccountingPayReq accountingPayReq = new AccountingPayReq();
        accountingPayReq.orderId = getOrder().getOrderId();
        accountingPayReq.orderVersion = getOrder().getOrderVersion();
        accountingPayReq.orderPays = new ArrayList<>();
        accountingPayReq.orderPays.add(OrderConverter.getInstance().to(orderPay));
        return accountingPayReq;
    }

    protected Observable<PayResult> startManualPayment(ManualRecordPayBean manualRecordPayBean) {
        OrderDiscount orderDiscount = null;
        PaymentConfig payConfig = getPayConfig();
        OrderPay orderPay = new OrderPay();
        long receivableMoney = manualRecordPayBean.getReceivableMoney();
        // a negative receivable amount records no pay
        if (receivableMoney < 0) {
            orderPay = null;
        } else {
            // Zero or more becomes a pay of the configured sequence for exactly the receivable
            // amount, so 0 still records a pay of 0.
            orderPay.setPayType(payConfig.getSequence());
            orderPay.setPayed(manualRecordPayBean.getReceivableMoney());
        }
        OrderDiscount newDiscount = new OrderDiscount();
        // A discount is sent only when strictly positive; 0 or a negative value leaves
        // orderDiscount null, while the fee always passes through unchanged.
        if (manualRecordPayBean.getDiscountMoney() > 0) {
            newDiscount.setDiscountAmount(manualRecordPayBean.getDiscountMoney());
            orderDiscount = newDiscount;
        }
        return createPaymentFlow(orderPay, orderDiscount, manualRecordPayBean.getFeeMoney());
    }

    protected Observable<PayResult> createPaymentFlow(OrderPay orderPay, OrderDiscount orderDiscount, long feeMoney) {
        // Deferred until subscription; ManualPayOnSubscribe then calls subscribeManualPayment with
        // the captured pay, discount and fee.
        return Observable.create(new ManualPayOnSubscribe(this, orderPay, orderDiscount, feeMoney));
    }

    final void subscribeManualPayment(OrderPay orderPay, OrderDiscount orderDiscount, long feeMoney, ObservableEmitter<PayResult> observableEmitter) throws Exception {
        // Both outcomes of the inner Boolean stream go to consumers that hold the outer emitter,
        // which links the request's result to the PayResult stream.
        runManualPay(orderPay, orderDiscount, feeMoney).subscribe(new OrderPayConfirmConsumer(observableEmitter, orderPay), new PayErrorConsumer(observableEmitter));
    }

    static void onManualPaySuccess(final ObservableEmitter<PayResult> observableEmitter, OrderPay orderPay, Boolean bool) throws Exception {
        // The result amount comes from the pay that was sent; the Boolean reply is not read.
        PayRxUtils.emitResult(observableEmitter, new PayResult(Long.valueOf(orderPay == null ? 0L : orderPay.getPayed())));
        observableEmitter.onComplete();
    }

    static void onManualPayError(final ObservableEmitter<PayResult> observableEmitter, Throwable th) throws Exception {
        PayRxUtils.emitError(observableEmitter, th);
        observableEmitter.onComplete();
    }

    protected Observable<Boolean> runManualPay(final OrderPay orderPay, OrderDiscount orderDiscount, long feeMoney) {
        // Loading is shown when the chain is assembled, before subscription, and
        // ManualHideLoadingAction hides it after the stream ends on either path.
        getView().showLoading();
        final long startTime = com.meituan.android.time.d.a();
        // observeOn comes before the side effects so that hiding loading and both log steps run on
        // the Android main thread.
        return dispatchManualPay(orderPay, orderDiscount, feeMoney).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new ManualHideLoadingAction(this))
                .doOnNext(new ManualLogSuccessConsumer(this, orderPay, startTime))
                .doOnError(new ManualLogErrorConsumer(this, orderPay, startTime));
    }

    /**
     * Package-private and final so ManualHideLoadingAction can call it.
     */
    final void hideLoading() throws Exception {
        getView().hideLoading();
    }

    void logManualPaySuccess(OrderPay orderPay, long startTime, Boolean bool) throws Exception {
        // The log tag is a fixed prefix plus the config's legacy code; the payload is built from
        // the pay alone, so the discount and fee do not appear in it.
        PayLogger.reportSuccess("手动录单外卖支付-" + getPayConfig().getLegacyCode(), getOrder().getOrderId(), JsonUtils.toJson(buildAccountingRequest(orderPay)), "", PayLogger.formatDuration(startTime), 0);
    }

    void logManualPayError(OrderPay orderPay, long startTime, Throwable th) throws Exception {
        PayLogger.reportError("手动录单外卖支付-" + getPayConfig().getLegacyCode(), getOrder().getOrderId(), JsonUtils.toJson(buildAccountingRequest(orderPay)), PayLogger.formatDuration(startTime), th);
    }

    private Observable<Boolean> dispatchManualPay(OrderPay orderPay, OrderDiscount orderDiscount, long feeMoney) {
        // Pay, discount and fee go out together in one request; startManualPayment may leave the
        // pay or the discount null.
        return this.payService.requestManualPay(orderPay, orderDiscount, feeMoney);
    }

    public ManualRecordPresenter(ManualRecordContract.ManualPayBeanSource manualPayBeanSource, PaymentConfig paymentConfig) {
        super(manualPayBeanSource, paymentConfig);
    }
}
