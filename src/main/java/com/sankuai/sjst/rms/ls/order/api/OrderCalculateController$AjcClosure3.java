/*
 * Around closure for changeCheck: run unpacks the state array that changeCheck filled (controller,
 * OrderChangeCheckParam, JoinPoint) and calls changeCheck_aroundBody2, returning its result
 * unchanged to the advice.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckParam;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderCalculateController$AjcClosure3 extends AroundClosure {
    public OrderCalculateController$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return OrderCalculateController.changeCheck_aroundBody2((OrderCalculateController) state[0], (OrderChangeCheckParam) state[1], (JoinPoint) state[2]);
    }
}
