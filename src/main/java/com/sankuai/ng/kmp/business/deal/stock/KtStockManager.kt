/*
 * 库存查询：按菜品 / 规格 id 取库存状态与原始库存，是否有库存计划；init / release 成对调用，reset 清空。
 */
package com.sankuai.ng.kmp.business.deal.stock

import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockInfo
import com.sankuai.ng.kmp.business.deal.stock.beans.StockEntity

/**
 * Contract for stock lookups by dish id or spec id, returning a nullable GoodsStockInfo or the
 * slimmer StockEntity, plus lifecycle calls and an isEnabled switch.
 */
interface KtStockManager {

    fun init()

    fun release()

    fun getStockInfo(id: Long): GoodsStockInfo?

    fun getSkuStockInfo(skuId: Long): GoodsStockInfo?

    fun getStock(id: Long): StockEntity?

    fun getSkuStock(skuId: Long): StockEntity?

    fun isEnabled(): Boolean

    fun reset()
}
