/*
 * Keeps the captured state of a saveOfflinePay call and replays it through
 * saveOfflinePay_aroundBody4 when run is called.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面执行 saveOfflinePay 方法体所用的闭包：按构造时传入的参数数组逐个取回实参。
 */
public class OrderPayController$AjcClosure5 extends AroundClosure {
    public OrderPayController$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args. Index 0 is the controller, 1 the OrderTO and 2 the JoinPoint; a mismatch
        // throws ClassCastException.
        return OrderPayController.saveOfflinePay_aroundBody4((OrderPayController) state[0],
                (OrderTO) state[1],
                (JoinPoint) state[2]);
    }
}
