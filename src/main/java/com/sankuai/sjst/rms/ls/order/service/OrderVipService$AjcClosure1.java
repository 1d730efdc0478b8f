/*
 * Runs one captured call of OrderVipService.calculateOrderAndUpdateDB_aroundBody0 when AspectJ
 * around advice proceeds, taking every argument from the closure state filled at construction.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.bo.Order;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OrderVipService$AjcClosure1 extends AroundClosure {
    public OrderVipService$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The run argument is ignored, and the int result is boxed because run must return Object.
        return Conversions.intObject(OrderVipService.calculateOrderAndUpdateDB_aroundBody0((OrderVipService)state[0], (OrderService)state[1], (Order)state[2], (JoinPoint)state[3]));
    }
}
