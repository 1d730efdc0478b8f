/*
 * 一个规格的库存记录：库存 id 与库存状态。
 */
package com.sankuai.ng.kmp.business.deal.stock.beans

import com.sankuai.ng.kmp.business.deal.stock.enums.KtGoodsStockTypeEnum

data class GoodsStockInfo(
    val id: Long,
    var type: KtGoodsStockTypeEnum = KtGoodsStockTypeEnum.NONE
)
