/*
 * A stream consumer that captures a discount check service and an order when it is built. For each
 * element, cast to BatchSelectGoodsItem, it passes all three to the static
 * CartOpsPresenter.access$14300, so every item in one stream is handled against the same order and
 * service.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

class DiscountBatchConsumer implements Consumer {
   private final IDiscountCheckService discountService;
   private final Order order;

   public DiscountBatchConsumer(IDiscountCheckService discountService, Order order) {
      this.discountService = discountService;
      this.order = order;
   }

   @Override
   public void accept(Object item) {
      CartOpsPresenter.access$14300(this.discountService, this.order, (BatchSelectGoodsItem)item);
   }
}
