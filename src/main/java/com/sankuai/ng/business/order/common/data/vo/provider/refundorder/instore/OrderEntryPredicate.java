/*
 * A Guava Predicate over PayDetailItem that delegates to
 * RefundOrderInstoreHelper.lambda$getOrderPayDetail$7. It holds no state, so one shared INSTANCE
 * serves all callers.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.instore;

import com.google.common.base.Predicate;
import com.sankuai.ng.business.order.common.data.vo.instore.PayDetailItem;

final class OrderEntryPredicate implements Predicate {
   private static final OrderEntryPredicate INSTANCE = new OrderEntryPredicate();

   private OrderEntryPredicate() {
   }

   public static Predicate getInstance() {
      return INSTANCE;
   }

   @Override
   public boolean apply(Object value) {
      // Input that is not a PayDetailItem fails the cast.
      return RefundOrderInstoreHelper.lambda$getOrderPayDetail$7((PayDetailItem)value);
   }
}
