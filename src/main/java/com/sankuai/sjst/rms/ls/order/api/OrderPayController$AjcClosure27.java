/*
 * Lets the request-log aspect resume queryPayStatusAndUpdate. The controller stores itself, the
 * PayQueryReq and the join point in state, and run casts those three slots back in that order to
 * call the static body.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.PayQueryReq;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderPayController$AjcClosure27 extends AroundClosure {
    public OrderPayController$AjcClosure27(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return OrderPayController.queryPayStatusAndUpdate_aroundBody26((OrderPayController) state[0],
                (PayQueryReq) state[1], (JoinPoint) state[2]);
    }
}
