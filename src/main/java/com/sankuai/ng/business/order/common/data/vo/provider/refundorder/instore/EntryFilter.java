/*
 * A stateless annimon Predicate over Map.Entry that delegates to
 * RefundOrderInstoreHelper.lambda$calcOrderDiscount$0 and is shared as one INSTANCE.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.instore;

import com.annimon.stream.function.Predicate;

import java.util.Map;

final class EntryFilter implements Predicate {
   private static final EntryFilter INSTANCE = new EntryFilter();

   private EntryFilter() {
   }

   public static Predicate getInstance() {
      return INSTANCE;
   }

   @Override
   public boolean test(Object value) {
      // The entry is a raw Map.Entry, so its key and value types are not checked here.
      return RefundOrderInstoreHelper.lambda$calcOrderDiscount$0((Map.Entry)value);
   }
}
