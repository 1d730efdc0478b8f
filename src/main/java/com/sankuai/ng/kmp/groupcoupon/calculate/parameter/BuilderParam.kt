package com.sankuai.ng.kmp.groupcoupon.calculate.parameter

import com.sankuai.ng.kmp.groupcoupon.bean.GroupCouponInfo
import com.sankuai.ng.kmp.groupcoupon.service.Oddment
import com.sankuai.sjst.rms.ls.order.bo.Order

/**
 * 构建器请求参数实体
 */
data class BuilderParam(
    val order: Order,
    val oddment: Oddment,
    val dealInfo: GroupCouponInfo.DealInfo,
    val goodsRules: List<GroupCouponInfo.Goods>?,
    val limitParam: LimitParam? = null
)
