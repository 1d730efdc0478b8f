/*
 * Lets AspectJ around advice proceed into transferTable_aroundBody8, rebuilding its arguments from
 * the state array captured for the call.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.table.model.TransferTableReq;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderTableService$AjcClosure9 extends AroundClosure {
    public OrderTableService$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        Object[] state = this.state;
        // Positions 0 to 4 hold the service, a boxed Integer passed as is, the transfer request,
        // the base parameter and the join point. A mismatched type throws ClassCastException.
        return OrderTableService.transferTable_aroundBody8((OrderTableService)state[0], (java.lang.Integer)state[1], (TransferTableReq)state[2], (BaseParam)state[3], (JoinPoint)state[4]);
    }
}
