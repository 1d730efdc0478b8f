/*
 * Unit option; onSelectUnit copies its id and name into config.
 */
package com.sankuai.ng.kmp.shoppingcart.common.temp_goods

data class KtUnitVo(
    val id: Long,
    val name: String
)
