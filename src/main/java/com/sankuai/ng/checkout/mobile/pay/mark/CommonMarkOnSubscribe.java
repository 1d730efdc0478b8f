/*
 * Connects the generic mark observable to its presenter: each subscription passes the Long emitter
 * to CommonMarkPayPresenter.showPayNumberInput, which shows the titled amount popup.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class CommonMarkOnSubscribe implements ObservableOnSubscribe<Long> {

    private final CommonMarkPayPresenter presenter;

    public CommonMarkOnSubscribe(CommonMarkPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<Long> emitter) throws Exception {
        presenter.showPayNumberInput(emitter);
    }

}
