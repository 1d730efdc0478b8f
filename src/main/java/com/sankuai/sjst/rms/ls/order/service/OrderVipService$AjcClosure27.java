/*
 * Replays a captured handlePayCacenlCoupon call through handlePayCacenlCoupon_aroundBody26 when
 * AspectJ around advice proceeds.
 */
package com.sankuai.sjst.rms.ls.order.service;

import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderVipService$AjcClosure27 extends AroundClosure {
    public OrderVipService$AjcClosure27(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unlike closures 23 and 25, the state has four slots: service, map, list and join point.
        OrderVipService.handlePayCacenlCoupon_aroundBody26((OrderVipService)state[0], (Map)state[1], (List)state[2], (JoinPoint)state[3]);
        return null;
    }
}
