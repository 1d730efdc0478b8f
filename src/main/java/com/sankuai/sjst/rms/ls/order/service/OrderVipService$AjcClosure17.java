/*
 * Replays a captured calculateOrderAndUpdateDB call that takes a String, through
 * calculateOrderAndUpdateDB_aroundBody16, when AspectJ around advice proceeds.
 */
package com.sankuai.sjst.rms.ls.order.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OrderVipService$AjcClosure17 extends AroundClosure {
    public OrderVipService$AjcClosure17(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Conversions.intObject boxes the int result so that run can return it as Object.
        return Conversions.intObject(OrderVipService.calculateOrderAndUpdateDB_aroundBody16((OrderVipService)state[0], (OrderService)state[1], (String)state[2], (JoinPoint)state[3]));
    }
}
