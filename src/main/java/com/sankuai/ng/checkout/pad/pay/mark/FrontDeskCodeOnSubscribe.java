/*
 * Defers the start of the front-desk code flow until subscription. Each subscription passes its
 * emitter to FrontDeskCodeMarkFlow.showPayNumberInput, which emits once the usage hint is answered
 * or skipped.
 */
package com.sankuai.ng.checkout.pad.pay.mark;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 显示前台码支付提示
 */
class FrontDeskCodeOnSubscribe implements ObservableOnSubscribe<Object> {

    private final FrontDeskCodeMarkFlow flow;

    public FrontDeskCodeOnSubscribe(FrontDeskCodeMarkFlow flow) {
        this.flow = flow;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        flow.showPayNumberInput(emitter);
    }
}
