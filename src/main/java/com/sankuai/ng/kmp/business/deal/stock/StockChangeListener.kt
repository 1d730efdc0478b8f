/*
 * 库存变化的监听：一轮库存同步完成时回调 onSyncFinished，某些规格的库存变化时回调 onStockChanged（变化的规格 id）。
 */
package com.sankuai.ng.kmp.business.deal.stock

/**
 * Callbacks a stock source sends to subscribers; KtStockManagerImpl rebuilds its whole snapshot on
 * either one.
 */
interface StockChangeListener {

    fun onSyncFinished()

    fun onStockChanged(skuIds: List<Long>)
}
