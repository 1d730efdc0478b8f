/*
 * An annimon Predicate that keeps or drops each RefundOrderPay according to the bound helper's
 * isValidPay, so the rule itself lives in RefundOrderInstoreHelper.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.instore;

import com.annimon.stream.function.Predicate;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrderPay;

final class RefundPayFilter implements Predicate {
   private final RefundOrderInstoreHelper owner;

   private RefundPayFilter(RefundOrderInstoreHelper owner) {
      this.owner = owner;
   }

   /**
    * A separate filter is built for each helper instance.
    */
   public static Predicate create(RefundOrderInstoreHelper helper) {
      return new RefundPayFilter(helper);
   }

   @Override
   public boolean test(Object value) {
      return this.owner.isValidPay((RefundOrderPay)value);
   }
}
