/*
 * Carries the receiver, OrderService, String and join point for
 * calculateOrderAndUpdateDBNoPay_aroundBody14, so around advice can run the original body through
 * proceed.
 */
package com.sankuai.sjst.rms.ls.order.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@SuppressWarnings({"unchecked", "rawtypes"})
public class OrderPayService$AjcClosure15 extends AroundClosure {
  public OrderPayService$AjcClosure15(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // Conversions.intObject wraps the primitive int so it fits run's Object return type; callers
    // unbox it again.
    return Conversions.intObject(OrderPayService.calculateOrderAndUpdateDBNoPay_aroundBody14((OrderPayService) state[0],
        (OrderService) state[1], (String) state[2], (JoinPoint) state[3]));
  }
}
