/*
 * Turns a BuilderParam into a VoucherPayAvailableNumParm for a group coupon. build maps the goods
 * rules to SKU ids, asks the subclass for a channel-specific pay rule through createPayRule, sets
 * the shared restriction and SKU list on that rule, and then wraps it with the order and the
 * oddment settings. Each subclass decides only the rule type and its price fields.
 */
package com.sankuai.ng.kmp.groupcoupon.calculate.parameter.builder

import com.sankuai.ng.kmp.campaign.GoodsType
import com.sankuai.ng.kmp.campaign.rms.ls.order.bo.AbstractOrderPayRule
import com.sankuai.ng.kmp.campaign.setOrderPayRule
import com.sankuai.ng.kmp.groupcoupon.calculate.parameter.BuilderParam
import com.sankuai.ng.kmp.groupcoupon.utils.GroupCouponLogger
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsSkuId
import com.sankuai.sjst.rms.ls.order.common.VoucherPayAvailableNumParm

/**
 * 构建器通用逻辑
 */
abstract class CommonBuilder(protected val builderParam: BuilderParam) : PayAvailableBuilder {

    /**
     * Called once per build call. The returned rule then gets kBlackOrWhite and kOrderGoodsSkuIds,
     * overwriting any values the subclass set for them.
     */
    abstract fun createPayRule(): AbstractOrderPayRule

    override fun build(): VoucherPayAvailableNumParm {
        GroupCouponLogger.log(
            TAG,
            "[build] ---> oddment = ${builderParam.oddment.autoOddmentPayType} , ${builderParam.oddment.autoOddmentType}"
        )
        GroupCouponLogger.log(TAG, "[build] ---> order = ${builderParam.order}")
        // Null goods rules give an empty SKU list, not null. goodsType 20 maps to combo and every
        // other value maps to single.
        val skuIdList = builderParam.goodsRules?.map {
            val orderGoodsSkuId = OrderGoodsSkuId()
            orderGoodsSkuId.skuId = it.goodsId
            orderGoodsSkuId.goodsType =
                if (it.goodsType == 20) GoodsType.combo
                else GoodsType.single
            orderGoodsSkuId
        } ?: emptyList()
        // The SKU list is built before the rule is requested, so every rule gets the same list
        // whichever subclass builds it.
        val payRule = createPayRule().apply {
            kBlackOrWhite = builderParam.dealInfo.ruleRestriction
            kOrderGoodsSkuIds = skuIdList
        }
        val voucherPayAvailableNumParm = VoucherPayAvailableNumParm().apply {
            order = builderParam.order
            autoOddmentPayType = builderParam.oddment.autoOddmentPayType
            autoOddmentType = builderParam.oddment.autoOddmentType
            setOrderPayRule(payRule)
        }
        GroupCouponLogger.log(TAG, "[[build]] ---> skuIdList = $skuIdList")
        return voucherPayAvailableNumParm
    }

    companion object {
        private const val TAG = "CommonBuilder"
    }
}
