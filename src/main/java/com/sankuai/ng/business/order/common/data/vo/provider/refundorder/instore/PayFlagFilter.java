/*
 * A stateless annimon Predicate, shared as one INSTANCE, that tests each RefundOrderPay with
 * RefundOrderInstoreHelper.lambda$getOuterPayInfo$12.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.instore;

import com.annimon.stream.function.Predicate;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrderPay;

final class PayFlagFilter implements Predicate {
   private static final PayFlagFilter INSTANCE = new PayFlagFilter();

   private PayFlagFilter() {
   }

   public static Predicate getInstance() {
      return INSTANCE;
   }

   @Override
   public boolean test(Object value) {
      // Only RefundOrderPay elements get past the cast.
      return RefundOrderInstoreHelper.lambda$getOuterPayInfo$12((RefundOrderPay)value);
   }
}
