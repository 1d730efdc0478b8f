/*
 * Keeps a checkout call's controller, OrderTO and JoinPoint, and calls checkout_aroundBody0 with
 * them; the body's result is returned as is, with no boxing step.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 请求日志切面执行 checkout 接口方法体的闭包，参数取自构造时打包的数组
 */
public class SnackOrderController$AjcClosure1 extends AroundClosure {

    /**
     * The array is held by AroundClosure as state; run reads only this array, not its own args.
     */
    public SnackOrderController$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        // 下标与 checkout 打包的数组一致：控制器、请求参数、连接点
        Object[] state = this.state;
        return SnackOrderController.checkout_aroundBody0((SnackOrderController) state[0], (OrderTO) state[1], (JoinPoint) state[2]);
    }
}
