/*
 * A stateless annimon Function, shared as one INSTANCE, that maps a RefundOrderPay to its
 * getTradeNo value directly.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.instore;

import com.annimon.stream.function.Function;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrderPay;

final class TradeNoGetter implements Function {
   private static final TradeNoGetter INSTANCE = new TradeNoGetter();

   private TradeNoGetter() {
   }

   public static Function getInstance() {
      return INSTANCE;
   }

   @Override
   public Object apply(Object value) {
      // Whatever getTradeNo returns, null included, is passed through unchanged.
      return ((RefundOrderPay)value).getTradeNo();
   }
}
