/*
 * Buy-X-get-Y coupon calculator for the case where gifts are not tied to condition goods. It
 * builds on CouponNonLimitPresentPreferentor, so a plan survives the purchase limit if either
 * goods list stays non-empty. Failed matches, exceeded limits and empty orders all produce the
 * message derived from the level's condition and discount limits, except for exchange types, which
 * get a generic goods-not-suitable reason. Matched goods are sorted condition list first, because
 * the gift ordering takes the sorted condition list as input.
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

/**
 * 餐品维度的买X赠Y 优惠券非餐品限定赠送
 */
public class GoodsBuyFreeCouponNonLimitPresentPreferentor extends CouponNonLimitPresentPreferentor {

    final protected static GoodsBuyFreeCouponNonLimitPresentPreferentor INSTANCE = new GoodsBuyFreeCouponNonLimitPresentPreferentor();

    @Override
    protected UnusableReason buildPromotionUnusableReasonWhenLevelMatchFail(PreferentialTypeEnum preferentialTypeEnum, PromotionActionLevel.LevelMatchResult levelMatchResult, boolean useAllAvailableGoodsFirst) {
        // Returns null unless a match result exists and reports a failure.
        if (levelMatchResult == null || levelMatchResult.isSuccess()) {
            return null;
        }
        // 换购不展示门槛类不可用原因
        if (PreferentialTypeEnum.EXCHANGE == preferentialTypeEnum) {
            return new UnusableReason(CouponUnusableReason.GOODS_NOT_SUITABLE.getCode(), CouponUnusableReason.GOODS_NOT_SUITABLE.getMessage());
        }
        // The matched list is empty because buildThresholdUnusableReasonForCurrentLevel in this
        // class never reads it.
        return buildThresholdUnusableReasonForCurrentLevel(levelMatchResult.getLevel(), Lists.newArrayList(), useAllAvailableGoodsFirst);
    }

    @Override
    protected UnusableReason buildThresholdUnusableReasonForCurrentLevel(PromotionActionLevel currentLevel, List<GoodsInfo> matchedGoodsInfoList, boolean useAllAvailableGoodsFirst) {
        // 购买门槛不满足，以仅展示具体某条规则信息替换提示文案
        if (currentLevel == null || currentLevel.getConditionGoodsLimit() == null || currentLevel.getDiscountGoodsLimit() == null) {
            return new UnusableReason(PromotionUnusableReason.NOT_MATCH_GOODS_BUY_FREE_RULE);
        }
        UnusableReason unusableReason = new UnusableReason();
        unusableReason.setCode(PromotionUnusableReason.NOT_MATCH_GOODS_BUY_FREE_RULE.getCode());
        // The message depends only on the two limits and the flag.
        unusableReason.setMsg(ResultUtils.getErrorMsgByRule(currentLevel.getConditionGoodsLimit(), currentLevel.getDiscountGoodsLimit(), useAllAvailableGoodsFirst));
        return unusableReason;
    }

    @Override
    protected UnusableReason buildUnusableReasonBeyondPurchaseLimit(PromotionActionLevel currentLevel, boolean useAllAvailableGoodsFirst) {
        // Beyond-limit failures reuse the threshold message rather than producing a separate limit
        // reason.
        return buildThresholdUnusableReasonForCurrentLevel(currentLevel, Lists.newArrayList(), useAllAvailableGoodsFirst);
    }

    @Override
    protected BatchDiscountPlanGenerateResult buildBatchDiscountPlanGenerateResultWhenAvailableGoodsIsEmpty(Preferential preferential) {
        if (preferential != null && !CollectionUtils.isEmpty(preferential.getLevelList())) {
            // For an order with no available goods, the downstairs level's message is built with
            // the flag false, whereas the condition-limited variant passes true.
            return BatchDiscountPlanGenerateResult.buildFailResult(buildThresholdUnusableReasonForCurrentLevel(preferential.getDownstairsLevel(), Lists.newArrayList(), false));
        }
        return super.buildBatchDiscountPlanGenerateResultWhenAvailableGoodsIsEmpty(preferential);
    }

    @Override
    public boolean continueExecuteWhenFilterMatchedGoodsFail(Preferential preferential) {
        // Only exchange types, or a null preferential, stop execution when filtering the matched
        // goods fails.
        return preferential != null && preferential.getType() != PreferentialTypeEnum.EXCHANGE.getCode();
    }

    @Override
    public void sortLevelMatchResultGoodsList(Preferential preferential, PromotionActionLevel.LevelMatchResult levelMatchResult) {
        if (preferential == null || levelMatchResult == null || !levelMatchResult.isSuccess()) {
            return;
        }
        List<GoodsInfo> suitableConditionGoods = levelMatchResult.getConditionGoodsMatchResult().getFilteredGoods();
        // 条件商品按相反的计算策略排序
        GoodsBuyFreeRuleCalculator.sortSuitableGoods(CalRule.getReverseExchangeRule(preferential.getCalRule()), suitableConditionGoods, false, null);

        List<GoodsInfo> suitableDiscountGoods = levelMatchResult.getDiscountGoodsMatchResult().getFilteredGoods();
        // 取运营配置的计算策略排序
        GoodsBuyFreeRuleCalculator.sortSuitableGoods(CalRule.valueOf(preferential.getCalRule()), suitableDiscountGoods, true, suitableConditionGoods);
    }

}
