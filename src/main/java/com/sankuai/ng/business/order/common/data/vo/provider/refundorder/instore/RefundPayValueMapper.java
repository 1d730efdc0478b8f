/*
 * An annimon Function that maps each RefundOrderPay through the bound helper's mapPayValue. The
 * result is whatever that method returns.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.instore;

import com.annimon.stream.function.Function;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrderPay;

final class RefundPayValueMapper implements Function {
   private final RefundOrderInstoreHelper owner;

   private RefundPayValueMapper(RefundOrderInstoreHelper owner) {
      this.owner = owner;
   }

   /**
    * Built per helper, since mapPayValue is an instance method.
    */
   public static Function create(RefundOrderInstoreHelper helper) {
      return new RefundPayValueMapper(helper);
   }

   @Override
   public Object apply(Object value) {
      return this.owner.mapPayValue((RefundOrderPay)value);
   }
}
