/*
 * Contract the static router uses for one stock type: start syncing, report idleness, force a
 * sync, manage change listeners and read the latest plans by item id.
 */
package com.sankuai.ng.kmp.business.deal.stock.synchronizer

import com.sankuai.ng.kmp.business.deal.stock.StockChangeListener
import com.sankuai.ng.kmp.business.deal.stock.beans.KtGoodsSalePlanTO

internal interface Synchronizer {

    fun start()

    fun isIdle(): Boolean

    /**
     * 触发同步
     */
    fun triggerSync()

    fun addListener(listener: StockChangeListener)

    fun removeListener(listener: StockChangeListener)

    val goodsSalePlans: Map<Long, KtGoodsSalePlanTO>

}
