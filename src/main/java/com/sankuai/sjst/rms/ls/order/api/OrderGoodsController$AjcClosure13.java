/*
 * Around-advice closure for updateGoodsWeight; the captured controller and GoodsWeightModifyReq
 * are passed to updateGoodsWeightBody when the advice proceeds.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.GoodsWeightModifyReq;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 请求日志切面执行 updateGoodsWeight 接口方法体的闭包，参数取自构造时打包的数组
 */
public class OrderGoodsController$AjcClosure13 extends AroundClosure {

    public OrderGoodsController$AjcClosure13(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        // 下标与 updateGoodsWeight 打包的数组一致：控制器、请求参数、连接点
        Object[] state = this.state;
        // The casts fail with ClassCastException if the packed array does not hold these types in
        // this order.
        return OrderGoodsController.updateGoodsWeightBody((OrderGoodsController) state[0], (GoodsWeightModifyReq) state[1], (JoinPoint) state[2]);
    }
}
