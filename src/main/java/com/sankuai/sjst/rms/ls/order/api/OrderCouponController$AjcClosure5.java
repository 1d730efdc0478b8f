/*
 * Lets the request log aspect resume a single coupon cancellation once its advice has run.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.CouponPayCancelReq;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderCouponController$AjcClosure5 extends AroundClosure
{
    public OrderCouponController$AjcClosure5(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        final Object[] state = this.state;
        // The state slots must follow the order payCancel packs them in: controller first, then
        // the cancel request, then the join point. The run argument is never read.
        return OrderCouponController.payCancel_aroundBody4((OrderCouponController)state[0], (CouponPayCancelReq)state[1], (JoinPoint)state[2]);
    }
}
