/*
 * Around-advice closure for doPreOnlinePay with five captured values: the controller, an
 * OrderPayService, an OnlinePayTO, an Integer and the join point.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.service.OrderPayService;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面执行 doPreOnlinePay 方法体所用的闭包：按构造时传入的参数数组逐个取回实参。
 */
public class OrderPayController$AjcClosure13 extends AroundClosure {
    public OrderPayController$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts must match the order used when the array was packed, or run fails with
        // ClassCastException.
        return OrderPayController.doPreOnlinePay_aroundBody12((OrderPayController) state[0],
                (OrderPayService) state[1],
                (OnlinePayTO) state[2],
                (Integer) state[3],
                (JoinPoint) state[4]);
    }
}
