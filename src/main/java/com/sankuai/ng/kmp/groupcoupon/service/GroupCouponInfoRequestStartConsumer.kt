/*
 * An RxJava Consumer<Disposable> that logs a GET-request-start line when a subscription hands over
 * its Disposable. accept simply delegates to logRequestStart.
 */
package com.sankuai.ng.kmp.groupcoupon.service

import com.sankuai.ng.kmp.common.logger.Logger2.KmpLogger
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 请求 GroupCouponInfo 时记录GET请求开始的Consumer
 *
 * @param params 请求参数，非空时记录日志
 */
class GroupCouponInfoRequestStartConsumer<T>(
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
        // Logging depends only on params being non-null. The Disposable is ignored, and the
        // parameter values are never written out.
        if (params != null) {
            KmpLogger.info("KMPNet_SyncNetService", "KMP-GET-开始网络请求")
        }
    }
}
