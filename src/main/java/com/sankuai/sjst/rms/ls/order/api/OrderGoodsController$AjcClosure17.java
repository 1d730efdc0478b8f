/*
 * Carries a modifyGoodsPrice call through around advice. On proceed, run reads slots 0 to 2 of the
 * state captured by the controller and calls modifyGoodsPriceBody; the args array passed to run is
 * not read, so the body always gets the captured values.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.GoodsPriceModifyReq;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderGoodsController$AjcClosure17 extends AroundClosure {
   public OrderGoodsController$AjcClosure17(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) throws Throwable {
      Object[] state = this.state;
      OrderGoodsController controller = (OrderGoodsController)state[0];
      GoodsPriceModifyReq goodsPriceModifyReq = (GoodsPriceModifyReq)state[1];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return OrderGoodsController.modifyGoodsPriceBody(controller, goodsPriceModifyReq, joinPoint);
   }
}
