/*
 * A stateless annimon ToLongFunction, shared as one INSTANCE, that reads getAmount from each
 * RefundOrderPay directly without going through the helper.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.instore;

import com.annimon.stream.function.ToLongFunction;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrderPay;

final class RefundPayAmountGetter implements ToLongFunction {
   private static final RefundPayAmountGetter INSTANCE = new RefundPayAmountGetter();

   private RefundPayAmountGetter() {
   }

   public static ToLongFunction getInstance() {
      return INSTANCE;
   }

   @Override
   public long applyAsLong(Object value) {
      // An element that is not a RefundOrderPay fails the cast.
      return ((RefundOrderPay)value).getAmount();
   }
}
