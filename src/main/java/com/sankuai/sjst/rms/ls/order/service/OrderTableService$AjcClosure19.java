/*
 * Lets AspectJ around advice proceed into updateUnionTable_aroundBody18, rebuilding its arguments
 * from the state array captured for the call.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.to.UpdateUnionTableReq;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderTableService$AjcClosure19 extends AroundClosure {
    public OrderTableService$AjcClosure19(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        Object[] state = this.state;
        // Positions 0 to 4 hold the service, a boxed Integer passed as is, the request, the base
        // parameter and the join point. A mismatched type throws ClassCastException.
        return OrderTableService.updateUnionTable_aroundBody18((OrderTableService)state[0], (java.lang.Integer)state[1], (UpdateUnionTableReq)state[2], (BaseParam)state[3], (JoinPoint)state[4]);
    }
}
