package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds checkout's arguments so the log aspect can invoke the body when it chooses.
 */
public class DinnerOrderController$AjcClosure3 extends AroundClosure {
    public DinnerOrderController$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads the array given to the constructor, not run's args. Indices 0 to 2 must match the
        // array built in checkout.
        return DinnerOrderController.checkout_aroundBody2((DinnerOrderController) state[0], (OrderTO) state[1], (JoinPoint) state[2]);
    }
}
