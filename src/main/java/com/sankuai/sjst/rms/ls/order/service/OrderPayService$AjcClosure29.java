/*
 * Lets around advice proceed into calculateOrderAndUpdateDB_aroundBody28 with the receiver,
 * OrderService, String and join point captured when the closure was built.
 */
package com.sankuai.sjst.rms.ls.order.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@SuppressWarnings({"unchecked", "rawtypes"})
public class OrderPayService$AjcClosure29 extends AroundClosure {
  public OrderPayService$AjcClosure29(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // Unlike the NoPay variants, this calls calculateOrderAndUpdateDB_aroundBody28; the int it
    // returns is boxed.
    return Conversions.intObject(OrderPayService.calculateOrderAndUpdateDB_aroundBody28((OrderPayService) state[0],
        (OrderService) state[1], (String) state[2], (JoinPoint) state[3]));
  }
}
