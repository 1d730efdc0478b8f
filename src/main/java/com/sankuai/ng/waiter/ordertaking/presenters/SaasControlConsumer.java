/*
 * Adapts ProcessedOrderPresenter.onSaasControlRefresh to an Rx Consumer. loadStatus subscribes it
 * to OrderTakingEvent, and it forwards each event unchanged to the presenter it holds.
 */
package com.sankuai.ng.waiter.ordertaking.presenters;

import com.sankuai.ng.waiter.ordertaking.event.OrderTakingEvent;

import io.reactivex.functions.Consumer;

class SaasControlConsumer implements Consumer<OrderTakingEvent>
{
    private final ProcessedOrderPresenter presenter;

    public SaasControlConsumer(ProcessedOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(OrderTakingEvent event) throws Exception {
        presenter.onSaasControlRefresh(event);
    }
}
