/*
 * An RxJava Consumer<Disposable> that writes one GET-request-start log line when it receives a
 * subscription's Disposable. accept only forwards to logRequestStart.
 */
package com.sankuai.ng.kmp.groupcoupon.service

import com.sankuai.ng.kmp.common.logger.Logger2.KmpLogger
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 请求 AllDealInfoRes 时记录GET请求开始的Consumer
 *
 * @param params 请求参数，非空时记录日志
 */
class AllDealInfoRequestStartConsumer<T>(
    private val params: Map<*, *>?
) : Consumer<Disposable> {

    /**
     * 接受Disposable并记录请求开始
     *
     * @param t Disposable实例
     */
    override fun accept(t: Disposable) {
        logRequestStart(t)
    }

    /**
     * 记录请求开始
     *
     * @param disposable Disposable实例
     */
    fun logRequestStart(disposable: Disposable) {
        // Only the null check on params decides whether to log. Neither the Disposable nor the
        // contents of params reach the log.
        if (params != null) {
            KmpLogger.info("KMPNet_SyncNetService", "KMP-GET-开始网络请求")
        }
    }
}
