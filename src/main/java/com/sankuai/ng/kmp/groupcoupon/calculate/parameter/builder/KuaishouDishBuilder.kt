/*
 * Builds the Kuaishou dish-voucher pay rule, a KuaishouDishPayRuleJVMWrapper with the kuaishouDish
 * detail type, dealValue as the deal value and dealPrice as the voucher income. The order, oddment
 * and SKU data are added by CommonBuilder.build.
 */
package com.sankuai.ng.kmp.groupcoupon.calculate.parameter.builder

import com.sankuai.ng.kmp.campaign.PayDetailType
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.AbstractOrderPayRule
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.KuaishouDishPayRuleJVMWrapper
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.setKDealValue
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.setKVoucherIncome
import com.sankuai.ng.kmp.groupcoupon.calculate.parameter.BuilderParam
import com.sankuai.ng.kmp.groupcoupon.utils.GroupCouponLogger

/**
 * 快手菜品券构建器
 */
class KuaishouDishBuilder(builderParam: BuilderParam) : CommonBuilder(builderParam) {

    /**
     * Returns buildWrapper's result as the abstract rule type that CommonBuilder fills in further.
     */
    override fun createPayRule(): AbstractOrderPayRule {
        return buildWrapper()
    }

    /**
     * Unlike the Douyin and Koubei dish builders, this dish rule also gets the deal value as well
     * as the voucher income.
     */
    fun buildWrapper(): KuaishouDishPayRuleJVMWrapper {
        return KuaishouDishPayRuleJVMWrapper.create().also {
            // 快手菜品券
            it.kPayDetailType = PayDetailType.kuaishouDish
            it.setKDealValue(builderParam.dealInfo.dealValue)
            // 【结算价】
            it.setKVoucherIncome(builderParam.dealInfo.dealPrice)
            GroupCouponLogger.log(TAG2, "[[build]] ---> KSDishBuilder = $it")
        }
    }

    companion object {
        private const val TAG2 = "KSDishBuilder"
    }
}
