/*
 * An RxJava 2 function that maps each Boolean through ShoppingCartPresenter.access$17700 with the
 * held presenter; the returned object becomes the next value in the stream.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import io.reactivex.functions.Function;

class MapBooleanResult implements Function {
   private final ShoppingCartPresenter presenter;

   public MapBooleanResult(ShoppingCartPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public Object apply(Object value) {
      return ShoppingCartPresenter.access$17700(this.presenter, (Boolean)value);
   }
}
