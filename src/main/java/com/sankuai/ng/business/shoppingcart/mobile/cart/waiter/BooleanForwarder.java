/*
 * An RxJava 2 consumer bound to one CartOpsPresenter; each value is cast to Boolean and passed
 * with that presenter to CartOpsPresenter.access$15200.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import io.reactivex.functions.Consumer;

class BooleanForwarder implements Consumer {
   private final CartOpsPresenter presenter;

   public BooleanForwarder(CartOpsPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void accept(Object value) {
      CartOpsPresenter.access$15200(this.presenter, (Boolean)value);
   }
}
