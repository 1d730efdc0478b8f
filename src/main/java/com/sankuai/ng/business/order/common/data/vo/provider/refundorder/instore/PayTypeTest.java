/*
 * The annimon stream counterpart of PayTypeFilter. It tests each RefundOrderPay with
 * RefundOrderInstoreHelper.lambda$getPayTypeAmount$4 against the PayTypeEnum fixed at creation.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.instore;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrderPay;

final class PayTypeTest implements Predicate {
   private final PayTypeEnum payType;

   private PayTypeTest(PayTypeEnum payType) {
      this.payType = payType;
   }

   public static Predicate create(PayTypeEnum payType) {
      return new PayTypeTest(payType);
   }

   @Override
   public boolean test(Object value) {
      // Input that is not a RefundOrderPay fails the cast.
      return RefundOrderInstoreHelper.lambda$getPayTypeAmount$4(this.payType, (RefundOrderPay)value);
   }
}
