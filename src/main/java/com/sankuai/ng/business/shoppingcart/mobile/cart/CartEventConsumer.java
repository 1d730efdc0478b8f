/*
 * Consumer that casts each value to CampaignApplyEvent and hands it, with the captured presenter,
 * to BaseCartPresenter.handleCampaignEvent.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import com.sankuai.ng.deal.common.events.CampaignApplyEvent;

import io.reactivex.functions.Consumer;

class CartEventConsumer implements Consumer {
    private final BaseCartPresenter presenter;

    public CartEventConsumer(final BaseCartPresenter presenter) { this.presenter = presenter; }

    @Override
    public void accept(final Object o) { BaseCartPresenter.handleCampaignEvent(this.presenter, (CampaignApplyEvent) o); }
}
