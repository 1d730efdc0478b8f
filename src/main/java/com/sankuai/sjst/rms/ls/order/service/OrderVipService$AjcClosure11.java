/*
 * Replays a captured handleFailedPays call through handleFailedPays_aroundBody10 when AspectJ
 * around advice proceeds.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OrderVipService$AjcClosure11 extends AroundClosure {
    public OrderVipService$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0 and 1 both hold an OrderVipService, and slot 4 is a boxed boolean unwrapped by
        // Conversions.booleanValue. Null is returned because the body has no result.
        OrderVipService.handleFailedPays_aroundBody10((OrderVipService)state[0], (OrderVipService)state[1], (Map)state[2], (OrderPayStatusEnum)state[3], Conversions.booleanValue(state[4]), (JoinPoint)state[5]);
        return null;
    }
}
