/*
 * Builds the Douyin general-voucher pay rule, a DouyinCashPayRuleJVMWrapper with the douyinCash
 * detail type, dealValue as the deal value and dealPrice as the voucher income. The surrounding
 * order and SKU data come from CommonBuilder.build.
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
 * 抖音渠道通用券构建器
 */
class DouyinCashBuilder(builderParam: BuilderParam) : CommonBuilder(builderParam) {
    /**
     * Delegates to buildWrapper, so build gets the same object that buildWrapper returns to direct
     * callers.
     */
    override fun createPayRule(): AbstractOrderPayRule {
        return buildWrapper()
    }

    /**
     * Apart from kPayDetailType, the fields set here are the same as those set by
     * DouyinCardBuilder.
     */
    fun buildWrapper(): DouyinCashPayRuleJVMWrapper {
        return DouyinCashPayRuleJVMWrapper.create().also {
            it.kPayDetailType = PayDetailType.douyinCash
            it.setKDealValue(builderParam.dealInfo.dealValue)
            it.setKVoucherIncome(builderParam.dealInfo.dealPrice)
            GroupCouponLogger.log(TAG2, "[[build]] ---> DYCashBuilder = $it")
        }
    }

    companion object {
        private const val TAG2 = "DYDishBuilder"
    }
}
