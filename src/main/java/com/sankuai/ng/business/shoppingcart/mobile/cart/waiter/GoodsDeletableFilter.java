/*
 * A stateless stream predicate that casts each element to IGoods and keeps it only when
 * GoodsFilterHelper.isNotPrintKitchen returns true.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

class GoodsDeletableFilter implements Predicate {
   public static final GoodsDeletableFilter INSTANCE = new GoodsDeletableFilter();

   public GoodsDeletableFilter() {}

   @Override
   public boolean test(Object goods) {
      return GoodsFilterHelper.isNotPrintKitchen((IGoods)goods);
   }
}
