/*
 * Builds the Koubei general-voucher pay rule, a KoubeiCashPayRuleJVMWrapper with the koubeiCash
 * detail type, dealValue as the deal value and dealPrice as the voucher income.
 * CommonBuilder.build then adds the order, oddment settings and SKU restriction.
 */
package com.sankuai.ng.kmp.groupcoupon.calculate.parameter.builder

import com.sankuai.ng.kmp.campaign.PayDetailType
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.AbstractOrderPayRule
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.KoubeiCashPayRuleJVMWrapper
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.setKDealValue
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.setKVoucherIncome
import com.sankuai.ng.kmp.groupcoupon.calculate.parameter.BuilderParam
import com.sankuai.ng.kmp.groupcoupon.utils.GroupCouponLogger

/**
 * 口碑渠道通用券构建器
 */
class KoubeiCashBuilder(builderParam: BuilderParam) : CommonBuilder(builderParam) {

    /**
     * Delegates to buildWrapper, which stays public so callers can get the concrete
     * KoubeiCashPayRuleJVMWrapper without a cast.
     */
    override fun createPayRule(): AbstractOrderPayRule {
        return buildWrapper()
    }

    /**
     * The wrapper is created, filled and logged in one also block, so the log shows the finished
     * rule before CommonBuilder adds the restriction and SKU list.
     */
    fun buildWrapper(): KoubeiCashPayRuleJVMWrapper {
        return KoubeiCashPayRuleJVMWrapper.create().also {
            it.kPayDetailType = PayDetailType.koubeiCash
            it.setKDealValue(builderParam.dealInfo.dealValue)
            it.setKVoucherIncome(builderParam.dealInfo.dealPrice)
            GroupCouponLogger.log(TAG2, "[[build]] ---> koubeiCashPayRule = $it")
        }
    }

    companion object {
        private const val TAG2 = "KBCashBuilder"
    }

}
