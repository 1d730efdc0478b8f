/*
 * Replays a captured handlePay call through handlePay_aroundBody12 when AspectJ around advice
 * proceeds.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;

import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderVipService$AjcClosure13 extends AroundClosure {
    public OrderVipService$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is service, list, map, OrderBaseDO, then join point. Null is returned
        // because the body yields nothing.
        OrderVipService.handlePay_aroundBody12((OrderVipService)state[0], (List)state[1], (Map)state[2], (OrderBaseDO)state[3], (JoinPoint)state[4]);
        return null;
    }
}
