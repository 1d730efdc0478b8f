package com.sankuai.ng.business.common.mrnbridge.api

/**
 * MRN页面的页面位置信息
 *
 */
data class Position(
    var top: Double,
    var left: Double,
    var weight: Double,
    var height: Double,
)
