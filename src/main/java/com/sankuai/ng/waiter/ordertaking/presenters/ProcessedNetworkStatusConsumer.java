/*
 * Adapts ProcessedOrderPresenter.onNetworkChanged to an Rx Consumer. loadStatus subscribes it to
 * FlagEvent on the bus, and it forwards each event unchanged to the presenter it holds.
 */
package com.sankuai.ng.waiter.ordertaking.presenters;

import com.sankuai.ng.business.common.service.event.FlagEvent;

import io.reactivex.functions.Consumer;

class ProcessedNetworkStatusConsumer implements Consumer<FlagEvent>
{
    private final ProcessedOrderPresenter presenter;

    public ProcessedNetworkStatusConsumer(ProcessedOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(FlagEvent flagEvent) throws Exception {
        presenter.onNetworkChanged(flagEvent);
    }
}
