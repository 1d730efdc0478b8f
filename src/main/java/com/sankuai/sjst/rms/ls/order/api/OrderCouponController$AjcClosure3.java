/*
 * Lets the request log aspect resume the V2 coupon payment once its advice has run.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.CouponPayReqV2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderCouponController$AjcClosure3 extends AroundClosure
{
    public OrderCouponController$AjcClosure3(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        final Object[] state = this.state;
        // Slots 0, 1 and 2 must match the array the V2 pay method builds: controller, request,
        // join point. The run argument is ignored.
        return OrderCouponController.pay_aroundBody2((OrderCouponController)state[0], (CouponPayReqV2)state[1], (JoinPoint)state[2]);
    }
}
