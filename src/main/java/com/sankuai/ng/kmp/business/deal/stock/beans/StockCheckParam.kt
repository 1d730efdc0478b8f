/*
 * 一次库存校验的参数：校验对象的类型与 id、要点的数量，以及提示阈值（不给时为 0）。
 */
package com.sankuai.ng.kmp.business.deal.stock.beans

import com.sankuai.ng.kmp.business.deal.stock.enums.KtStockType
import java.math.BigDecimal

/**
 * Data-class equality compares count and threshold with BigDecimal.equals, so 1 and 1.0 differ
 * because scale counts.
 */
data class StockCheckParam @JvmOverloads constructor(
    val type: KtStockType,
    val id: Long,
    val count: BigDecimal,
    val threshold: BigDecimal = BigDecimal.ZERO
)
