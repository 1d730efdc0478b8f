/*
 * An RxJava 2 consumer that casts each value to Serializable and passes it with the held
 * ShoppingCartPresenter to ShoppingCartPresenter.access$16700.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import java.io.Serializable;

import io.reactivex.functions.Consumer;

class SerializableConsumer implements Consumer {
   private final ShoppingCartPresenter presenter;

   public SerializableConsumer(ShoppingCartPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void accept(Object value) {
      ShoppingCartPresenter.access$16700(this.presenter, (Serializable)value);
   }
}
