/*
 * Defers the start of the smart POS flow until subscription. Each subscription passes its emitter
 * to SmartPosMarkFlow.showPayNumberInput, which emits once the hint is answered or skipped.
 */
package com.sankuai.ng.checkout.pad.pay.mark;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 展示智能pos输入金额提示
 */
class SmartPosOnSubscribe implements ObservableOnSubscribe<Object> {

    private final SmartPosMarkFlow flow;

    public SmartPosOnSubscribe(SmartPosMarkFlow flow) {
        this.flow = flow;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        flow.showPayNumberInput(emitter);
    }
}
