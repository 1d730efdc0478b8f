/*
 * updateServiceFee_aroundBody0 yields a primitive, which run boxes with Conversions.intObject
 * because AroundClosure.run must return an Object.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.ServiceFeeOperateReq;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * 请求日志切面执行 updateServiceFee 接口方法体的闭包，参数取自构造时打包的数组
 */
public class ServiceFeeController$AjcClosure1 extends AroundClosure {

    /**
     * The array is held by AroundClosure as state and read back by run; its layout is fixed by the
     * caller.
     */
    public ServiceFeeController$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        // 下标与 updateServiceFee 打包的数组一致：控制器、请求参数、连接点
        Object[] state = this.state;
        return Conversions.intObject(ServiceFeeController.updateServiceFee_aroundBody0((ServiceFeeController) state[0], (ServiceFeeOperateReq) state[1], (JoinPoint) state[2]));
    }
}
