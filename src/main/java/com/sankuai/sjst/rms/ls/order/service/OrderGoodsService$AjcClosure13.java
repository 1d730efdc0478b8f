/*
 * Defers a call to OrderGoodsService.saveOrUpdate_aroundBody12. The constructor stores the
 * argument array, and run casts slots 0 to 3 to the service, OrderGoodsDao, List and JoinPoint
 * before calling; it always returns null.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderGoodsService$AjcClosure13 extends AroundClosure {
  public OrderGoodsService$AjcClosure13(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = ((Object[])this.state);
    OrderGoodsService.saveOrUpdate_aroundBody12((OrderGoodsService) state[0],(OrderGoodsDao) state[1],(List) state[2],(JoinPoint) state[3]);
    return null;
  }
}
