/*
 * 库存设置的类型：目前只有菜品库存（GOODS），每种类型各有自己的同步与监听。
 */
package com.sankuai.ng.kmp.business.deal.stock.synchronizer

/**
 * The key KtStockManagerImpl uses to subscribe to the GOODS sale plans and to read them.
 */
enum class KtStockSettingType {
    GOODS
}
