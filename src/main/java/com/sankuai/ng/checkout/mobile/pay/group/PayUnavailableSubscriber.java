/*
 * Builds the stream that `GroupPayPresenter.pay` returns when the switch is off. On each
 * subscription it asks the presenter to show the maintenance dialog, whose button later errors
 * this emitter.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * @see GroupPayPresenter#pay()
 * <p>
 * 支付：不可用状态订阅
 */

class PayUnavailableSubscriber implements ObservableOnSubscribe {

    private final GroupPayPresenter presenter;

    public PayUnavailableSubscriber(GroupPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(final ObservableEmitter e) throws Exception {
        presenter.showPayUnavailable(e);
    }

}
