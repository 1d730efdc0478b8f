/*
 * Holds the arguments of one deposit pay call so the logging aspect can run payBody through this
 * closure.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.DepositPayReq;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderDepositController$PayClosure extends AroundClosure {
    public OrderDepositController$PayClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots follow the array built in pay: controller, request, join point.
        return OrderDepositController.payBody((OrderDepositController) state[0], (DepositPayReq) state[1], (JoinPoint) state[2]);
    }
}
