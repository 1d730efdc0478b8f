/*
 * 库存校验的对象类型：规格（SKU）、菜品（SPU）、套餐内子菜，以及固定套餐 / 可选套餐的整体状态。
 */
package com.sankuai.ng.kmp.business.deal.stock.enums

/**
 * Kinds of target that a StockCheckParam can name for one stock check.
 */
enum class KtStockType {
    SKU,
    SPU,
    COMBO_INNER,
    FIX_COMBO_STATE,
    SELECTABLE_COMBO_STATE
}
