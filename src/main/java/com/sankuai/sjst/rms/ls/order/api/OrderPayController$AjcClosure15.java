/*
 * Around-advice closure for preOnlinePay, carrying the controller, an OnlinePayTO and the join
 * point for the deferred body call.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面执行 preOnlinePay 方法体所用的闭包：按构造时传入的参数数组逐个取回实参。
 */
public class OrderPayController$AjcClosure15 extends AroundClosure {
    public OrderPayController$AjcClosure15(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run's own args are ignored; only this.state is read.
        return OrderPayController.preOnlinePay_aroundBody14((OrderPayController) state[0],
                (OnlinePayTO) state[1],
                (JoinPoint) state[2]);
    }
}
