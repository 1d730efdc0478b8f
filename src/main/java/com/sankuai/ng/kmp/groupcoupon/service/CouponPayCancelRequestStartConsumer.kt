/*
 * An RxJava Consumer<Disposable> that logs one POST-request-start line when a subscription passes
 * it its Disposable. accept does nothing but call logRequestStart.
 */
package com.sankuai.ng.kmp.groupcoupon.service

import com.sankuai.ng.kmp.common.logger.Logger2.KmpLogger
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 请求 CouponPayCancelResp 时记录POST请求开始的Consumer
 *
 * @param params 请求参数，非空时记录日志
 */
class CouponPayCancelRequestStartConsumer<T>(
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
        // The only condition is that params, typed Any?, is non-null. The parameter value and the
        // Disposable are never written to the log.
        if (params != null) {
            KmpLogger.info("KMPNet_SyncNetService", "KMP-POST-开始网络请求")
        }
    }
}
