/*
 * RxJava consumer of CampaignApplyEvent values; each event is forwarded, together with the
 * presenter captured at construction, to WaiterOrderDetailPresenter.access$16700.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.sankuai.ng.deal.common.events.CampaignApplyEvent;

import io.reactivex.functions.Consumer;

class EventConsumer implements Consumer<CampaignApplyEvent> {
    private final WaiterOrderDetailPresenter owner;

    public EventConsumer(WaiterOrderDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(CampaignApplyEvent campaignApplyEvent) throws Exception {
        WaiterOrderDetailPresenter.access$16700(owner, campaignApplyEvent);
    }
}
