/*
 * 全部菜品销售计划的应答：销售计划列表。
 */
package com.sankuai.ng.kmp.business.deal.stock.beans

import kotlinx.serialization.Serializable

/**
 * The list defaults to empty, so a payload without that field decodes to no plans.
 */
@Serializable
data class KtGoodsSalePlanResp(
    val goodsSalePlanDetailsList: List<KtGoodsSalePlanTO> = emptyList()
)
