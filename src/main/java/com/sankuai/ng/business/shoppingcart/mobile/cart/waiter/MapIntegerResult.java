/*
 * An RxJava 2 function that casts each value to Integer and maps it through
 * ShoppingCartPresenter.access$15500 with the held presenter, emitting whatever that returns.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import io.reactivex.functions.Function;

class MapIntegerResult implements Function {
   private final ShoppingCartPresenter presenter;

   public MapIntegerResult(ShoppingCartPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public Object apply(Object value) {
      return ShoppingCartPresenter.access$15500(this.presenter, (Integer)value);
   }
}
