/*
 * An RxJava 2 error consumer that casts each value to Throwable and passes it to handleError on
 * the CartOpsPresenter given at construction.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import io.reactivex.functions.Consumer;

class ThrowableForwarderB implements Consumer {
   private final CartOpsPresenter presenter;

   public ThrowableForwarderB(CartOpsPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void accept(Object throwable) {
      this.presenter.handleError((Throwable)throwable);
   }
}
