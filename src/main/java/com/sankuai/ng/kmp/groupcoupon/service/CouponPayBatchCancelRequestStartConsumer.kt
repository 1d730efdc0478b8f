/*
 * An RxJava Consumer<Disposable> that writes a POST-request-start log line when it receives the
 * subscription's Disposable. accept passes straight through to logRequestStart.
 */
package com.sankuai.ng.kmp.groupcoupon.service

import com.sankuai.ng.kmp.common.logger.Logger2.KmpLogger
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 请求 CouponPayBatchCancelResp 时记录POST请求开始的Consumer
 *
 * @param params 请求参数，非空时记录日志
 */
class CouponPayBatchCancelRequestStartConsumer<T>(
    private val params: Any?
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
        // params is typed Any? here, so any non-null request body enables the line. Its value is
        // never logged, and the Disposable plays no part.
        if (params != null) {
            KmpLogger.info("KMPNet_SyncNetService", "KMP-POST-开始网络请求")
        }
    }
}
