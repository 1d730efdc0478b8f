/*
 * Consumer that fixes a boolean flag at construction and passes it, with the presenter and each
 * value cast to CampaignApplyEvent, to BaseCartPresenter.handleFlagEvent. The same flag applies to
 * every event it receives.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import com.sankuai.ng.deal.common.events.CampaignApplyEvent;

import io.reactivex.functions.Consumer;

class CartFlagConsumer implements Consumer {
    private final BaseCartPresenter presenter;
    private final boolean flag;

    public CartFlagConsumer(final BaseCartPresenter presenter, final boolean flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public void accept(final Object o) {
        BaseCartPresenter.handleFlagEvent(this.presenter, this.flag, (CampaignApplyEvent) o);
    }
}
