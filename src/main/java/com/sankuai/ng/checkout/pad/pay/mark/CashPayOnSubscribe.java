/*
 * Defers the start of the cash mark flow until subscription. Each subscription hands its emitter
 * to CashPayMarkFlow, which shows the keypad dialog and later emits the amount or a cancel error.
 */
package com.sankuai.ng.checkout.pad.pay.mark;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class CashPayOnSubscribe implements ObservableOnSubscribe<Long> {

    private final CashPayMarkFlow flow;

    public CashPayOnSubscribe(CashPayMarkFlow flow) {
        this.flow = flow;
    }

    @Override
    public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
        flow.showPayNumberInput(emitter);
    }
}
