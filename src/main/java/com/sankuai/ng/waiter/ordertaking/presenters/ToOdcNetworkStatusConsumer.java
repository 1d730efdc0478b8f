/*
 * A raw Consumer that casts each object to FlagEvent and forwards it to
 * ToOdcOrderPresenter.onNetworkChanged. loadItems subscribes it only to the FlagEvent stream.
 */
package com.sankuai.ng.waiter.ordertaking.presenters;

import com.sankuai.ng.business.common.service.event.FlagEvent;

import io.reactivex.functions.Consumer;

class ToOdcNetworkStatusConsumer implements Consumer
{
    private final ToOdcOrderPresenter presenter;

    public ToOdcNetworkStatusConsumer(ToOdcOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object flagEvent) throws Exception {
        presenter.onNetworkChanged((FlagEvent) flagEvent);
    }
}
