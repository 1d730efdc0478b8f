/*
 * Click handler for the retry button of the repeat-pay dialog. It calls RepeatPayHelper.retryPay,
 * which reloads through the same loader at level 1 and reports to the same outer emitter.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import android.view.View;

import com.sankuai.ng.checkout.service.common.interfaces.ResultLoader;

import io.reactivex.ObservableEmitter;

class RetryClickListener implements View.OnClickListener {
    private final ResultLoader service;
    private final RepeatPayHelper.RepeatPayCallback callback;
    private final ObservableEmitter emitter;

    public RetryClickListener(ResultLoader service, RepeatPayHelper.RepeatPayCallback callback, ObservableEmitter emitter) {
        this.service = service;
        this.callback = callback;
        this.emitter = emitter;
    }

    @Override
    public void onClick(View v) {
        RepeatPayHelper.retryPay(service, callback, emitter, v);
    }
}
