package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds ordering's arguments so the log aspect can invoke the body when it chooses.
 */
public class DinnerOrderController$AjcClosure1 extends AroundClosure {
    public DinnerOrderController$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads the array given to the constructor, not run's args. Indices 0 to 2 must match the
        // array built in ordering.
        return DinnerOrderController.ordering_aroundBody0((DinnerOrderController) state[0], (OrderTO) state[1], (JoinPoint) state[2]);
    }
}
