/*
 * An annimon Function over Map.Entry that calls
 * RefundOrderInstoreHelper.lambda$getOrderPayDetail$8 with the bound helper and RefundOrder. Every
 * entry in one stream is therefore mapped against the same order.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.instore;

import com.annimon.stream.function.Function;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrder;

import java.util.Map;

final class RefundEntryMapper implements Function {
   private final RefundOrderInstoreHelper owner;
   private final RefundOrder order;

   private RefundEntryMapper(RefundOrderInstoreHelper owner, RefundOrder order) {
      this.owner = owner;
      this.order = order;
   }

   /**
    * A new mapper must be created for each order.
    */
   public static Function create(RefundOrderInstoreHelper helper, RefundOrder order) {
      return new RefundEntryMapper(helper, order);
   }

   @Override
   public Object apply(Object value) {
      return RefundOrderInstoreHelper.lambda$getOrderPayDetail$8(this.owner, this.order, (Map.Entry)value);
   }
}
