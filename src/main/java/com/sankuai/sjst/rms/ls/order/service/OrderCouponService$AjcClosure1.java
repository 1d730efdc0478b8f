/*
 * Lets the aspect run couponPay's recalculation: run reads the service, OrderService, order id and
 * join point from slots 0 to 3 of the stored state, calls calculateOrderAndUpdateDB_aroundBody0
 * and boxes the int result.
 */
package com.sankuai.sjst.rms.ls.order.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OrderCouponService$AjcClosure1 extends AroundClosure {
    public OrderCouponService$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(OrderCouponService.calculateOrderAndUpdateDB_aroundBody0((OrderCouponService) state[0], (OrderService) state[1], (String) state[2], (JoinPoint) state[3]));
    }
}
