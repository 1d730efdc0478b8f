/*
 * Builds the Douyin dish-voucher pay rule, a DouyinDishPayRuleJVMWrapper with the douyinDish
 * detail type and dealPrice as the voucher income. CommonBuilder.build supplies the order, oddment
 * and SKU restriction.
 */
package com.sankuai.ng.kmp.groupcoupon.calculate.parameter.builder

import com.sankuai.ng.kmp.campaign.PayDetailType
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.AbstractOrderPayRule
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.DouyinDishPayRuleJVMWrapper
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.setKVoucherIncome
import com.sankuai.ng.kmp.groupcoupon.calculate.parameter.BuilderParam
import com.sankuai.ng.kmp.groupcoupon.utils.GroupCouponLogger

/**
 * 抖音菜品券构建器
 */
class DouyinDishBuilder(builderParam: BuilderParam) : CommonBuilder(builderParam) {

    /**
     * Returns the wrapper from buildWrapper, typed as the abstract rule that CommonBuilder
     * expects.
     */
    override fun createPayRule(): AbstractOrderPayRule {
        return buildWrapper()
    }

    /**
     * Unlike the Douyin cash and card builders, this sets no deal value; only the voucher income
     * comes from the deal info.
     */
    fun buildWrapper(): DouyinDishPayRuleJVMWrapper {
        return DouyinDishPayRuleJVMWrapper.create().also {
            it.kPayDetailType = PayDetailType.douyinDish
            it.setKVoucherIncome(builderParam.dealInfo.dealPrice)
            GroupCouponLogger.log(TAG2, "[[build]] ---> DYDishBuilder = $it")
        }
    }

    companion object {
        private const val TAG2 = "DYDishBuilder"
    }
}
