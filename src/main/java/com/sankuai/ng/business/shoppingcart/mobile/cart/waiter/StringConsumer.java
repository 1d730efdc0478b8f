/*
 * A stream consumer holding one key string; each element is cast to String and passed with that
 * key to CartOpsPresenter.access$15300.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import com.annimon.stream.function.Consumer;

class StringConsumer implements Consumer {
   private final String key;

   public StringConsumer(String key) {
      this.key = key;
   }

   @Override
   public void accept(Object value) {
      CartOpsPresenter.access$15300(this.key, (String)value);
   }
}
