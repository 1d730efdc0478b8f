/*
 * A stateless annimon ToLongFunction, shared as one INSTANCE, that maps each RefundOrderPay to a
 * long through RefundOrderInstoreHelper.lambda$calcPayAmount$2.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.instore;

import com.annimon.stream.function.ToLongFunction;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrderPay;

final class RefundPayAmountLong implements ToLongFunction {
   private static final RefundPayAmountLong INSTANCE = new RefundPayAmountLong();

   private RefundPayAmountLong() {
   }

   public static ToLongFunction getInstance() {
      return INSTANCE;
   }

   @Override
   public long applyAsLong(Object value) {
      // The value comes from the helper, not straight from getAmount as in RefundPayAmountGetter.
      return RefundOrderInstoreHelper.lambda$calcPayAmount$2((RefundOrderPay)value);
   }
}
