/*
 * Runs the cash mark payment screen. createPayObservable wraps this presenter in a
 * CashMarkOnSubscribe, and each subscription calls showPayNumberInput, which opens an amount
 * popup. The popup then feeds the emitter either the submitted amount or a PayFlowCancelException
 * when it is dismissed without a submit. The other methods serve the contract's callbacks: a
 * delete confirmation for a recorded payment, a repeat-pay dialog that forwards its buttons to
 * caller listeners, hiding the loading indicator, and a toast on an unsuccessful result.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.bean.CashPayInputParams;
import com.sankuai.ng.checkout.helper.PayInputParamsFactory;
import com.sankuai.ng.checkout.helper.PriceRounding;
import com.sankuai.ng.checkout.mobile.config.PayReduceConfig;
import com.sankuai.ng.checkout.mobile.dialog.RepeatPayDialog;
import com.sankuai.ng.checkout.mobile.pay.base.BasePayView;
import com.sankuai.ng.checkout.mobile.pay.cash.BasePayNumberInputPopupWindowFragment;
import com.sankuai.ng.checkout.mobile.pay.rx.PayRxUtils;
import com.sankuai.ng.checkout.mobile.util.OrderPayHelper;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.checkout.service.common.exception.pay.PayFlowCancelException;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.DismissListener;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

/**
 * 现金支付,mark交易视图类
 */
public class CashMarkPayPresenter extends BasePayView<OfflinePayPresenter> implements MarkPayContract.MarkPayActions {

    public CashMarkPayPresenter(FragmentActivity activity2, PaymentConfig payConfig) {
        super(activity2, payConfig);
    }

    /**
     * Observable.create defers the popup until subscription time, and every subscriber gets its
     * own popup and emitter, so one pay attempt should subscribe only once.
     */
    @Override
    public Observable<Long> createPayObservable(Order order) {
        return Observable.create(new CashMarkOnSubscribe(this));
    }

    void showPayNumberInput(final ObservableEmitter<Long> emitter) throws Exception {
        final CashPayInputParams inputParams = PayInputParamsFactory.createCashPayParams();
        final BasePayNumberInputPopupWindowFragment fragment = new BasePayNumberInputPopupWindowFragment();
        // The receivable price fills both of the first two price slots and defaultPrice pre-fills
        // the input. Rounding options are built from receivablePrice * 0.01f with an empty second
        // argument, so 12345 is passed as 123.45f. showAutoOddment and the oddment set below come
        // from the same inputParams.
        final PayReduceConfig.CashPayConfig payReduceConfig = new PayReduceConfig.CashPayConfig(getActivity2(),
                inputParams.receivablePrice,
                inputParams.receivablePrice,
                inputParams.defaultPrice,
                PriceRounding.getRoundingOptions(inputParams.receivablePrice * 0.01f, ""),
                false,
                inputParams.showAutoOddment);

        //抹零
        payReduceConfig.setOddment(inputParams.autoOddment);
        // Until onPaySubmit replaces this listener, any dismissal is treated as a user cancel and
        // ends the flow with PayFlowCancelException, so backing out of the popup reaches the
        // subscriber as a cancellation.
        fragment.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PayFlowCancelException cancelException = new PayFlowCancelException("用户取消支付");
                PayRxUtils.emitResult(emitter, cancelException);
            }
        });
        fragment.setTheme(payReduceConfig);
        fragment.setCallback(new BasePayNumberInputPopupWindowFragment.PayCallback() {
            // Live edits to the price are ignored; only the value handed to onPaySubmit reaches
            // the emitter.
            @Override
            public void onPayPriceChange(long payPrice, String payRemark) {

            }

            @Override
            public void onPaySubmit(long payPrice, String payRemark) {
                // The cancel listener is swapped for a no-op before emitting, so a dismissal after
                // a submit does not also send a cancel exception after the amount.
                fragment.setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
                PayRxUtils.emitResult(emitter, payPrice);
            }
        });
        fragment.setCloseable(false);
        fragment.show(getActivity2().getSupportFragmentManager());
    }

    /**
     * The message combines the payment's display title with its remaining amount, and a CHANGE
     * payment gets a leading minus, so "5.00" shows as "-5.00". The text goes in the message slot
     * with a null title, and consumer receives the user's answer from showWarningDialog.
     */
    @Override
    public void showRefundConfirm(OrderPayBean orderPay, Consumer<Boolean> consumer) {
        OrderPay payInfo = orderPay.orderPay;
        String amount = orderPay.getRemainedPayAmountStr();
        if (payInfo.getType() == OrderPayTypeEnum.CHANGE) {
            amount = "-" + amount;
        }

        String title = ResourceUtils.getString(R.string.nw_checkout_delete_confirm_title,
                OrderPayHelper.getPayTitle(payInfo), amount);

        String okBtn = ResourceUtils.getString(R.string.nw_checkout_delete_confirm);

        showWarningDialog(null, title,
                ResourceUtils.getString(R.string.nw_cancel),
                okBtn, consumer, false);
    }

    /**
     * The order number goes into the left text. Both buttons pass the clicked view to the caller's
     * listeners; either listener may be null, and then that click is not forwarded.
     */
    @Override
    public void forceConfirm(String msg, String title, String orderNo, final View.OnClickListener confirm,
                             final View.OnClickListener cancelListener, DismissListener config) {
        final RepeatPayDialog repeatPayDialog = new RepeatPayDialog(getActivity2());
        repeatPayDialog.setLeftText(orderNo);
        repeatPayDialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (confirm != null) {
                    confirm.onClick(v);
                }
            }
        });
        repeatPayDialog.setCancelListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
        repeatPayDialog.setMessage(msg);
        repeatPayDialog.setTitleText(title);
        repeatPayDialog.setDismissListener(config);
        repeatPayDialog.setCanceledOnTouchOutside(false);
        repeatPayDialog.show();
    }

    @Override
    public void dismissPayLoading() {
        hideLoading();
    }

    /**
     * Only an unsuccessful result is surfaced, as a toast; onRefundResult below handles refunds
     * the same way.
     */
    @Override
    public void onPayResult(PayResult result) {
        if (!result.getSuccess()) {
            ToastUtils.showToast("支付失败");
        }
    }

    @Override
    public void onRefundResult(PayResult result) {
        if (!result.getSuccess()) {
            ToastUtils.showToast("退款失败");
        }
    }

}
