/*
 * Runs the cash mark payment. Subscribing to the pay observable opens the cash keypad dialog. The
 * user's confirm or cancel becomes the observable's value or error. The receivable amount, preset
 * input and rounding note come from PayInputParamsFactory each time the dialog opens.
 */
package com.sankuai.ng.checkout.pad.pay.mark;

import android.support.v4.app.FragmentActivity;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.bean.CashPayInputParams;
import com.sankuai.ng.checkout.helper.PayInputParamsFactory;
import com.sankuai.ng.checkout.mobile.pay.mark.CashMarkPayPresenter;
import com.sankuai.ng.checkout.mobile.pay.rx.PayRxUtils;
import com.sankuai.ng.checkout.pad.pay.cash.CashierPayCalculateDialogFragment;
import com.sankuai.ng.checkout.pad.pay.cash.PayCalculateDialogFragment;
import com.sankuai.ng.checkout.service.common.exception.pay.PayFlowCancelException;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * 现金标记支付的支付流程
 * 需求：
 * 1. 显示通用金额输入对话框
 * 2. 用户输入正确的金额，支持预设金额的快捷按钮
 */
public class CashPayMarkFlow extends CashMarkPayPresenter {

    public CashPayMarkFlow(FragmentActivity activity, PaymentConfig paymentConfig) {
        super(activity, paymentConfig);
    }

    @Override
    public Observable<Long> createPayObservable(Order order) {
        // Nothing is shown until subscription. Each subscription opens its own dialog through
        // CashPayOnSubscribe.
        return Observable.create(new CashPayOnSubscribe(this));
    }

    void showPayNumberInput(final ObservableEmitter<Long> emitter) throws Exception {
        CashPayInputParams inputParams = PayInputParamsFactory.createCashPayParams();

        // The receivable amount is also passed as the total, so the detail line shows the amount
        // due as the total.
        CashierPayCalculateDialogFragment dialogFragment = CashierPayCalculateDialogFragment.newInstance(
                ResourceUtils.getString(R.string.nw_pad_checkout_pay_title_cash),
                inputParams.receivablePrice,
                inputParams.defaultPrice,
                inputParams.receivablePrice
        );
        // Must be set before showNow, since the detail text is built when the view is created.
        dialogFragment.setOddmentAmount(inputParams.autoOddment);
        dialogFragment.setShowAutoOddment(inputParams.showAutoOddment);
        dialogFragment.setCallback(new PayCalculateDialogFragment.PayCallback() {
            @Override
            public void onAmountChanged(long amount) {
            }

            @Override
            public void onConfirm(long amount) {
                // Confirm emits the entered amount, in cents, to the subscriber.
                PayRxUtils.emitValue(emitter, Long.valueOf(amount));
            }

            @Override
            public void onCancel() {
                // Cancel ends the stream with PayFlowCancelException, so downstream code can tell
                // a user cancel from other errors.
                PayFlowCancelException e = new PayFlowCancelException("用户取消支付");
                PayRxUtils.emitError(emitter, e);
            }
        });
        // The callback's onAmountChanged does nothing here, so this call has no visible effect. It
        // is valid before the view exists because it does not use the binding.
        dialogFragment.notifyAmountChanged();
        dialogFragment.setCloseable(false);
        // showNow adds the dialog synchronously, so its view is created before this method
        // returns.
        dialogFragment.showNow(getActivity2().getSupportFragmentManager(), CashierPayCalculateDialogFragment.TAG);
    }
}
