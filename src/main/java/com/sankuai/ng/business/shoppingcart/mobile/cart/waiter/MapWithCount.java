/*
 * An RxJava 2 function that keeps one Integer count from construction and maps each Boolean,
 * together with that count, through ShoppingCartPresenter.access$15600.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import io.reactivex.functions.Function;

class MapWithCount implements Function {
   private final Integer count;

   public MapWithCount(Integer count) {
      this.count = count;
   }

   @Override
   public Object apply(Object value) {
      return ShoppingCartPresenter.access$15600(this.count, (Boolean)value);
   }
}
