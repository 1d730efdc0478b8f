/*
 * AspectJ closure that lets the around advice run calculate's body; the controller, param and join
 * point are captured at construction.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateParam;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 请求日志切面执行 calculate 接口方法体的闭包，参数取自构造时打包的数组
 */
public class OrderCalculateController$AjcClosure1 extends AroundClosure {

    public OrderCalculateController$AjcClosure1(Object[] state) {
        super(state);
    }

    /**
     * The args parameter is ignored; only this.state from the constructor is read.
     */
    @Override
    public Object run(Object[] args) throws Throwable {
        // 下标与 calculate 打包的数组一致：控制器、请求参数、连接点
        Object[] state = this.state;
        return OrderCalculateController.calculate_aroundBody0((OrderCalculateController) state[0], (OrderCalculateParam) state[1], (JoinPoint) state[2]);
    }
}
