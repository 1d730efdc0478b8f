/*
 * Replays a captured handlePayCacenlCoupon call through handlePayCacenlCoupon_aroundBody22 when
 * AspectJ around advice proceeds.
 */
package com.sankuai.sjst.rms.ls.order.service;

import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderVipService$AjcClosure23 extends AroundClosure {
    public OrderVipService$AjcClosure23(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0 and 1 both hold an OrderVipService. Null is returned since the body has no
        // result.
        OrderVipService.handlePayCacenlCoupon_aroundBody22((OrderVipService)state[0], (OrderVipService)state[1], (Map)state[2], (List)state[3], (JoinPoint)state[4]);
        return null;
    }
}
