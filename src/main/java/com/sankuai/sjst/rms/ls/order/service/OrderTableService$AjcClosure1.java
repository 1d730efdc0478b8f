/*
 * Lets AspectJ around advice proceed into dinnerCreate_aroundBody0 by unpacking the captured state
 * array and passing its parts on in order.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.to.OpenTableTradeReq;
import com.sankuai.sjst.rms.ls.table.common.OpenTableType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderTableService$AjcClosure1 extends AroundClosure {
    public OrderTableService$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        Object[] state = this.state;
        // Indices 0 to 4 must hold the service, the request, the open-table type, the base
        // parameter and the join point. A wrong element type makes its cast throw
        // ClassCastException. run reads this.state, not its args parameter.
        return OrderTableService.dinnerCreate_aroundBody0((OrderTableService)state[0], (OpenTableTradeReq)state[1], (OpenTableType)state[2], (BaseParam)state[3], (JoinPoint)state[4]);
    }
}
