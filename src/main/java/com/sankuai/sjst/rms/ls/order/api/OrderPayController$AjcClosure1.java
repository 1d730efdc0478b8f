/*
 * Around-advice closure for batchDeleteOffLinePay; besides the controller and join point it
 * carries an OrderPayService and a String, so the body receives the service as an explicit
 * argument.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.service.OrderPayService;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面执行 batchDeleteOffLinePay 方法体所用的闭包：按构造时传入的参数数组逐个取回实参。
 */
public class OrderPayController$AjcClosure1 extends AroundClosure {
    public OrderPayController$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Index 3 holds the join point.
        return OrderPayController.batchDeleteOffLinePay_aroundBody0((OrderPayController) state[0],
                (OrderPayService) state[1],
                (String) state[2],
                (JoinPoint) state[3]);
    }
}
