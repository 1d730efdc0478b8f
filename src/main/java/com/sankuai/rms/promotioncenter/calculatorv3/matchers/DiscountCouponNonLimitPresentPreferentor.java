/*
 * Discount-coupon variant of the non-condition-limited gift calculator that changes two hooks. The
 * first is the reason shown when a level's threshold is not met, which carries how many more
 * qualifying goods are needed. The second is how side goods are attached to a plan: condition
 * goods and discount goods each get the side goods the utilities select for them, appended to the
 * plan's own lists.
 */
package com.sankuai.rms.promotioncenter.calculatorv3.matchers;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.enums.PromotionUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsDetailBeanUtilsV2;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtilV2;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.ConditionGoodsLimit;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.PromotionActionLevel;
import com.sankuai.rms.promotioncenter.calculatorv3.result.match.DiscountPlan;

import java.math.BigDecimal;
import java.util.List;

/**
 * 折扣券-非餐品条件限定赠送
 **/
public class DiscountCouponNonLimitPresentPreferentor extends CouponNonLimitPresentPreferentor {
    final public static DiscountCouponNonLimitPresentPreferentor INSTANCE = new DiscountCouponNonLimitPresentPreferentor();

    @Override
    protected UnusableReason buildThresholdUnusableReasonForCurrentLevel(PromotionActionLevel currentLevel, List<GoodsInfo> goodsInfoList, boolean useAllAvailableGoodsFirst) {
        // Without a level or its condition limit no gap can be computed, so a bare rule-mismatch
        // reason with no extra data is returned.
        if (currentLevel == null || currentLevel.getConditionGoodsLimit() == null) {
            return new UnusableReason(PromotionUnusableReason.NOT_MATCH_GOODS_PACKAGE_SINGLE_DISCOUNT_RULE);
        }
        ConditionGoodsLimit conditionGoodsLimit = currentLevel.getConditionGoodsLimit();
        // Gap is the threshold value minus the sum of the threshold property over the matched
        // goods. With a threshold of 3 and matched goods summing to 1, the gap is 2 and the
        // message says 2 more applicable dishes are needed. intValue drops any fraction, so a gap
        // of 1.5 is shown as 1.
        BigDecimal thresholdGap = conditionGoodsLimit.getThresholdValue().subtract(GoodsUtilV2.sumGoodsPropertyValues(conditionGoodsLimit.getThresholdProperty(), Lists.newArrayList(goodsInfoList)));
        UnusableReason.Extra extra = new UnusableReason.Extra();
        extra.setThresholdGap(thresholdGap.intValue());
        extra.setMatchedGoodsInfoList(goodsInfoList);

        return UnusableReason.builder()
                .code(PromotionUnusableReason.NOT_MATCH_GOODS_PACKAGE_SINGLE_DISCOUNT_RULE.getCode())
                .msg("还差" + thresholdGap.intValue() + "个适用菜品")
                .extra(extra)
                .build();
    }

    @Override
    protected void addDiscountGoodsSide(OrderInfo orderInfo, List<GoodsInfo> currentCycleDiscountGoodsList, DiscountPlan discountPlan) {
        if (orderInfo == null || discountPlan == null) {
            return;
        }
        // Both plan lists are extended in place, so they must be non-null and mutable.
        discountPlan.getConditionGoodsList().addAll(
                GoodsUtilV2.getNeedCalcSideGoodsInfoList(orderInfo.getGoodsInfoList(), orderInfo.getGoodsNo2GoodsInfoMap(), discountPlan.getConditionGoodsList())
        );
        List<GoodsDetailBean> allDiscountGoodsList = discountPlan.getDiscountGoodsList();
        // Discount side goods are looked up from the goods numbers already in the plan and
        // converted to detail beans before being appended.
        allDiscountGoodsList.addAll(
                GoodsUtil.transferToGoodsDetailBeanList(
                        GoodsUtil.getNeedCalcSideGoodsInfoList(orderInfo.getGoodsInfoList(),
                                GoodsDetailBeanUtilsV2.exportGoodsNoSet(allDiscountGoodsList)))
        );
    }

}
