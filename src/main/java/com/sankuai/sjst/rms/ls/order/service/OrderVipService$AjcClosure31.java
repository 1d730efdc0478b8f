/*
 * Replays a captured save call through save_aroundBody30 when AspectJ around advice proceeds,
 * passing the OrderDao and OrderDO held in the closure state.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OrderVipService$AjcClosure31 extends AroundClosure {
    public OrderVipService$AjcClosure31(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The int result of the body is boxed with Conversions.intObject so run can return it as
        // Object.
        return Conversions.intObject(OrderVipService.save_aroundBody30((OrderVipService)state[0], (OrderDao)state[1], (OrderDO)state[2], (JoinPoint)state[3]));
    }
}
