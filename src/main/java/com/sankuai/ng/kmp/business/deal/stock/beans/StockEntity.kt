/*
 * 一个菜品的原始库存：菜品 id 与库存状态，由销售计划换算而来；按值比较，换算结果没变时库存缓存不换。
 */
package com.sankuai.ng.kmp.business.deal.stock.beans

import com.sankuai.ng.kmp.business.deal.stock.enums.KtGoodsStockTypeEnum

/**
 * Id-and-state view that KtStockManagerImpl builds from GoodsStockInfo; equality compares both
 * fields.
 */
data class StockEntity(
    val id: Long,
    val type: KtGoodsStockTypeEnum
)
