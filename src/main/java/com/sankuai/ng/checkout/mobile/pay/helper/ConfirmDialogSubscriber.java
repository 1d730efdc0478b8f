/*
 * Holds the arguments of PayDialogHelper.confirmDialog and, on each subscription, passes them with
 * the emitter to showConfirmDialog, so the dialog is created only when the Observable is
 * subscribed, once per subscription.
 */
package com.sankuai.ng.checkout.mobile.pay.helper;

import android.app.Activity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class ConfirmDialogSubscriber implements ObservableOnSubscribe<Boolean> {

    private final Activity activity;
    private final String title;
    private final String message;
    private final String negativeText;
    private final String positiveText;
    /**
     * Called displayCancel by the caller; passed to the dialog's setShowCancel.
     */
    private final boolean showCancel;
    private final boolean backEnabled;

    public ConfirmDialogSubscriber(Activity activity, String title, String message, String negativeText,
                                   String positiveText, boolean showCancel, boolean backEnabled) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.showCancel = showCancel;
        this.backEnabled = backEnabled;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
        PayDialogHelper.showConfirmDialog(activity, title, message, negativeText, positiveText, showCancel,
                backEnabled, e);
    }
}
