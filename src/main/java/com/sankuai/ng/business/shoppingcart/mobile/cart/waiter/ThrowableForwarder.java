/*
 * An RxJava 2 error consumer that casts each value to Throwable and passes it to handleError on
 * the ShoppingCartPresenter given at construction.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import io.reactivex.functions.Consumer;

class ThrowableForwarder implements Consumer {
   private final ShoppingCartPresenter presenter;

   public ThrowableForwarder(ShoppingCartPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void accept(Object throwable) {
      this.presenter.handleError((Throwable)throwable);
   }
}
