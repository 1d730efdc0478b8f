/*
 * Lets AspectJ advice proceed into addOnlinePay_aroundBody12, using the receiver, the OnlinePayTO
 * payload, an Integer and the join point stored at construction.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings({"unchecked", "rawtypes"})
public class OrderPayService$AjcClosure13 extends AroundClosure {
  public OrderPayService$AjcClosure13(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // The result passes through unchanged, and each state slot must hold the type it is cast to or
    // a ClassCastException follows.
    return OrderPayService.addOnlinePay_aroundBody12((OrderPayService) state[0], (OnlinePayTO) state[1],
        (Integer) state[2], (JoinPoint) state[3]);
  }
}
