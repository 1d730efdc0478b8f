/*
 * Captures the arguments of one calculateOrderAndUpdateDBNoPay call so AspectJ advice can later
 * proceed into calculateOrderAndUpdateDBNoPay_aroundBody10 with them.
 */
package com.sankuai.sjst.rms.ls.order.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@SuppressWarnings({"unchecked", "rawtypes"})
public class OrderPayService$AjcClosure11 extends AroundClosure {
  public OrderPayService$AjcClosure11(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // The state slots are read in fixed order, receiver first and join point last, and the int
    // result is boxed for the Object return.
    return Conversions.intObject(OrderPayService.calculateOrderAndUpdateDBNoPay_aroundBody10((OrderPayService) state[0],
        (OrderService) state[1], (String) state[2], (JoinPoint) state[3]));
  }
}
