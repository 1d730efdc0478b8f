/*
 * 支付异常弹窗的订阅者：每次订阅时由 PayDialogHelper.showPayExceptionDialog 弹出“查询支付结果”弹窗。
 */
package com.sankuai.ng.checkout.mobile.pay.helper;

import android.app.Activity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class PayExceptionDialogSubscriber implements ObservableOnSubscribe<Boolean> {

    /**
     * The activity the dialog is shown on, held for as long as this subscriber object lives.
     */
    private final Activity activity;

    public PayExceptionDialogSubscriber(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
        // Runs on every subscribe, so each subscriber gets its own dialog and its own emitter for
        // the Boolean result.
        PayDialogHelper.showPayExceptionDialog(activity, e);
    }
}
