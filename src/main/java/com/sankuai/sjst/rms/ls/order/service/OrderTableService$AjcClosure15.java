/*
 * Lets AspectJ around advice proceed into cancelUnionTable_aroundBody14 with the service, an
 * Integer, a String and the join point from the captured state.
 */
package com.sankuai.sjst.rms.ls.order.service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderTableService$AjcClosure15 extends AroundClosure {
    public OrderTableService$AjcClosure15(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        Object[] state = this.state;
        // The Integer is passed still boxed, so a null in state[1] reaches the body as null.
        return OrderTableService.cancelUnionTable_aroundBody14((OrderTableService)state[0], (java.lang.Integer)state[1], (java.lang.String)state[2], (JoinPoint)state[3]);
    }
}
