/*
 * Used when payCancel deletes an UNPAID record. run reads the service, OrderService, order id and
 * join point from state slots 0 to 3, calls calculateOrderForUnpaidCancel and boxes the int order
 * version so the transaction aspect can return it as an Object.
 */
package com.sankuai.sjst.rms.ls.order.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UnpaidCancelCalcClosure extends AroundClosure {
   public UnpaidCancelCalcClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] closureState = this.state;
      OrderOnAccountPayService service = (OrderOnAccountPayService)closureState[0];
      OrderService orderService = (OrderService)closureState[1];
      String orderId = (String)closureState[2];
      JoinPoint joinPoint = (JoinPoint)closureState[3];
      return Conversions.intObject(OrderOnAccountPayService.calculateOrderForUnpaidCancel(service, orderService, orderId, joinPoint));
   }
}
