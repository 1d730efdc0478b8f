/*
 * Carries couponPayBatchCancel's order save through the around aspect: run takes the service,
 * OrderDao, OrderDO and join point from slots 0 to 3, calls save_aroundBody6 and returns its int
 * result boxed by Conversions.intObject.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OrderCouponService$AjcClosure7 extends AroundClosure {
    public OrderCouponService$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(OrderCouponService.save_aroundBody6((OrderCouponService) state[0], (OrderDao) state[1], (OrderDO) state[2], (JoinPoint) state[3]));
    }
}
