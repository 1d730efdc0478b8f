/*
 * Lets the smart POS prompt run as a cold Observable. Each subscription hands its Boolean emitter
 * to showPayPrompt, which emits at once from the stored preference or after a button on the notice
 * dialog is pressed.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class SmartPosMarkOnSubscribe implements ObservableOnSubscribe<Boolean> {

    private final SmartPosMarkPayPresenter presenter;

    public SmartPosMarkOnSubscribe(SmartPosMarkPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
        presenter.showPayPrompt(emitter);
    }
}
