/*
 * An RxJava 2 Action that, whenever the stream runs it, calls dismissLoading on the CartPresenter
 * given at construction.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import io.reactivex.functions.Action;

class LoadingDismisser implements Action {
   private final CartWaiterContract.CartPresenter view;

   public LoadingDismisser(CartWaiterContract.CartPresenter view) {
      this.view = view;
   }

   @Override
   public void run() {
      this.view.dismissLoading();
   }
}
