/*
 * Confirm click handler for the pay QR-code lock dialog. It forwards to
 * RepeatPayLockObserver.onConfirmClick, which passes true to the held consumer.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import android.view.View;

import io.reactivex.functions.Consumer;

class ConfirmClickListener implements View.OnClickListener {
    private final Consumer consumer;

    public ConfirmClickListener(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onClick(View v) {
        RepeatPayLockObserver.onConfirmClick(consumer, v);
    }
}
