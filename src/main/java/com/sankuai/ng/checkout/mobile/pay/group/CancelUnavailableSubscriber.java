/*
 * Builds the stream that `GroupPayPresenter.cancelCoupon` returns when the switch is off. On each
 * subscription it shows the cancel maintenance dialog, whose button later errors this emitter with
 * `PayFlowCancelException`.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * @see GroupPayPresenter#cancelCoupon(OrderPayBean)
 * <p>
 * 取消：不可用状态订阅
 */

class CancelUnavailableSubscriber implements ObservableOnSubscribe {

    private final GroupPayPresenter presenter;

    public CancelUnavailableSubscriber(GroupPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(final ObservableEmitter e) throws Exception {
        presenter.showCancelUnavailable(e);
    }

}
