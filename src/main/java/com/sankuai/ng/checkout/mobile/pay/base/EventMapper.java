/*
 * Maps each CampaignApplyEvent to the Observable of Boolean returned by
 * PayController.confirmAfterEvent, pairing the event with the presenter fixed at construction,
 * which suits a flatMap over an event stream.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.checkout.service.common.interfaces.PayContract;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class EventMapper implements Function<CampaignApplyEvent, Observable<Boolean>> {
    private final PayContract.PayPresenter callback;

    public EventMapper(PayContract.PayPresenter callback) {
        this.callback = callback;
    }

    @Override
    public Observable<Boolean> apply(CampaignApplyEvent event) throws Exception {
        return PayController.confirmAfterEvent(callback, event);
    }
}
