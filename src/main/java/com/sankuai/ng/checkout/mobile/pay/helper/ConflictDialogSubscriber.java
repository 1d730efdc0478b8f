/*
 * 优惠冲突弹窗的订阅者：持有 PayDialogHelper.confirmDiscountConflict 的参数和已拼好的提示文案，
 * 每次订阅时交给 showDiscountConflictDialog 弹出，弹窗在订阅时才创建。
 */
package com.sankuai.ng.checkout.mobile.pay.helper;

import android.app.Activity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class ConflictDialogSubscriber implements ObservableOnSubscribe<Boolean> {

    /**
     * All three fields are fixed at construction and reused on every subscription.
     */
    private final Activity activity;
    private final PayDialogHelper.DialogParams params;
    private final String message;

    public ConflictDialogSubscriber(Activity activity, PayDialogHelper.DialogParams params, String message) {
        this.activity = activity;
        this.params = params;
        this.message = message;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
        // Called once per subscribe, so two subscribers would show two dialogs, each tied to its
        // own emitter.
        PayDialogHelper.showDiscountConflictDialog(activity, params, message, e);
    }
}
