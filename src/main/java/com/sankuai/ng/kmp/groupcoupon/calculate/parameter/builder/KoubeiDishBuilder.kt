/*
 * Builds the Koubei dish-voucher pay rule, a KoubeiDishPayRuleJVMWrapper with the koubeiDish
 * detail type and dealPrice as the voucher income. CommonBuilder.build wraps it with the order,
 * oddment and SKU data.
 */
package com.sankuai.ng.kmp.groupcoupon.calculate.parameter.builder

import com.sankuai.ng.kmp.campaign.PayDetailType
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.AbstractOrderPayRule
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.KoubeiDishPayRuleJVMWrapper
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.setKVoucherIncome
import com.sankuai.ng.kmp.groupcoupon.calculate.parameter.BuilderParam
import com.sankuai.ng.kmp.groupcoupon.utils.GroupCouponLogger

/**
 * 口碑菜品券构建器
 */
class KoubeiDishBuilder(builderParam: BuilderParam) : CommonBuilder(builderParam) {

    /**
     * Returns buildWrapper's result as the abstract rule used by CommonBuilder.build.
     */
    override fun createPayRule(): AbstractOrderPayRule {
        return buildWrapper()
    }

    /**
     * Only the voucher income is copied from the deal info; no deal value is set on the dish rule.
     */
    fun buildWrapper(): KoubeiDishPayRuleJVMWrapper {
        return KoubeiDishPayRuleJVMWrapper.create().also {
            it.kPayDetailType = PayDetailType.koubeiDish
            it.setKVoucherIncome(builderParam.dealInfo.dealPrice)
            GroupCouponLogger.log(TAG2, "[[build]] ---> koubeiDishPayRule = $it")
        }
    }

    companion object {
        private const val TAG2 = "KBDishBuilder"
    }

}
