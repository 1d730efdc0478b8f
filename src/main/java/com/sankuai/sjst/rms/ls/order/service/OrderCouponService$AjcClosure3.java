/*
 * Lets the aspect run couponPayV2's recalculation: run reads the service, OrderService, Order and
 * join point from the stored state in the slot order the caller built, calls
 * calculateOrderAndUpdateDB_aroundBody2 and boxes the int version.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.bo.Order;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OrderCouponService$AjcClosure3 extends AroundClosure {
    public OrderCouponService$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(OrderCouponService.calculateOrderAndUpdateDB_aroundBody2((OrderCouponService) state[0], (OrderService) state[1], (Order) state[2], (JoinPoint) state[3]));
    }
}
