/*
 * Lets the request logging advice run updateGoodsCommission. run casts the state array that the
 * controller built, slot 0 to the controller, slot 1 to GoodsCommissionModifyReq and slot 2 to the
 * join point, then calls updateGoodsCommissionBody, so the slot order must match that array.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.GoodsCommissionModifyReq;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderGoodsController$AjcClosure19 extends AroundClosure {
   public OrderGoodsController$AjcClosure19(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) throws Throwable {
      Object[] state = this.state;
      OrderGoodsController controller = (OrderGoodsController)state[0];
      GoodsCommissionModifyReq goodsCommissionModifyReq = (GoodsCommissionModifyReq)state[1];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return OrderGoodsController.updateGoodsCommissionBody(controller, goodsCommissionModifyReq, joinPoint);
   }
}
