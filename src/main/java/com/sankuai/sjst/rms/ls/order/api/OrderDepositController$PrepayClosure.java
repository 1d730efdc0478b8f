/*
 * Holds the arguments of one deposit pre-settle call so the logging aspect can run prepayBody
 * through this closure.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.DepositPrePayReq;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderDepositController$PrepayClosure extends AroundClosure {
    public OrderDepositController$PrepayClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots follow the array built in prepay: controller, request, join point.
        return OrderDepositController.prepayBody((OrderDepositController) state[0], (DepositPrePayReq) state[1], (JoinPoint) state[2]);
    }
}
