/*
 * Around closure for updateCustomerCount: run reads the four-slot state (controller, orderId,
 * customerCount, JoinPoint) and passes it to updateCustomerCount_aroundBody6, so the slot order
 * must match the caller's array.
 */
package com.sankuai.sjst.rms.ls.order.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DinnerOrderController$AjcClosure7 extends AroundClosure {
    public DinnerOrderController$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DinnerOrderController.updateCustomerCount_aroundBody6((DinnerOrderController) state[0], (String) state[1], (Integer) state[2], (JoinPoint) state[3]);
    }
}
