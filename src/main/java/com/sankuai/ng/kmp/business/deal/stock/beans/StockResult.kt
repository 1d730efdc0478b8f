/*
 * 库存校验 / 查询的结果：库存状态，库存项 id，剩余可点数量、库存数量与明细，涉及的菜品；
 * defaultResult 为未设库存（NONE）的结果，不限制点菜（剩余数量为 null，即不知上限）。
 */
package com.sankuai.ng.kmp.business.deal.stock.beans

import com.sankuai.ng.kmp.business.deal.stock.enums.KtGoodsStockTypeEnum
import java.math.BigDecimal

data class StockResult(
    var type: KtGoodsStockTypeEnum = KtGoodsStockTypeEnum.NONE,
    var id: Long = 0L,
    var remain: BigDecimal? = null,
    var stockCount: BigDecimal? = null,
    var stockDetail: GoodsStockDetail? = null,
    var items: List<Long>? = null
) {

    /**
     * 库存状态，同 type
     */
    val stockType: KtGoodsStockTypeEnum
        get() = type

    companion object {
        fun defaultResult(): StockResult = StockResult(KtGoodsStockTypeEnum.NONE)
    }
}
