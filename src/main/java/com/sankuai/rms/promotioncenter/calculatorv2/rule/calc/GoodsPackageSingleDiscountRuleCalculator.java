/*
 * N 份商品折扣规则（折扣券）：条件商品满 thresholdCount 份时，按 discountRate 打折其中一份；
 * calRule 为 2 时优惠价格最高的一份，其它情况优惠价格最低的一份。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.rule.calc;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CampaignUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.bo.AbstractRule;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.bo.GoodsPackageSingleDiscountRule;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.result.AbstractRuleMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.result.GoodsPackageSingleDiscountRuleMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CalculateUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.PromptUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the count-threshold single-item discount. getSuitableGoodsList picks the qualifying
 * goods, matchRule and checkRule compare their total count with the threshold, and calculateRule
 * discounts exactly one unit of one chosen goods. checkRule and calculateRule rebuild the suitable
 * list from the order's full goods list rather than taking it as input, so every step filters the
 * same way. No state is kept between calls apart from the config held by the base class.
 */
public class GoodsPackageSingleDiscountRuleCalculator extends AbstractRuleCalculator {

    /**
     * calRule value that selects the highest unit price; null or any other value selects the
     * lowest.
     */
    private static final int HIGHEST_PRICE_FIRST = 2;

    public GoodsPackageSingleDiscountRuleCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig);
    }

    @Override
    public List<GoodsInfo> getSuitableGoodsList(List<GoodsInfo> goodsInfoList, AbstractRule rule) {
        GoodsPackageSingleDiscountRule singleDiscountRule = (GoodsPackageSingleDiscountRule) rule;
        List<GoodsInfo> result = new ArrayList<>();
        for (GoodsInfo goodsInfo : goodsInfoList) {
            // Only normal goods or combo totals pass, and weighed goods never do, whatever the
            // goods limit says.
            if (!(goodsInfo.isNormalGoods() || goodsInfo.isComboTotal()) || goodsInfo.isWeight()) {
                continue;
            }
            // Goods with a zero or negative actual price are dropped, so they neither count toward
            // the threshold nor can be picked for the discount.
            if (GoodsUtil.isGoodsMatchGoodsLimit(goodsInfo, singleDiscountRule.getConditionGoodsLimit(), null)
                    && goodsInfo.getActualTotalPriceWithoutAttr() > 0) {
                result.add(goodsInfo);
            }
        }
        return result;
    }

    @Override
    public AbstractRuleMatchResult matchRule(OrderInfo orderInfo, AbstractRule rule, List<GoodsInfo> suitableGoodsList, Object context) {
        GoodsPackageSingleDiscountRule singleDiscountRule = (GoodsPackageSingleDiscountRule) rule;
        GoodsPackageSingleDiscountRuleMatchResult result = new GoodsPackageSingleDiscountRuleMatchResult();
        // The threshold applies to the summed count of all suitable goods, not to each goods: 2 of
        // one dish plus 1 of another meet a threshold of 3.
        int count = GoodsUtil.sumGoodsInfoCount(suitableGoodsList);
        int threshold = thresholdOf(singleDiscountRule);
        // When short, the message gives the difference: threshold 3 with 1 counted asks for 2
        // more. The condition goods list is then left empty.
        if (count < threshold) {
            result.getUnusableReasonList().add(UnusableReason.builder().code(CampaignUnusableReason.THRESHOLD_NOT_SUITABLE.getCode())
                    .msg(PromptUtils.buildMessageForMatchCampaignWhenThresholdCountMissing(threshold - count)).build());
            return result;
        }
        result.setConditionGoodsList(GoodsUtil.transferToGoodsDetailBeanList(suitableGoodsList));
        return result;
    }

    @Override
    public ConflictDiscountDetailInfo checkRule(OrderInfo orderInfo, AbstractRule rule, CouponDetail couponDetail) {
        // Re-derives the suitable goods from the current order. Goods removed or repriced since
        // matching can push the count below the threshold, and the coupon detail is then reported
        // as no longer matching.
        List<GoodsInfo> suitableGoodsList = getSuitableGoodsList(orderInfo.getGoodsInfoList(), rule);
        if (GoodsUtil.sumGoodsInfoCount(suitableGoodsList) < thresholdOf((GoodsPackageSingleDiscountRule) rule)) {
            return new ConflictDiscountDetailInfo(couponDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        return null;
    }

    @Override
    public void calculateRule(OrderInfo orderInfo, AbstractRule rule, CouponDetail couponDetail) {
        GoodsPackageSingleDiscountRule singleDiscountRule = (GoodsPackageSingleDiscountRule) rule;
        // The threshold is not checked here; whatever suitable goods remain are used for the
        // discount.
        List<GoodsInfo> suitableGoodsList = getSuitableGoodsList(orderInfo.getGoodsInfoList(), rule);
        GoodsInfo target = null;
        long targetUnitPrice = 0L;
        for (GoodsInfo goodsInfo : suitableGoodsList) {
            // Unit price is the line's actual price divided by its count, using integer division:
            // 1000 over 3 units gives 333. Math.max stops a zero count from dividing by zero.
            long unitPrice = goodsInfo.getActualTotalPriceWithoutAttr() / Math.max(1, goodsInfo.getCount());
            // Comparisons are strict, so on equal unit prices the earliest goods in the list is
            // kept. The first goods is always taken as the starting candidate.
            boolean better = singleDiscountRule.getCalRule() != null && singleDiscountRule.getCalRule() == HIGHEST_PRICE_FIRST
                    ? unitPrice > targetUnitPrice : (target == null || unitPrice < targetUnitPrice);
            if (target == null || better) {
                target = goodsInfo;
                targetUnitPrice = unitPrice;
            }
        }
        // The condition goods are recorded before the empty check, so even with no suitable goods
        // the coupon detail gets an empty condition list.
        couponDetail.setDiscountCouponConditionGoodsList(GoodsUtil.transferToGoodsDetailBeanList(suitableGoodsList));
        // With no suitable goods, the discount is zero and the discounted list is overwritten with
        // an empty one.
        if (target == null) {
            couponDetail.setDiscountAmount(0L);
            couponDetail.setDiscountCouponDiscountGoodsList(new ArrayList<GoodsDetailBean>());
            return;
        }
        // The discount is one unit's price minus its discounted price at discountRate: if the
        // helper returns 850 for a unit price of 1000, the discount is 150. Only one unit is
        // discounted, however many times the threshold is met.
        couponDetail.setDiscountAmount(targetUnitPrice - CalculateUtils.calcDiscountPriceWithRound(targetUnitPrice, singleDiscountRule.getDiscountRate()));
        // The discounted goods list names the chosen goods with a count of 1.
        couponDetail.setDiscountCouponDiscountGoodsList(Lists.newArrayList(new GoodsDetailBean(target.getGoodsNo(), 1)));
    }

    private int thresholdOf(GoodsPackageSingleDiscountRule rule) {
        // A null threshold counts as 1, so any single suitable goods meets it.
        return rule.getThresholdCount() == null ? 1 : rule.getThresholdCount();
    }
}
