/*
 * Lets around advice proceed into payCancel_aroundBody20 with the captured receiver, PayCancelReq,
 * Integer and join point taken from the closure's state array.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.to.PayCancelReq;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings({"unchecked", "rawtypes"})
public class OrderPayService$AjcClosure21 extends AroundClosure {
  public OrderPayService$AjcClosure21(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // The body's result is handed back as is; a state slot of the wrong type fails its cast with
    // ClassCastException.
    return OrderPayService.payCancel_aroundBody20((OrderPayService) state[0], (PayCancelReq) state[1],
        (Integer) state[2], (JoinPoint) state[3]);
  }
}
