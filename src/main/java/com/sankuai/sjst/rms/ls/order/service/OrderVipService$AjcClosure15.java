/*
 * Replays a captured handleFailedPays call through handleFailedPays_aroundBody14 when AspectJ
 * around advice proceeds.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OrderVipService$AjcClosure15 extends AroundClosure {
    public OrderVipService$AjcClosure15(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unlike closures 9 and 11, this state has five slots: service, map, status enum, a boxed
        // boolean at slot 3 and the join point.
        OrderVipService.handleFailedPays_aroundBody14((OrderVipService)state[0], (Map)state[1], (OrderPayStatusEnum)state[2], Conversions.booleanValue(state[3]), (JoinPoint)state[4]);
        return null;
    }
}
