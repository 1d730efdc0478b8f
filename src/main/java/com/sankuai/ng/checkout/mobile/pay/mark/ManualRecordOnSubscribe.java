/*
 * Bridges Observable.create to ManualRecordPayPresenter. Each subscription hands its emitter to
 * showManualRecordInput, so the dialog opens once per subscriber. RxJava delivers any exception
 * thrown while showing it to that subscriber as an error.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import com.sankuai.ng.checkout.mobile.bean.ManualRecordPayBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class ManualRecordOnSubscribe implements ObservableOnSubscribe<ManualRecordPayBean> {

    private final ManualRecordPayPresenter presenter;

    public ManualRecordOnSubscribe(ManualRecordPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ManualRecordPayBean> emitter) throws Exception {
        presenter.showManualRecordInput(emitter);
    }
}
