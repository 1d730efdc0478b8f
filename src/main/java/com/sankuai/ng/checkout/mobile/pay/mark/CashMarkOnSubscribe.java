/*
 * Connects the cash mark observable to its presenter: subscribing hands the Long emitter to
 * CashMarkPayPresenter.showPayNumberInput, which opens the amount popup and later emits the amount
 * or a cancellation.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class CashMarkOnSubscribe implements ObservableOnSubscribe<Long> {

    private final CashMarkPayPresenter presenter;

    public CashMarkOnSubscribe(CashMarkPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<Long> emitter) throws Exception {
        presenter.showPayNumberInput(emitter);
    }

}
