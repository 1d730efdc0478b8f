/*
 * 一个规格（或菜品）的库存记录：库存 id 与库存状态，剩余可售数量（null 为不限）、今日是否停售、是否允许超卖。
 */
package com.sankuai.ng.kmp.business.deal.stock.beans

import com.sankuai.ng.kmp.business.deal.stock.enums.KtGoodsStockTypeEnum

data class GoodsStockInfo @JvmOverloads constructor(
    val id: Long,
    var type: KtGoodsStockTypeEnum = KtGoodsStockTypeEnum.NONE,
    var remainQuantity: Double? = null,
    var isSaleStopToday: Boolean = false,
    var oversold: Boolean = false
) {

    /**
     * Only returns oversold; type and quantity play no part.
     */
    fun allowOversold(): Boolean = oversold
}
