/*
 * Lets AspectJ around advice proceed into createUnionTable_aroundBody10, rebuilding the call's
 * arguments from the state array captured for it.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.to.CreateUnionTableReq;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OrderTableService$AjcClosure11 extends AroundClosure {
    public OrderTableService$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Conversions.intValue turns the boxed state[1] into the int the target expects. The other
        // elements are cast by position: service, request, base parameter, then join point.
        return OrderTableService.createUnionTable_aroundBody10((OrderTableService) state[0], Conversions.intValue(state[1]), (CreateUnionTableReq) state[2], (BaseParam) state[3], (JoinPoint) state[4]);
    }
}
