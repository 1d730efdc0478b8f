/*
 * Defers OrderGoodsService.goodsOperate_aroundBody4. Unlike the save closures, its state array
 * needs five slots: service, GoodsOperateReq, OrderLogTypeEnum, BaseParam and JoinPoint.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderGoodsService$AjcClosure5 extends AroundClosure {
  public OrderGoodsService$AjcClosure5(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = ((Object[])this.state);
    // The result is already an object reference, so it is returned as is, with no Conversions
    // boxing.
    return OrderGoodsService.goodsOperate_aroundBody4((OrderGoodsService) state[0],(GoodsOperateReq) state[1],(OrderLogConstant.OrderLogTypeEnum) state[2],(BaseParam) state[3],(JoinPoint) state[4]);
  }
}
