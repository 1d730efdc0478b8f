/*
 * Builds the Koubei card pay rule, a KoubeiCardPayRuleJVMWrapper with only the koubeiCard detail
 * type set. No price field is taken from the deal info, so only the order, oddment and SKU data
 * from CommonBuilder.build go with it.
 */
package com.sankuai.ng.kmp.groupcoupon.calculate.parameter.builder

import com.sankuai.ng.kmp.campaign.PayDetailType
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.AbstractOrderPayRule
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.KoubeiCardPayRuleJVMWrapper
import com.sankuai.ng.kmp.groupcoupon.calculate.parameter.BuilderParam
import com.sankuai.ng.kmp.groupcoupon.utils.GroupCouponLogger

/**
 * 口碑卡券构建器
 */
class KoubeiCardBuilder(builderParam: BuilderParam) : CommonBuilder(builderParam) {

    /**
     * Delegates to buildWrapper and returns the result as the abstract rule type.
     */
    override fun createPayRule(): AbstractOrderPayRule {
        return buildWrapper()
    }

    /**
     * dealValue and dealPrice are never read here, unlike the other builders.
     */
    fun buildWrapper(): KoubeiCardPayRuleJVMWrapper {
        return KoubeiCardPayRuleJVMWrapper.create().also {
            it.kPayDetailType = PayDetailType.koubeiCard
            GroupCouponLogger.log(TAG2, "[[build]] ---> koubeiCardPayRule = $it")
        }
    }

    companion object {
        private const val TAG2 = "KBCardBuilder"
    }

}
