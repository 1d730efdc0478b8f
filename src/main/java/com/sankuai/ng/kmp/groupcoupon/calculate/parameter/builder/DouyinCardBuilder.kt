/*
 * Builds the Douyin card pay rule, a DouyinCashPayRuleJVMWrapper with the douyinCard detail type,
 * dealValue set as the deal value and dealPrice as the voucher income. CommonBuilder.build adds
 * the order, oddment and SKU data.
 */
package com.sankuai.ng.kmp.groupcoupon.calculate.parameter.builder

import com.sankuai.ng.kmp.campaign.PayDetailType
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.AbstractOrderPayRule
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.DouyinCashPayRuleJVMWrapper
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.setKDealValue
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.setKVoucherIncome
import com.sankuai.ng.kmp.groupcoupon.calculate.parameter.BuilderParam
import com.sankuai.ng.kmp.groupcoupon.utils.GroupCouponLogger

/**
 * 抖音卡券构建器
 */
class DouyinCardBuilder(builderParam: BuilderParam) : CommonBuilder(builderParam) {
    /**
     * Delegates to buildWrapper and returns the concrete wrapper as the abstract rule type.
     */
    override fun createPayRule(): AbstractOrderPayRule {
        return buildWrapper()
    }

    /**
     * DouyinCashBuilder uses the same wrapper class, and kPayDetailType is the only field in which
     * the two builders' rules differ.
     */
    fun buildWrapper(): DouyinCashPayRuleJVMWrapper {
        return DouyinCashPayRuleJVMWrapper.create().also {
            it.kPayDetailType = PayDetailType.douyinCard
            it.setKDealValue(builderParam.dealInfo.dealValue)
            it.setKVoucherIncome(builderParam.dealInfo.dealPrice)
            GroupCouponLogger.log(TAG2, "[[build]] ---> DYCardBuilder = $it")
        }
    }

    companion object {
        private const val TAG2 = "DYCardBuilder"
    }
}
