/*
 * Around-advice closure for OrderCouponController.pay; run calls pay's body with the controller,
 * request and join point captured earlier.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.CouponPayReq;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面执行 pay 方法体所用的闭包：按构造时传入的参数数组逐个取回实参。
 */
public class OrderCouponController$AjcClosure1 extends AroundClosure {
    public OrderCouponController$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // run's own args are ignored, so the order of the constructor's array is what matters.
        Object[] state = this.state;
        return OrderCouponController.pay_aroundBody0((OrderCouponController) state[0],
                (CouponPayReq) state[1],
                (JoinPoint) state[2]);
    }
}
