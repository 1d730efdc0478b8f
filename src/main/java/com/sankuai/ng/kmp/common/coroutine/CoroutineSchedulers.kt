/*
 * KMP 公共代码的调度器：默认调度器（宿主的主线程）与后台调度器（io），由启动任务 KmpInitializer 设。
 */
package com.sankuai.ng.kmp.common.coroutine

import io.reactivex.Scheduler

/**
 * Process-wide mutable holders that stay null until assigned; CoroutineManager uses
 * Dispatchers.Default while defaultScheduler is null.
 */
object CoroutineSchedulers {

    var defaultScheduler: Scheduler? = null

    var backgroundScheduler: Scheduler? = null
}
