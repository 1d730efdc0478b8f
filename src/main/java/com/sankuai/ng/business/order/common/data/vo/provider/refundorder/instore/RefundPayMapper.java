/*
 * Exposes RefundOrderInstoreHelper.lambda$getOrderPayDetail$6 as a Guava Function over
 * RefundOrderPay. It carries the helper instance that the call needs.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.instore;

import com.google.common.base.Function;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrderPay;

final class RefundPayMapper implements Function {
   private final RefundOrderInstoreHelper owner;

   private RefundPayMapper(RefundOrderInstoreHelper owner) {
      this.owner = owner;
   }

   public static Function create(RefundOrderInstoreHelper helper) {
      return new RefundPayMapper(helper);
   }

   @Override
   public Object apply(Object value) {
      // Each input is cast to RefundOrderPay before the call is delegated.
      return RefundOrderInstoreHelper.lambda$getOrderPayDetail$6(this.owner, (RefundOrderPay)value);
   }
}
