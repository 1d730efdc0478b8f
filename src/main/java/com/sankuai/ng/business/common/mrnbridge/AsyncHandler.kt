/*
 * Called with decoded params; reports its outcome through the callback's onSuccess or onError.
 */
package com.sankuai.ng.business.common.mrnbridge

/**
 * 异步接口处理器
 */
fun interface AsyncHandler<P, R> {
    fun handle(params: P, callback: AsyncBridgeMethod.Callback<R>)
}
