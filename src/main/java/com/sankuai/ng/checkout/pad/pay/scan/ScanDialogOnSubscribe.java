/*
 * Deferred body of the pay Observable. Each subscribe call passes its own emitter and the stored
 * amount to showScanDialog. An exception thrown there is routed by Observable.create to the
 * subscriber's onError.
 */
package com.sankuai.ng.checkout.pad.pay.scan;

import com.sankuai.ng.checkout.service.common.bean.PayResult;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class ScanDialogOnSubscribe implements ObservableOnSubscribe<PayResult> {
    private final PadScanPresenter presenter;
    private final long amount;

    public ScanDialogOnSubscribe(PadScanPresenter presenter, long amount) {
        this.presenter = presenter;
        this.amount = amount;
    }

    @Override
    public void subscribe(ObservableEmitter<PayResult> emitter) throws Exception {
        presenter.showScanDialog(amount, emitter);
    }
}
