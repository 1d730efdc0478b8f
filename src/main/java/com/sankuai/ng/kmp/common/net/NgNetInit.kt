/*
 * KMP 网络模块的初始化入口：网络结果回到的 UI 调度器（请求前必须设好，CallbackNetService.checkUiScheduler）
 * 与宿主给的日志代理。启动任务 KmpInitializer 用 setScheduler/setLogger 设，团购券页用 init 设。
 */
package com.sankuai.ng.kmp.common.net

import com.sankuai.ng.kmp.common.net.proxy.LogProxy
import io.reactivex.Scheduler

object NgNetInit {

    var uiScheduler: Scheduler? = null

    var logger: LogProxy? = null

    fun init(uiScheduler: Scheduler) {
        NgNetInit.uiScheduler = uiScheduler
    }

    fun setScheduler(scheduler: Scheduler) {
        uiScheduler = scheduler
    }
}
