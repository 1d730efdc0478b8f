/*
 * Builds the Kuaishou general-voucher pay rule, a KuaishouCashPayRuleJVMWrapper with the
 * kuaishouCash detail type, dealValue as the deal value and dealPrice as the voucher income.
 * CommonBuilder.build adds the order, oddment settings and SKU restriction around it.
 */
package com.sankuai.ng.kmp.groupcoupon.calculate.parameter.builder

import com.sankuai.ng.kmp.campaign.PayDetailType
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.AbstractOrderPayRule
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.KuaishouCashPayRuleJVMWrapper
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.setKDealValue
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.setKVoucherIncome
import com.sankuai.ng.kmp.groupcoupon.calculate.parameter.BuilderParam
import com.sankuai.ng.kmp.groupcoupon.utils.GroupCouponLogger

/**
 * 快手通用券构建器
 */
class KuaishouCashBuilder(builderParam: BuilderParam) : CommonBuilder(builderParam) {
    /**
     * Delegates to buildWrapper, so the rule that build uses and the one that direct callers get
     * are built the same way.
     */
    override fun createPayRule(): AbstractOrderPayRule {
        return buildWrapper()
    }

    /**
     * The rule is logged before CommonBuilder sets kBlackOrWhite and kOrderGoodsSkuIds, so those
     * fields do not appear in this log line.
     */
    fun buildWrapper(): KuaishouCashPayRuleJVMWrapper {
        return KuaishouCashPayRuleJVMWrapper.create().also {
            // 快手通用券
            it.kPayDetailType = PayDetailType.kuaishouCash
            it.setKDealValue(builderParam.dealInfo.dealValue)
            // 【结算价】
            it.setKVoucherIncome(builderParam.dealInfo.dealPrice)
            GroupCouponLogger.log(TAG2, "[[build]] ---> KSCashBuilder = $it")
        }
    }

    companion object {
        private const val TAG2 = "KSCashBuilder"
    }
}
