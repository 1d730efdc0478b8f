/*
 * Replays calculateOrderAndUpdateDBNoPay_aroundBody26 for AspectJ around advice, using the
 * receiver, OrderService, String and join point captured in the closure's state.
 */
package com.sankuai.sjst.rms.ls.order.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@SuppressWarnings({"unchecked", "rawtypes"})
public class OrderPayService$AjcClosure27 extends AroundClosure {
  public OrderPayService$AjcClosure27(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // Each slot is cast to its expected type in order, and the int result is boxed to Integer for
    // the caller.
    return Conversions.intObject(OrderPayService.calculateOrderAndUpdateDBNoPay_aroundBody26((OrderPayService) state[0],
        (OrderService) state[1], (String) state[2], (JoinPoint) state[3]));
  }
}
