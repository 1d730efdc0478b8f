/*
 * RxJava consumer that forwards each CommonOrderEvent to the ToOdcOrderPresenter given at
 * construction by calling its onOdcRefresh, and holds no other state.
 */
package com.sankuai.ng.waiter.ordertaking.presenters;

import com.sankuai.ng.waiter.business.ordertaking.common.event.CommonOrderEvent;

import io.reactivex.functions.Consumer;

class ActionEventConsumer implements Consumer<CommonOrderEvent> {
    private final ToOdcOrderPresenter presenter;

    public ActionEventConsumer(ToOdcOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(CommonOrderEvent event) throws Exception {
        this.presenter.onOdcRefresh(event);
    }
}
