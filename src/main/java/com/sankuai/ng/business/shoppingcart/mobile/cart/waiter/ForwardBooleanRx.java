/*
 * An RxJava 1 Action1 bound to one ShoppingCartPresenter; it casts each value to Boolean and
 * passes it to ShoppingCartPresenter.access$17200.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import rx.functions.Action1;

class ForwardBooleanRx implements Action1 {
   private final ShoppingCartPresenter presenter;

   public ForwardBooleanRx(ShoppingCartPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void call(Object value) {
      ShoppingCartPresenter.access$17200(this.presenter, (Boolean)value);
   }
}
