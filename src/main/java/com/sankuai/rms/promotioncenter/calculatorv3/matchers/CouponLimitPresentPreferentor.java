/*
 * Coupon-level rule calculator for offers whose benefit is tied to qualifying condition goods,
 * plugged into the shared flow of AbstractLimitPresentPreferentialor through its singleton. It
 * narrows a candidate discount plan to what the purchase limit still allows and records a failure
 * reason when nothing survives. When no goods are available at all, it reports a failure with no
 * specific reason.
 */
package com.sankuai.rms.promotioncenter.calculatorv3.matchers;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.BatchDiscountPlanGenerateResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimitCalResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.SingleDiscountPlanGenerateResult;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.Preferential;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.PromotionActionLevel;
import com.sankuai.rms.promotioncenter.calculatorv3.enums.DiscountGoodsSourceEnum;
import com.sankuai.rms.promotioncenter.calculatorv3.result.match.DiscountPlan;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.List;

/**
 * @Title: 券维度和餐品条件限定优惠规则计算器
 */
public class CouponLimitPresentPreferentor extends AbstractLimitPresentPreferentialor {

    /**
     * Shared instance; the class declares no fields, so one object can serve every calculation.
     */
    final public static CouponLimitPresentPreferentor INSTANCE = new CouponLimitPresentPreferentor();

    @Override
    protected DiscountPlan handlePurchaseLimit(PurchaseLimitCalResult purchaseLimitCalResult, DiscountPlan discountPlan, List<PromotionActionLevel> calculatedLevelList, List<PromotionActionLevel> nonCalculatedLevelList, List<SingleDiscountPlanGenerateResult> failResultList, DiscountGoodsSourceEnum discountGoodsSourceEnum, boolean useAllAvailableGoodsFirst) {
        // A missing limit result, a missing plan or a plan without condition goods yields null
        // without adding to failResultList, so these cases are dropped silently rather than
        // reported.
        if (purchaseLimitCalResult == null || discountPlan == null || CollectionUtils.isEmpty(discountPlan.getConditionGoodsList())) {
            return null;
        }

        // The level is read before the adjustment so that the failure reason names the level the
        // plan was built for.
        PromotionActionLevel currentLevel = discountPlan.getLevel(calculatedLevelList);
        DiscountPlan limitedDiscountPlan = purchaseLimitCalResult.adjustDiscountPlan(discountPlan, calculatedLevelList, discountGoodsSourceEnum, useAllAvailableGoodsFirst);
        if (limitedDiscountPlan != null && CollectionUtils.isNotEmpty(limitedDiscountPlan.getConditionGoodsList())) {
            return limitedDiscountPlan;
        } else {
            failResultList.add(SingleDiscountPlanGenerateResult.buildFailResult(currentLevel, buildUnusableReasonBeyondPurchaseLimit(currentLevel, useAllAvailableGoodsFirst)));
            return null;
        }
    }

    @Override
    protected BatchDiscountPlanGenerateResult buildBatchDiscountPlanGenerateResultWhenAvailableGoodsIsEmpty(Preferential preferential) {
        return BatchDiscountPlanGenerateResult.buildFailResult(null);
    }

}
