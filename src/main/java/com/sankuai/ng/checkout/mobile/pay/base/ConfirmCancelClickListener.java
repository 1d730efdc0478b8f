/*
 * Cancel click handler for the pay QR-code lock dialog. It forwards to
 * RepeatPayLockObserver.onCancelClick, which passes false to the held consumer.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import android.view.View;

import io.reactivex.functions.Consumer;

class ConfirmCancelClickListener implements View.OnClickListener {
    private final Consumer consumer;

    public ConfirmCancelClickListener(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onClick(View v) {
        RepeatPayLockObserver.onCancelClick(consumer, v);
    }
}
