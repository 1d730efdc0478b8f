/*
 * Lets around advice proceed into batchDeleteOffLinePay_aroundBody6 using the captured receiver,
 * String and join point.
 */
package com.sankuai.sjst.rms.ls.order.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings({"unchecked", "rawtypes"})
public class OrderPayService$AjcClosure7 extends AroundClosure {
  public OrderPayService$AjcClosure7(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // This closure uses only three state slots, so the join point sits at index two rather than
    // three.
    return OrderPayService.batchDeleteOffLinePay_aroundBody6((OrderPayService) state[0],
        (String) state[1], (JoinPoint) state[2]);
  }
}
