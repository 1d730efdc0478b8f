/*
 * Stores one doPreOnlinePay call's receiver, OnlinePayTO, Integer and join point, and runs
 * doPreOnlinePay_aroundBody8 with them when advice proceeds.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings({"unchecked", "rawtypes"})
public class OrderPayService$AjcClosure9 extends AroundClosure {
  public OrderPayService$AjcClosure9(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // The result is returned without conversion; a mismatched slot type fails its cast with
    // ClassCastException.
    return OrderPayService.doPreOnlinePay_aroundBody8((OrderPayService) state[0], (OnlinePayTO) state[1],
        (Integer) state[2], (JoinPoint) state[3]);
  }
}
