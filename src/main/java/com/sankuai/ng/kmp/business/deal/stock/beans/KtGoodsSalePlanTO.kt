/*
 * 一条菜品销售计划（本地服务 /api/v1/goods/sale-plan/get-all-details 的列表项）：菜品 id、当前可售数量
 * （售罄为 0，未设为 -1 即不限）与售卖状态（1 可售，2 售罄）。
 */
package com.sankuai.ng.kmp.business.deal.stock.beans

import kotlinx.serialization.Serializable

@Serializable
data class KtGoodsSalePlanTO(
    val itemId: Long = 0L,
    val remainQuantity: Double = -1.0,
    val status: Int = 1
)
