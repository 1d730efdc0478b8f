/*
 * Declares the iOS-side pay-rule properties as extensions on AbstractOrderPayRuleIos, and the
 * wrapper's non-JVM branch goes through them.
 */
package com.sankuai.ng.kmp.campaign.rms.ls.order.bo

import com.sankuai.ng.kmp.common.utils.UnsupportedUtils
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsSkuId

/**
 * 封装IOS平台的AbstractOrderPayRule
 */
var AbstractOrderPayRuleIos.kPayDetailType: Int
    get() = UnsupportedUtils.throwUnsupported("AbstractOrderPayRuleIos")
    set(value) = UnsupportedUtils.throwUnsupported("AbstractOrderPayRuleIos")
    
var AbstractOrderPayRuleIos.kOrderGoodsSkuIds: List<OrderGoodsSkuId>
    get() = UnsupportedUtils.throwUnsupported("AbstractOrderPayRuleIos")
    set(value) = UnsupportedUtils.throwUnsupported("AbstractOrderPayRuleIos")
    
var AbstractOrderPayRuleIos.kBlackOrWhite: Int
    get() = UnsupportedUtils.throwUnsupported("AbstractOrderPayRuleIos")
    set(value) = UnsupportedUtils.throwUnsupported("AbstractOrderPayRuleIos")
