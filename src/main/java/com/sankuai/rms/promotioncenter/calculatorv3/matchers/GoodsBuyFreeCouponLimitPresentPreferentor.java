/*
 * Buy-X-get-Y coupon calculator for the condition-limited case, reusing the purchase-limit
 * handling of CouponLimitPresentPreferentor and replacing its unusable reasons with a message
 * built from the level's condition and discount limits. Every failure path ends in
 * buildThresholdUnusableReasonForCurrentLevel, whether it is a failed level match, an exceeded
 * purchase limit or an order with no available goods, so one rule-based message covers them all.
 * Exchange coupons are the exception: they get a generic goods-not-suitable reason and stop when
 * filtering the matched goods fails.
 */
package com.sankuai.rms.promotioncenter.calculatorv3.matchers;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.BatchDiscountPlanGenerateResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.enums.PromotionUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.calc.GoodsBuyFreeRuleCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.util.ResultUtils;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.Preferential;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.PromotionActionLevel;
import com.sankuai.rms.promotioncenter.calculatorv3.enums.PreferentialTypeEnum;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CalRule;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.List;

public class GoodsBuyFreeCouponLimitPresentPreferentor extends CouponLimitPresentPreferentor {

    /**
     * Protected, so it is reachable only from this package and from subclasses; the class declares
     * no fields.
     */
    final protected static GoodsBuyFreeCouponLimitPresentPreferentor INSTANCE = new GoodsBuyFreeCouponLimitPresentPreferentor();

    @Override
    protected UnusableReason buildPromotionUnusableReasonWhenLevelMatchFail(PreferentialTypeEnum preferentialTypeEnum,
                                                                            PromotionActionLevel.LevelMatchResult levelMatchResult,
                                                                            boolean useAllAvailableGoodsFirst) {
        // Returns null both when there is no match result and when the match succeeded, so callers
        // get a reason only for a real failure.
        if (levelMatchResult == null || levelMatchResult.isSuccess()) {
            return null;
        }
        // Exchange types skip the threshold message and report only that the goods do not fit.
        if (PreferentialTypeEnum.EXCHANGE == preferentialTypeEnum) {
            return new UnusableReason(CouponUnusableReason.GOODS_NOT_SUITABLE.getCode(), CouponUnusableReason.GOODS_NOT_SUITABLE.getMessage());
        }
        // An empty matched list is passed because the override below never reads it.
        return buildThresholdUnusableReasonForCurrentLevel(levelMatchResult.getLevel(), Lists.newArrayList(), useAllAvailableGoodsFirst);
    }

    @Override
    protected UnusableReason buildThresholdUnusableReasonForCurrentLevel(PromotionActionLevel currentLevel,
                                                                         List<GoodsInfo> matchedGoodsInfoList,
                                                                         boolean useAllAvailableGoodsFirst) {
        // 购买门槛不满足，以仅展示具体某条规则信息替换提示文案
        if (currentLevel == null || currentLevel.getConditionGoodsLimit() == null || currentLevel.getDiscountGoodsLimit() == null) {
            // Both limits are needed to build the rule message; if either one is missing, only the
            // generic buy-free mismatch reason is returned.
            return new UnusableReason(PromotionUnusableReason.NOT_MATCH_GOODS_BUY_FREE_RULE);
        }
        UnusableReason unusableReason = new UnusableReason();
        unusableReason.setCode(PromotionUnusableReason.NOT_MATCH_GOODS_BUY_FREE_RULE.getCode());
        // The message depends only on the two limits and the useAllAvailableGoodsFirst flag;
        // matchedGoodsInfoList is ignored.
        unusableReason.setMsg(ResultUtils.getErrorMsgByRule(currentLevel.getConditionGoodsLimit(),
                currentLevel.getDiscountGoodsLimit(), useAllAvailableGoodsFirst));
        return unusableReason;
    }

    @Override
    protected UnusableReason buildUnusableReasonBeyondPurchaseLimit(PromotionActionLevel currentLevel,
                                                                     boolean useAllAvailableGoodsFirst) {
        // Exceeding the purchase limit is reported with the same rule message as an unmet
        // threshold.
        return buildThresholdUnusableReasonForCurrentLevel(currentLevel, Lists.newArrayList(), useAllAvailableGoodsFirst);
    }

    @Override
    protected BatchDiscountPlanGenerateResult buildBatchDiscountPlanGenerateResultWhenAvailableGoodsIsEmpty(Preferential preferential) {
        // When levels are configured, the message is built from the downstairs level with the flag
        // set to true. When there are no levels, the parent's failure with no reason is used.
        if (preferential != null && !CollectionUtils.isEmpty(preferential.getLevelList())) {
            // 买X赠Y优惠券，仅展示最小购买门槛
            return BatchDiscountPlanGenerateResult.buildFailResult(buildThresholdUnusableReasonForCurrentLevel(preferential.getDownstairsLevel(), Lists.newArrayList(), true));
        }
        return super.buildBatchDiscountPlanGenerateResultWhenAvailableGoodsIsEmpty(preferential);
    }

    @Override
    public boolean continueExecuteWhenFilterMatchedGoodsFail(Preferential preferential) {
        // Returns true for every non-exchange type, so matching continues after a filtering
        // failure; returns false for exchange or for a null preferential.
        return preferential != null && preferential.getType() != PreferentialTypeEnum.EXCHANGE.getCode();
    }

    @Override
    public void sortLevelMatchResultGoodsList(Preferential preferential, PromotionActionLevel.LevelMatchResult levelMatchResult) {
        if (preferential == null || levelMatchResult == null || !levelMatchResult.isSuccess()) {
            return;
        }
        List<GoodsInfo> suitableConditionGoods = levelMatchResult.getConditionGoodsMatchResult().getFilteredGoods();
        // Both filtered lists are sorted in place by the configured rule, each on its own with no
        // reference list.
        GoodsBuyFreeRuleCalculator.sortSuitableGoods(CalRule.valueOf(preferential.getCalRule()), suitableConditionGoods, false, null);

        List<GoodsInfo> suitableDiscountGoods = levelMatchResult.getDiscountGoodsMatchResult().getFilteredGoods();
        // 取运营配置的计算策略排序
        GoodsBuyFreeRuleCalculator.sortSuitableGoods(CalRule.valueOf(preferential.getCalRule()), suitableDiscountGoods, false, null);
    }

}
