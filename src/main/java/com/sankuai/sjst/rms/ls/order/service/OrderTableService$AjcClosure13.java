/*
 * Lets AspectJ around advice proceed into save_aroundBody12, passing the service, DAO, order
 * record and join point taken from the captured state.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OrderTableService$AjcClosure13 extends AroundClosure {
    public OrderTableService$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        Object[] state = this.state;
        // The body returns a primitive int, but run must return Object, so Conversions.intObject
        // boxes it. The advice therefore sees an Integer result.
        return Conversions.intObject(OrderTableService.save_aroundBody12((OrderTableService)state[0], (OrderDao)state[1], (OrderDO)state[2], (JoinPoint)state[3]));
    }
}
