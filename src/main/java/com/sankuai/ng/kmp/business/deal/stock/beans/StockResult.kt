/*
 * 库存校验 / 查询的结果：库存状态；defaultResult 为未设库存（NONE）的结果，不限制点菜。
 */
package com.sankuai.ng.kmp.business.deal.stock.beans

import com.sankuai.ng.kmp.business.deal.stock.enums.KtGoodsStockTypeEnum

data class StockResult(var type: KtGoodsStockTypeEnum = KtGoodsStockTypeEnum.NONE) {

    companion object {
        fun defaultResult(): StockResult = StockResult(KtGoodsStockTypeEnum.NONE)
    }
}
