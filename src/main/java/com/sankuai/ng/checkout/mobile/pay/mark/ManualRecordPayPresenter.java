/*
 * Supplies the amounts for a manual record payment. fetchManualPayBean wraps a
 * ManualRecordOnSubscribe, so each subscription calls showManualRecordInput. That method opens an
 * input dialog seeded with the presenter's input params and emits a ManualRecordPayBean once the
 * user confirms.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.checkout.mobile.ManualRecordPayNumberInputDialog;
import com.sankuai.ng.checkout.mobile.bean.ManualRecordPayBean;
import com.sankuai.ng.checkout.mobile.pay.base.BasePayView;
import com.sankuai.ng.checkout.mobile.pay.rx.PayRxUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * manual record交易视图类
 */
public class ManualRecordPayPresenter extends BasePayView<ManualRecordPresenter> implements ManualRecordContract.ManualPayBeanSource {

    public ManualRecordPayPresenter(FragmentActivity activity, PaymentConfig paymentConfig) {
        super(activity, paymentConfig);
    }

    @Override
    public Observable<ManualRecordPayBean> getManualPayBeanResult() {
        return fetchManualPayBean();
    }

    public Observable<ManualRecordPayBean> fetchManualPayBean() {
        return Observable.create(new ManualRecordOnSubscribe(this));
    }

    /**
     * The listener delivers the change before the must-pay amount, but the bean constructor takes
     * payAmount, mustPayAmount and then the change. The bean is emitted before the dialog is
     * dismissed. Only a confirm sends a value into the emitter.
     */
    void showManualRecordInput(ObservableEmitter<ManualRecordPayBean> emitter) throws Exception {
        ManualRecordPayNumberInputDialog dialog = new ManualRecordPayNumberInputDialog(getActivity2());
        dialog.setManualRecordInputParams(getPresenter().getInputParams());
        dialog.setOnPayNumberConfirmListener(new ManualRecordPayNumberInputDialog.OnPayNumberConfirmListener() {
            @Override
            public void onPayNumberConfirm(long payAmount, long opringingChange, long mustPayAmount) {
                PayRxUtils.emitResult(emitter, new ManualRecordPayBean(payAmount, mustPayAmount, opringingChange));
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
