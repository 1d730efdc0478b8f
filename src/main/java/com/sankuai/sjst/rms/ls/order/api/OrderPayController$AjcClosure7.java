/*
 * Keeps the captured state of a preCancel call and replays it through preCancel_aroundBody6 when
 * run is called.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.PayCancelReq;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面执行 preCancel 方法体所用的闭包：按构造时传入的参数数组逐个取回实参。
 */
public class OrderPayController$AjcClosure7 extends AroundClosure {
    public OrderPayController$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args. Index 0 is the controller, 1 the PayCancelReq and 2 the JoinPoint; a
        // mismatch throws ClassCastException.
        return OrderPayController.preCancel_aroundBody6((OrderPayController) state[0],
                (PayCancelReq) state[1],
                (JoinPoint) state[2]);
    }
}
