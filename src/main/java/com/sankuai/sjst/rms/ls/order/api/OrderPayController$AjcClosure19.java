/*
 * Keeps the captured call state for the three-value onlinePay variant and replays it through
 * onlinePay_aroundBody18 when run is called.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面执行 onlinePay 方法体所用的闭包：按构造时传入的参数数组逐个取回实参。
 */
public class OrderPayController$AjcClosure19 extends AroundClosure {
    public OrderPayController$AjcClosure19(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args. The state must be controller, OnlinePayTO and JoinPoint at indexes 0 to 2,
        // otherwise a cast throws ClassCastException.
        return OrderPayController.onlinePay_aroundBody18((OrderPayController) state[0],
                (OnlinePayTO) state[1],
                (JoinPoint) state[2]);
    }
}
