/*
 * KMP 业务对象的协程作用域：协程跑在 CoroutineSchedulers 的默认调度器上（未设时用 Dispatchers.Default），
 * 一个子协程失败不取消其他子协程。
 */
package com.sankuai.ng.kmp.common.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Open base class that gives subclasses a ready-made CoroutineScope.
 */
open class CoroutineManager : CoroutineScope {

    /**
     * Built once, when the instance is created, so defaultScheduler must be set before
     * construction; later changes to it do not reach existing instances.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + (CoroutineSchedulers.defaultScheduler?.asCoroutineDispatcher() ?: Dispatchers.Default)
}
