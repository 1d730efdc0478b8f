/*
 * An annimon Function that maps each RefundOrderPay through
 * RefundOrderInstoreHelper.lambda$getOrderPayDetail$11 with the bound helper. RefundPayMapper
 * wraps lambda$getOrderPayDetail$6 for Guava instead.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.instore;

import com.annimon.stream.function.Function;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrderPay;

final class RefundPayMapperR implements Function {
   private final RefundOrderInstoreHelper owner;

   private RefundPayMapperR(RefundOrderInstoreHelper owner) {
      this.owner = owner;
   }

   /**
    * Built per helper instance.
    */
   public static Function create(RefundOrderInstoreHelper helper) {
      return new RefundPayMapperR(helper);
   }

   @Override
   public Object apply(Object value) {
      return RefundOrderInstoreHelper.lambda$getOrderPayDetail$11(this.owner, (RefundOrderPay)value);
   }
}
