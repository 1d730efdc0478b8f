/*
 * A stateless annimon Predicate, shared as one INSTANCE, that tests each RefundOrderPay through
 * RefundOrderInstoreHelper.lambda$getOrderPayDetail$10.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.instore;

import com.annimon.stream.function.Predicate;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrderPay;

final class PaySuccessFilter implements Predicate {
   private static final PaySuccessFilter INSTANCE = new PaySuccessFilter();

   private PaySuccessFilter() {
   }

   public static Predicate getInstance() {
      return INSTANCE;
   }

   @Override
   public boolean test(Object value) {
      // The result comes entirely from the helper; this class adds no condition of its own.
      return RefundOrderInstoreHelper.lambda$getOrderPayDetail$10((RefundOrderPay)value);
   }
}
