/*
 * Wraps scan payment and refund in RxJava Observables that open a dialog only when they are
 * subscribed. pay builds an Observable whose ScanDialogOnSubscribe calls showScanDialog with the
 * emitter, and the dialog's PadBScanCCallback then emits a PayResult or an error. cancel checks
 * the bean, computes the refundable total and builds a second Observable. That Observable runs
 * RefundOnSubscribe, showRefundDialog and RefundReasonCallback in turn and ends in
 * notifyCancelResult. Each subscription shows a new dialog, so subscribing twice opens two.
 */
package com.sankuai.ng.checkout.pad.pay.scan;

import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.checkout.mobile.bean.CancelData;
import com.sankuai.ng.checkout.mobile.pay.base.BasePayView;
import com.sankuai.ng.checkout.mobile.pay.rx.PayRxUtils;
import com.sankuai.ng.checkout.mobile.pay.scan.OnlineScanPayContract;
import com.sankuai.ng.checkout.mobile.pay.scan.OnlineScanPayPresenter;
import com.sankuai.ng.checkout.mobile.pay.scan.view.RefundReasonDialogFragment;
import com.sankuai.ng.checkout.mobile.util.OrderPayHelper;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.checkout.service.common.exception.PayCodeException;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class PadScanPresenter extends BasePayView<OnlineScanPayPresenter> implements OnlineScanPayContract.IView {
    public PadScanPresenter(FragmentActivity activity, PaymentConfig paymentConfig) {
        super(activity, paymentConfig);
    }

    @Override
    public Observable<PayResult> pay(Order order) {
        // Uses the order's unpaid amount as the money to collect.
        return pay(order, DealOperations.getPayOperation().getPayAmount());
    }

    /**
     * 扫码一定是这个方法
     */
    @Override
    public Observable<PayResult> pay(Order order, long payMoney) {
        // Observable.create defers the work, so no dialog appears until a subscriber arrives.
        return Observable.create(new ScanDialogOnSubscribe(this, payMoney));
    }

    /**
     * 被订阅后的弹窗显示执行方法，被{@link ScanDialogOnSubscribe#subscribe(ObservableEmitter)}调用
     */
    void showScanDialog(final long amount, final ObservableEmitter<PayResult> emitter) throws Exception {
        PadBScanCDialogFragment.showWithCloseListener(getActivity2().getSupportFragmentManager(), amount, getPayConfig(), new PadBScanCCallback() {
            @Override
            public void onSuccess() {
                // Emits a single PayResult carrying the requested amount, then completes the
                // stream.
                emitter.onNext(new PayResult(true, amount));
                emitter.onComplete();
            }

            @Override
            public void onError(Throwable throwable) {
                // In RxJava 2 onError already ends the stream, so the following onComplete has no
                // effect. A stream already disposed gets no error.
                if (!emitter.isDisposed()) {
                    emitter.onError(throwable);
                }
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<CancelData> cancel(OrderPayBean payBean) {
        Observable<CancelData> ret;
        // A null bean or a null orderPay gives an error Observable instead of opening a dialog.
        if (payBean == null || payBean.orderPay == null) {
            ret = Observable.error(new PayCodeException("代码NPE异常"));
        } else {
            // The refund limit comes from the pay record and its related refunds. It is computed
            // now, when cancel is called.
            long totalRefundable = OrderPayHelper.calculateRemainingPayed(payBean.orderPay, payBean.relatedRefundsPays);
            ret = Observable.create(new RefundOnSubscribe(this, payBean, totalRefundable));
        }
        return ret;
    }

    void showRefundDialog(final OrderPayBean payBean, long totalRefundable, final ObservableEmitter<CancelData> emitter) throws Exception {
        RefundReasonDialogFragment.showRefundDialog(getActivity2(), payBean.orderPay, totalRefundable,
                new RefundReasonCallback(emitter), false);
    }

    /**
     * Static so that RefundReasonCallback can reach it with only the emitter. It logs the data,
     * then emits it through PayRxUtils.
     */
    static void notifyCancelResult(final ObservableEmitter<CancelData> emitter, CancelData data) {
        Logger2.info("PAY_VIEW", "reason:{}", data);
        PayRxUtils.emit(emitter, data);
    }
}
