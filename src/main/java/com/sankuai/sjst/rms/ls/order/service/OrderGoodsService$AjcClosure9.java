/*
 * Wraps a pending call to OrderGoodsService.save_aroundBody8. run takes the service, OrderDao,
 * OrderDO and JoinPoint from state slots 0 to 3, makes the call, and boxes its int result through
 * Conversions.intObject.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OrderGoodsService$AjcClosure9 extends AroundClosure {
  public OrderGoodsService$AjcClosure9(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = ((Object[])this.state);
    return Conversions.intObject(OrderGoodsService.save_aroundBody8((OrderGoodsService) state[0],(OrderDao) state[1],(OrderDO) state[2],(JoinPoint) state[3]));
  }
}
