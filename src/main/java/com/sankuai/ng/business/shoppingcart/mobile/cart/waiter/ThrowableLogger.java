/*
 * A stateless RxJava 2 consumer that passes each Throwable to the static
 * CartOpsPresenter.access$16500; one INSTANCE serves every use.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import io.reactivex.functions.Consumer;

class ThrowableLogger implements Consumer {
   public static final ThrowableLogger INSTANCE = new ThrowableLogger();

   public ThrowableLogger() {}

   @Override
   public void accept(Object throwable) {
      CartOpsPresenter.access$16500((Throwable)throwable);
   }
}
