/*
 * 库存校验 / 查询的结果：库存状态，库存项 id，剩余可点数量、库存数量与明细，涉及的菜品；
 * defaultResult 为未设库存（NONE）的结果，不限制点菜（剩余数量为 null，即不知上限）。
 * 可售量不足、售罄、今日停售为不够点；已超售（OVERSOLD）的库存允许剩余为负。
 */
package com.sankuai.ng.kmp.business.deal.stock.beans

import com.sankuai.ng.kmp.business.deal.stock.enums.KtGoodsStockTypeEnum
import java.math.BigDecimal

/**
 * Mutable outcome of a check or lookup. stockType, remainCount and leftCount are read-only aliases
 * that always mirror type and remain, so setting those two also changes what the aliases return.
 */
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

    /**
     * 剩余可点数量，同 remain
     */
    val remainCount: BigDecimal?
        get() = remain

    /**
     * 剩余可点数量，同 remain
     */
    val leftCount: BigDecimal?
        get() = remain

    /**
     * Only UNDERSTOCK, SELL_OUT and STOP_SALE_TODAY fail; NONE, OVERSTOCK and OVERSOLD all count
     * as success.
     */
    fun isSuccess(): Boolean = type != KtGoodsStockTypeEnum.UNDERSTOCK && type != KtGoodsStockTypeEnum.SELL_OUT
            && type != KtGoodsStockTypeEnum.STOP_SALE_TODAY

    fun isAllowNegative(): Boolean = type == KtGoodsStockTypeEnum.OVERSOLD

    companion object {
        /**
         * Each call builds a new instance, so a caller may mutate the result freely.
         */
        fun defaultResult(): StockResult = StockResult(KtGoodsStockTypeEnum.NONE)
    }
}
