/*
 * An annimon Consumer that passes each Map.Entry to
 * RefundOrderInstoreHelper.lambda$getOrderPayDetail$9 along with the bound helper and list. The
 * same list goes with every entry of one stream.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.instore;

import com.annimon.stream.function.Consumer;

import java.util.List;
import java.util.Map;

final class RefundEntryConsumer implements Consumer {
   private final RefundOrderInstoreHelper owner;
   private final List list;

   private RefundEntryConsumer(RefundOrderInstoreHelper owner, List list) {
      this.owner = owner;
      this.list = list;
   }

   /**
    * The list is a raw List, so its element type is not checked.
    */
   public static Consumer create(RefundOrderInstoreHelper helper, List list) {
      return new RefundEntryConsumer(helper, list);
   }

   @Override
   public void accept(Object value) {
      RefundOrderInstoreHelper.lambda$getOrderPayDetail$9(this.owner, this.list, (Map.Entry)value);
   }
}
