/*
 * RxJava consumer that passes every OrderTakingEvent to the wrapped ToOdcOrderPresenter's
 * onSaasControlRefresh, so a subscription delivers events straight to that presenter.
 */
package com.sankuai.ng.waiter.ordertaking.presenters;

import com.sankuai.ng.waiter.ordertaking.event.OrderTakingEvent;

import io.reactivex.functions.Consumer;

class OrderEventConsumer implements Consumer<OrderTakingEvent> {
    private final ToOdcOrderPresenter presenter;

    public OrderEventConsumer(ToOdcOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(OrderTakingEvent event) throws Exception {
        this.presenter.onSaasControlRefresh(event);
    }
}
