/*
 * Logging-advice closure for transfer; it carries a GoodsTransferReq rather than the
 * GoodsOperateReq used by most sibling goods closures.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.GoodsTransferReq;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 请求日志切面执行 transfer 接口方法体的闭包，参数取自构造时打包的数组
 */
public class OrderGoodsController$AjcClosure9 extends AroundClosure {

    public OrderGoodsController$AjcClosure9(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        // 下标与 transfer 打包的数组一致：控制器、请求参数、连接点
        Object[] state = this.state;
        // Arguments given to run are ignored in favor of the constructor's array.
        return OrderGoodsController.transferBody((OrderGoodsController) state[0], (GoodsTransferReq) state[1], (JoinPoint) state[2]);
    }
}
