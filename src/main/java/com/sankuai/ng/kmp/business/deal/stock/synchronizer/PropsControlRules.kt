/*
 * Subscription hook that logs the start of a request only when its map is non-null; constructed
 * with null, as the goods sync does, it does nothing.
 */
package com.sankuai.ng.kmp.business.deal.stock.synchronizer

import com.sankuai.ng.kmp.common.logger.KmpLogger
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable

class PropsControlRules(val map: Map<*, *>?) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        onSubscribe(t)
    }

    fun onSubscribe(disposable: Disposable) {
        map?.run {
            KmpLogger.info("KMPNet_SyncNetService", "KMP-GET-开始网络请求")
        }
    }
}
