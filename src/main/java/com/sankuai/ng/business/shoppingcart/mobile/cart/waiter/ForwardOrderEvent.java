/*
 * An RxJava 2 consumer holding one ShoppingCartPresenter; each event is cast to CampaignApplyEvent
 * and passed with the presenter to ShoppingCartPresenter.access$17100, so an event of another type
 * throws ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import com.sankuai.ng.deal.common.events.CampaignApplyEvent;

import io.reactivex.functions.Consumer;

class ForwardOrderEvent implements Consumer {
   private final ShoppingCartPresenter presenter;

   public ForwardOrderEvent(ShoppingCartPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void accept(Object event) {
      ShoppingCartPresenter.access$17100(this.presenter, (CampaignApplyEvent)event);
   }
}
