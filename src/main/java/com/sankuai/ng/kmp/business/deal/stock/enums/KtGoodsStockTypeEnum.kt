/*
 * 菜品的库存状态：NONE 未设库存，OVERSTOCK 库存充足，UNDERSTOCK 可售量不足，SELL_OUT 已售罄，
 * STOP_SALE_TODAY 今日停售，OVERSOLD 已超售。
 */
package com.sankuai.ng.kmp.business.deal.stock.enums

enum class KtGoodsStockTypeEnum {
    NONE,
    OVERSTOCK,
    UNDERSTOCK,
    SELL_OUT,
    STOP_SALE_TODAY,
    OVERSOLD
}
