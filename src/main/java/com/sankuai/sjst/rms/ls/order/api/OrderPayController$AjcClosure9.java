/*
 * Keeps the captured state of a payCancel call and replays it through payCancel_aroundBody8 with
 * five values when run is called.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.service.OrderPayService;
import com.sankuai.sjst.rms.ls.order.to.PayCancelReq;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面执行 payCancel 方法体所用的闭包：按构造时传入的参数数组逐个取回实参。
 */
public class OrderPayController$AjcClosure9 extends AroundClosure {
    public OrderPayController$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args. The order is controller, OrderPayService, PayCancelReq, Integer and
        // JoinPoint, matching the parameter order of payCancel_aroundBody8.
        return OrderPayController.payCancel_aroundBody8((OrderPayController) state[0],
                (OrderPayService) state[1],
                (PayCancelReq) state[2],
                (Integer) state[3],
                (JoinPoint) state[4]);
    }
}
