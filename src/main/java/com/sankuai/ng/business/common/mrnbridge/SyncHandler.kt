/*
 * Turns decoded params directly into a result that the bridge then encodes.
 */
package com.sankuai.ng.business.common.mrnbridge

/**
 * 同步接口处理器
 */
fun interface SyncHandler<P, R> {
    fun invoke(params: P): R
}
