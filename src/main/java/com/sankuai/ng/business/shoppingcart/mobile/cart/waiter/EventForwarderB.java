/*
 * An RxJava 2 consumer bound to one CartOpsPresenter; it casts each event to CampaignApplyEvent
 * and passes it with that presenter to CartOpsPresenter.access$15100.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import com.sankuai.ng.deal.common.events.CampaignApplyEvent;

import io.reactivex.functions.Consumer;

class EventForwarderB implements Consumer {
   private final CartOpsPresenter presenter;

   public EventForwarderB(CartOpsPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void accept(Object event) {
      CartOpsPresenter.access$15100(this.presenter, (CampaignApplyEvent)event);
   }
}
