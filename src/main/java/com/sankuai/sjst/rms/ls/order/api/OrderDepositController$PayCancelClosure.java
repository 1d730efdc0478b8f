/*
 * Holds the arguments of one deposit cancel call so the logging aspect can run payCancelBody
 * through this closure.
 */
package com.sankuai.sjst.rms.ls.order.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OrderDepositController$PayCancelClosure extends AroundClosure {
    public OrderDepositController$PayCancelClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads the saved state, not args; slot 2 holds a boxed version that Conversions.intValue
        // unboxes back to int.
        return OrderDepositController.payCancelBody((OrderDepositController) state[0], (String) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
    }
}
