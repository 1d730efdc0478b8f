/*
 * Keeps the captured state of an offlinePay call and replays it through offlinePay_aroundBody22
 * when run is called.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.AccountingPayReq;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面执行 offlinePay 方法体所用的闭包：按构造时传入的参数数组逐个取回实参。
 */
public class OrderPayController$AjcClosure23 extends AroundClosure {
    public OrderPayController$AjcClosure23(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args. Index 0 is the controller, 1 the AccountingPayReq and 2 the JoinPoint; any
        // other order fails on the casts.
        return OrderPayController.offlinePay_aroundBody22((OrderPayController) state[0],
                (AccountingPayReq) state[1],
                (JoinPoint) state[2]);
    }
}
