/*
 * Replays a captured calculateOrderAndUpdateDB call that takes an Order, through
 * calculateOrderAndUpdateDB_aroundBody20, when AspectJ around advice proceeds.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.bo.Order;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OrderVipService$AjcClosure21 extends AroundClosure {
    public OrderVipService$AjcClosure21(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The parameter of run is ignored, and the int result is boxed for the Object return type.
        return Conversions.intObject(OrderVipService.calculateOrderAndUpdateDB_aroundBody20((OrderVipService)state[0], (OrderService)state[1], (Order)state[2], (JoinPoint)state[3]));
    }
}
