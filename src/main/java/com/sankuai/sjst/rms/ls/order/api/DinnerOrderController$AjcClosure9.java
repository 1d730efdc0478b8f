/*
 * Around closure for update: run casts the stored state back to controller, UpdateDinnerOrderReq
 * and JoinPoint and calls update_aroundBody8, so the slots must keep that order; the run argument
 * itself is not read.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.UpdateDinnerOrderReq;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DinnerOrderController$AjcClosure9 extends AroundClosure {
    public DinnerOrderController$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DinnerOrderController.update_aroundBody8((DinnerOrderController) state[0], (UpdateDinnerOrderReq) state[1], (JoinPoint) state[2]);
    }
}
