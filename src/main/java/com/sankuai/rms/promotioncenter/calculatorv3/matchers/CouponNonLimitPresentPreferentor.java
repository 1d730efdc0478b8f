/*
 * Coupon-level calculator for gifts that are not tied to specific condition goods, so a plan
 * counts as usable when either its condition goods or its discount goods list is non-empty. The
 * inherited flow calls handlePurchaseLimit to trim each plan to the purchase limit, and
 * sortLevelMatchResultGoodsList to order the matched goods before plans are built. A plan emptied
 * by the limit is recorded in failResultList with the level's beyond-limit reason. Subclasses
 * override the reason builders and the sorting while reusing this limit handling.
 */
package com.sankuai.rms.promotioncenter.calculatorv3.matchers;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.BatchDiscountPlanGenerateResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimitCalResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.SingleDiscountPlanGenerateResult;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.Preferential;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.PromotionActionLevel;
import com.sankuai.rms.promotioncenter.calculatorv3.enums.DiscountGoodsSourceEnum;
import com.sankuai.rms.promotioncenter.calculatorv3.enums.PreferentialTypeEnum;
import com.sankuai.rms.promotioncenter.calculatorv3.result.match.DiscountPlan;
import com.sankuai.rms.promotioncenter.calculatorv3.utils.GoodsSortUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CalRule;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.List;

/**
 * @Title: 券维度非餐品条件限定赠送优惠规则计算器
 */
public class CouponNonLimitPresentPreferentor extends AbstractNonLimitPresentPreferentialor {

    final public static CouponNonLimitPresentPreferentor INSTANCE = new CouponNonLimitPresentPreferentor();

    @Override
    protected DiscountPlan handlePurchaseLimit(PurchaseLimitCalResult purchaseLimitCalResult,
                                               DiscountPlan discountPlan,
                                               List<PromotionActionLevel> calculatedLevelList,
                                               List<PromotionActionLevel> nonCalculatedLevelList,
                                               List<SingleDiscountPlanGenerateResult> failResultList,
                                               DiscountGoodsSourceEnum discountGoodsSourceEnum,
                                               boolean useAllAvailableGoodsFirst) {
        if (purchaseLimitCalResult == null || discountPlan == null) {
            return null;
        }

        // Unlike the condition-limited coupon, a plan with only discount goods is still adjusted;
        // only a plan with both lists empty is dropped silently.
        if (CollectionUtils.isEmpty(discountPlan.getConditionGoodsList())
                && CollectionUtils.isEmpty(discountPlan.getDiscountGoodsList())) {
            return null;
        }

        PromotionActionLevel currentLevel = discountPlan.getLevel(calculatedLevelList);
        DiscountPlan limitedDiscountPlan =
                purchaseLimitCalResult.adjustDiscountPlan(discountPlan, calculatedLevelList, discountGoodsSourceEnum, useAllAvailableGoodsFirst);
        // Example: if the limit removes every condition good but two discount goods remain, the
        // adjusted plan is still returned as usable.
        if (limitedDiscountPlan != null
                && (CollectionUtils.isNotEmpty(limitedDiscountPlan.getConditionGoodsList())
                    || CollectionUtils.isNotEmpty(limitedDiscountPlan.getDiscountGoodsList()))) {
            return limitedDiscountPlan;
        } else {
            failResultList.add(SingleDiscountPlanGenerateResult.buildFailResult(currentLevel, buildUnusableReasonBeyondPurchaseLimit(currentLevel, useAllAvailableGoodsFirst)));
            return null;
        }
    }

    @Override
    protected BatchDiscountPlanGenerateResult buildBatchDiscountPlanGenerateResultWhenAvailableGoodsIsEmpty(Preferential preferential) {
        // Coupons report a failure with no specific reason when no goods are available; the
        // buy-X-get-Y subclasses override this to supply a threshold message.
        return BatchDiscountPlanGenerateResult.buildFailResult(null);
    }

    @Override
    public void sortLevelMatchResultGoodsList(Preferential preferential, PromotionActionLevel.LevelMatchResult levelMatchResult) {
        // Sorting runs only for a successful match, and the sorted lists are never reassigned, so
        // the sort calls act directly on the match result's own filtered lists.
        if (preferential == null || levelMatchResult == null || !levelMatchResult.isSuccess()) {
            return;
        }
        List<GoodsInfo> suitableConditionGoods = levelMatchResult.getConditionGoodsMatchResult().getFilteredGoods();
        List<GoodsInfo> suitableDiscountGoods = levelMatchResult.getDiscountGoodsMatchResult().getFilteredGoods();

        PreferentialTypeEnum preferentialTypeEnum = PreferentialTypeEnum.codeOf(preferential.getType());
        switch (preferentialTypeEnum) {
            case GIFT:
                // For gifts, condition goods are ordered by the reverse of the configured rule and
                // gift goods by the configured rule. The sorted condition list is passed as the
                // last argument of the second call, which is why the condition goods are sorted
                // first.
                sortDiscountGoodsList(CalRule.getReverseExchangeRule(preferential.getCalRule()), suitableConditionGoods, false, null);
                sortDiscountGoodsList(CalRule.valueOf(preferential.getCalRule()), suitableDiscountGoods, true, suitableConditionGoods);
                break;
            default:
                // Every other preferential type sorts both lists by the configured rule through
                // GoodsSortUtils.
                GoodsSortUtils.sortConditionGoodsList(CalRule.valueOf(preferential.getCalRule()), suitableConditionGoods);
                GoodsSortUtils.sortDiscountGoodsList(CalRule.valueOf(preferential.getCalRule()), suitableDiscountGoods);
                break;
        }
    }
}
