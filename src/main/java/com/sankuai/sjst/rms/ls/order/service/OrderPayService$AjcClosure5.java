/*
 * Wraps calculateOrderAndUpdateDBNoPay_aroundBody4 so around advice can run it later from the
 * receiver, OrderService, String and join point held in state.
 */
package com.sankuai.sjst.rms.ls.order.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@SuppressWarnings({"unchecked", "rawtypes"})
public class OrderPayService$AjcClosure5 extends AroundClosure {
  public OrderPayService$AjcClosure5(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // Slots are unpacked in fixed order and the int result is boxed to Integer, since run returns
    // Object.
    return Conversions.intObject(OrderPayService.calculateOrderAndUpdateDBNoPay_aroundBody4((OrderPayService) state[0],
        (OrderService) state[1], (String) state[2], (JoinPoint) state[3]));
  }
}
