/*
 * Lets a lambda supply the call logic as a Single that BridgeMethod2 subscribes to.
 */
package com.sankuai.ng.business.common.mrnbridge

import io.reactivex.Single

/**
 * [BridgeMethod2] 以及相关内联工厂方法的业务处理接口：
 * 接收参数，返回 [Single] 类型的结果。
 */
public fun interface BridgeHandler<P, R> {
    public fun handle(params: P): Single<R>
}
