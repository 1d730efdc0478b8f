/*
 * A stream predicate that casts each element to Switch and keeps it only when isSwitchAvailable is
 * true; the shared stateless INSTANCE can be reused.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.Switch;

class AvailableSwitchFilter implements Predicate {
   public static final AvailableSwitchFilter INSTANCE = new AvailableSwitchFilter();

   public AvailableSwitchFilter() {}

   @Override
   public boolean test(Object switchItem) {
      return ((Switch)switchItem).isSwitchAvailable();
   }
}
