/*
 * Click handler for the cancel button of the repeat-pay dialog. It forwards to
 * RepeatPayHelper.cancelPayOnClick, which ends the pending pay stream with an error.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import android.view.View;

import io.reactivex.ObservableEmitter;

class CancelClickListener implements View.OnClickListener {
    private final ObservableEmitter emitter;

    public CancelClickListener(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onClick(View v) {
        RepeatPayHelper.cancelPayOnClick(emitter, v);
    }
}
