/*
 * Wraps RefundOrderInstoreHelper.lambda$getPayTypeAmount$3 as a Guava Predicate. The PayTypeEnum
 * is fixed at creation, so one instance tests every RefundOrderPay against the same pay type.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.instore;

import com.google.common.base.Predicate;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrderPay;

final class PayTypeFilter implements Predicate {
   private final PayTypeEnum payType;

   private PayTypeFilter(PayTypeEnum payType) {
      this.payType = payType;
   }

   /**
    * The constructor is private, so a separate filter is built here for each pay type.
    */
   public static Predicate create(PayTypeEnum payType) {
      return new PayTypeFilter(payType);
   }

   @Override
   public boolean apply(Object value) {
      return RefundOrderInstoreHelper.lambda$getPayTypeAmount$3(this.payType, (RefundOrderPay)value);
   }
}
