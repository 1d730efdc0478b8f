/*
 * Keeps the captured state of a batchSaveOfflinePay call and replays it through
 * batchSaveOfflinePay_aroundBody2 with five values when run is called.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.service.OrderPayService;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面执行 batchSaveOfflinePay 方法体所用的闭包：按构造时传入的参数数组逐个取回实参。
 */
public class OrderPayController$AjcClosure3 extends AroundClosure {
    public OrderPayController$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args. Index 2 is cast to a raw List, so its element type is not checked here,
        // and index 3 must be a String or null.
        return OrderPayController.batchSaveOfflinePay_aroundBody2((OrderPayController) state[0],
                (OrderPayService) state[1],
                (List) state[2],
                (String) state[3],
                (JoinPoint) state[4]);
    }
}
