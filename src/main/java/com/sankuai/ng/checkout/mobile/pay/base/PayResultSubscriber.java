/*
 * Adapts AbsCrossActivityPayView to ObservableOnSubscribe so each subscription hands its emitter
 * to the view, which attaches the lifecycle listener fragment.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.checkout.service.common.bean.PayResult;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class PayResultSubscriber implements ObservableOnSubscribe<PayResult> {
    private final AbsCrossActivityPayView view;

    public PayResultSubscriber(AbsCrossActivityPayView view) {
        this.view = view;
    }

    @Override
    public void subscribe(ObservableEmitter<PayResult> emitter) throws Exception {
        view.addListenerSafely(emitter);
    }
}
