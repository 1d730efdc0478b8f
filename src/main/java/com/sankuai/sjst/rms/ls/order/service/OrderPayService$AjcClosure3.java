/*
 * Captures a batchSaveOfflinePay call so AspectJ advice can proceed into
 * batchSaveOfflinePay_aroundBody2 with the stored receiver, List, String and join point.
 */
package com.sankuai.sjst.rms.ls.order.service;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings({"unchecked", "rawtypes"})
public class OrderPayService$AjcClosure3 extends AroundClosure {
  public OrderPayService$AjcClosure3(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // The List is cast raw, which is why unchecked and rawtypes warnings are suppressed on the
    // class.
    return OrderPayService.batchSaveOfflinePay_aroundBody2((OrderPayService) state[0], (List) state[1],
        (String) state[2], (JoinPoint) state[3]);
  }
}
