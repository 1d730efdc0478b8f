/*
 * Declares one suspending handle that turns a parameter into a result.
 */
package com.sankuai.ng.business.common.mrnbridge

/**
 * 挂起函数的Handler
 */
interface SuspendHandler<P, R> {

    suspend fun handle(param: P): R
}
