/*
 * Adapts RefundOrderInstoreHelper.lambda$calcOrderDiscount$1 to the annimon stream Function
 * interface. It binds one helper instance and passes that instance along with every element.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.instore;

import com.annimon.stream.function.Function;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrderDiscount;

final class RefundDiscountMapper implements Function {
   private final RefundOrderInstoreHelper owner;

   private RefundDiscountMapper(RefundOrderInstoreHelper owner) {
      this.owner = owner;
   }

   public static Function create(RefundOrderInstoreHelper helper) {
      return new RefundDiscountMapper(helper);
   }

   @Override
   public Object apply(Object value) {
      // Elements must be RefundOrderDiscount; anything else fails the cast with
      // ClassCastException.
      return RefundOrderInstoreHelper.lambda$calcOrderDiscount$1(this.owner, (RefundOrderDiscount)value);
   }
}
