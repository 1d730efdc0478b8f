/*
 * Replays a captured applyMemberPrice call through applyMemberPrice_aroundBody28 when AspectJ
 * around advice proceeds.
 */
package com.sankuai.sjst.rms.ls.order.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OrderVipService$AjcClosure29 extends AroundClosure {
    public OrderVipService$AjcClosure29(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 3 is unboxed to a boolean. Slot 4 is passed as an Integer without unboxing, so a
        // null there reaches the body as null. The int result is boxed.
        return Conversions.intObject(OrderVipService.applyMemberPrice_aroundBody28((OrderVipService)state[0], (OrderService)state[1], (String)state[2], Conversions.booleanValue(state[3]), (Integer)state[4], (JoinPoint)state[5]));
    }
}
