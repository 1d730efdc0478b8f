/*
 * 库存刷新的监听：库存重新计算完成后回调。
 */
package com.sankuai.ng.kmp.business.deal.stock

/**
 * Callback with no arguments, so a listener has to query stock again itself.
 */
interface StockRefreshListener {

    fun onStockRefresh()
}
