/*
 * Lets the request log aspect resume a batch coupon cancellation once its advice has run.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelReq;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderCouponController$AjcClosure7 extends AroundClosure
{
    public OrderCouponController$AjcClosure7(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        final Object[] state = this.state;
        // The state array is cast slot by slot: 0 the controller, 1 the batch request, 2 the join
        // point, as payBatchCancel builds it. A different order fails these casts.
        return OrderCouponController.payBatchCancel_aroundBody6((OrderCouponController)state[0], (CouponPayBatchCancelReq)state[1], (JoinPoint)state[2]);
    }
}
