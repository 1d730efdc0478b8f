/*
 * A stateless predicate that keeps goods whose isInnerDish returns true; an element that is not an
 * IGoods throws ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

class InnerDishFilter implements Predicate {
   public static final InnerDishFilter INSTANCE = new InnerDishFilter();

   public InnerDishFilter() {}

   @Override
   public boolean test(Object goods) {
      return ((IGoods)goods).isInnerDish();
   }
}
