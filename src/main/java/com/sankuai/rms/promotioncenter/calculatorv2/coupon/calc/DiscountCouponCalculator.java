/*
 * Decides whether a discount-rate coupon can be offered, checks it against a changed order, and
 * then applies it, in three stages the caller runs in turn. matchCoupon lists every reason the
 * coupon is unusable. checkOnly returns the first conflict it finds. calculateOnly, run after a
 * passing check, writes the discount into the coupon detail and into the order. All three stages
 * choose goods the same way. If a rule calculator is registered for the rule type, it picks the
 * goods; otherwise they are filtered by the rule's item scope, goods type, item ids and combo ids.
 * calculateOnly changes the new order in place: it adds the detail, lowers the actual total, and
 * spreads the amount over goods prices and coupon thresholds.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.coupon.calc;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CouponGoodsType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CouponGoodsLimitScope;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.base.handler.PromotionLimitHandler;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponType;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.DiscountCouponRule;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.result.MatchCouponResult;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.calc.AbstractRuleCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.calc.GoodsPackageSingleDiscountRuleCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.result.AbstractRuleMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.result.GoodsPackageSingleDiscountRuleMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CalculateUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.ResultUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.DiscountCouponRuleType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 折扣券计算器
 */
public class DiscountCouponCalculator extends AbstractCouponCalculator{

    public static final DiscountCouponCalculator INSTANCE = new DiscountCouponCalculator(CalculatorConfig.INSTANCE);

    /**
     * Keyed by DiscountCouponRuleType value, filled once in the static block and only read
     * afterwards. A type with no entry gets null from get, and so does DISCOUNT_ALL_GOODS, whose
     * entry is an explicit null. Every method below treats null as "select goods by item scope".
     */
    private static final Map<Integer, AbstractRuleCalculator> discountCouponRuleCalculatorMap = new HashMap<>();

    static {
        discountCouponRuleCalculatorMap.put(DiscountCouponRuleType.DISCOUNT_ALL_GOODS.getValue(), null);
        // Only the goods-package single-discount type has its own calculator, and this one static
        // instance serves every call.
        discountCouponRuleCalculatorMap.put(DiscountCouponRuleType.GOODS_PACKAGE_SINGLE_DISCOUNT.getValue(),
                new GoodsPackageSingleDiscountRuleCalculator(CalculatorConfig.INSTANCE));
    }

    public DiscountCouponCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig);
    }

    /**
     * Unlike checkOnly, this gathers every failing reason instead of stopping at the first. The
     * one early return is for a rule with no current discount, since nothing else can be judged
     * then. The coupon is forced to non-overlay with overlay num 1 before anything reads it. That
     * makes the template count check below fail as soon as one coupon of the same template is
     * already on the order.
     */
    @Override
    public MatchCouponResult matchCoupon(OrderInfo orderInfo, CouponInfo couponInfo, Date checkOrderTime) {
        // 不能叠加
        couponInfo.setOverlayNum(1);
        couponInfo.setOverlay(false);
        List<MatchCouponResult.UnusableReason> unusableReasonList = Lists.newArrayList();

        DiscountCouponRule discountCouponRule = couponInfo.getDiscountCouponRule();
        if (discountCouponRule == null || discountCouponRule.getDiscountOfCurrentRule() == null) {
            MatchCouponResult matchCouponResult = new MatchCouponResult();
            unusableReasonList.add(new MatchCouponResult.UnusableReason(CouponUnusableReason.COUPON_INFO_ERROR.getCode(),
                    CouponUnusableReason.COUPON_INFO_ERROR.getMessage()));
            matchCouponResult.addUnusableCouponInfo(new MatchCouponResult.UnusableCouponInfo(couponInfo, unusableReasonList));
            return matchCouponResult;
        }

        // 单餐同张券不可重复生效
        if (isCouponUsedInOrder(orderInfo, couponInfo.getCouponId())) {
            unusableReasonList.add(new MatchCouponResult.UnusableReason(CouponUnusableReason.ALREADY_USED_IN_ORDER.getCode(),
                    CouponUnusableReason.ALREADY_USED_IN_ORDER.getMessage()));
        }

        // 没有对应的规则计算器时, 按商品范围筛选适用商品
        AbstractRuleCalculator ruleCalculator = discountCouponRuleCalculatorMap.get(discountCouponRule.getDiscountCouponRuleType());
        List<GoodsInfo> suitableGoodsList;
        if (ruleCalculator == null) {
            suitableGoodsList = getSuitableGoodsList(orderInfo.getGoodsInfoList(),
                    CouponGoodsLimitScope.valueOf(discountCouponRule.getItemScope()),
                    CouponGoodsType.valueOf(discountCouponRule.getItemType()),
                    discountCouponRule.getItemIdList(),
                    discountCouponRule.getComboIdList());
        } else {
            // A rule calculator picks goods from its own rule and ignores the item scope, type and
            // id fields.
            suitableGoodsList = ruleCalculator.getSuitableGoodsList(orderInfo.getGoodsInfoList(), discountCouponRule.getRule());
        }

        if (CollectionUtils.isEmpty(suitableGoodsList)) {
            unusableReasonList.add(new MatchCouponResult.UnusableReason(CouponUnusableReason.GOODS_NOT_SUITABLE.getCode(),
                    CouponUnusableReason.GOODS_NOT_SUITABLE.getMessage()));
        } else {
            // Two sums go to the threshold check together with the order's calculate strategy: the
            // actual subtotal after earlier discounts, and the per-goods coupon threshold that
            // calculateOnly of earlier coupons reduces.
            long suitableGoodsSumActualPrice = GoodsUtil.sumGoodsActualSubTotal(suitableGoodsList);
            long suitableGoodsSumOriginalPrice = GoodsUtil.sumCouponThreshold(suitableGoodsList);
            MatchCouponResult.UnusableReason unusableReason = getUnusableReasonWhenCheckThreshold(couponInfo, suitableGoodsSumActualPrice, suitableGoodsSumOriginalPrice, orderInfo.getCalculateStrategy());
            if (unusableReason != null) {
                unusableReasonList.add(unusableReason);
            }
        }

        // 构造折扣券折扣明细
        CouponDetail couponDetail = new CouponDetail();
        // The detail is built only to probe for conflicts; it is never added to the order here.
        couponDetail.setCouponInfo(couponInfo);
        couponDetail.setDiscountMode(DiscountMode.COUPON.getValue());

        // 与营销活动互斥
        List<AbstractDiscountDetail> occupyDiscounts = getConflictDiscountsInOrder(orderInfo, couponDetail);
        if (CollectionUtils.isNotEmpty(occupyDiscounts)) {
            unusableReasonList.add(new MatchCouponResult.UnusableReason(CouponUnusableReason.NOT_SHARED_WITH_CAMPAIGN.getCode(),
                    buildMessageForCannotUseTogether(occupyDiscounts)));
        }

        // 折扣券叠加限制(基于模版组校验)
        List<CouponDetail> couponDetails = OrderUtil.listCouponDetails(orderInfo);
        // With overlay num forced to 1, a count of 1 already fails, e.g. a second coupon from the
        // same template. The daily quota is checked only when the count passes, so at most one
        // overlay-type reason is recorded.
        int couponCount = OrderUtil.countCouponByTemplate(couponDetails, couponInfo.getTemplateId());
        if (couponCount >= couponInfo.getOverlayNum()) {
            unusableReasonList.add(new MatchCouponResult.UnusableReason(CouponUnusableReason.OVERLAY_NUM_NOT_SUITABLE.getCode(),
                    buildMessageForOverlayNumExceeded(couponInfo.getOverlayNum())));
        } else if (couponInfo.getRemainingDailyQuota() != null && couponInfo.getRemainingDailyQuota() <= 0) {
            unusableReasonList.add(new MatchCouponResult.UnusableReason(CouponUnusableReason.OVERLAY_NUM_NOT_SUITABLE.getCode(),
                    buildMessageForRemainingDailyQuotaExceeded(couponInfo.getRemainingDailyQuota())));
        }

        MatchCouponResult matchCouponResult = new MatchCouponResult();
        if (CollectionUtils.isEmpty(unusableReasonList)) {
            MatchCouponResult.UsableCouponInfo usableCouponInfo = new MatchCouponResult.UsableCouponInfo(couponInfo, 1, Collections.emptyList(), null, null, null, null);
            // A coupon with a rule calculator also needs matchRule to pass on the goods already
            // selected; its reasons are converted and appended to the same list.
            if (ruleCalculator == null) {
                matchCouponResult.addUsableCouponInfo(usableCouponInfo);
            } else {
                AbstractRuleMatchResult abstractRuleMatchResult = ruleCalculator.matchRule(orderInfo, discountCouponRule.getRule(), suitableGoodsList, null);

                if (abstractRuleMatchResult.getUnusableReasonList() == null || abstractRuleMatchResult.getUnusableReasonList().isEmpty()) {
                    // The match result is cast and attached only for the goods-package type. Any
                    // other registered type would be added as usable with no rule result attached.
                    if (discountCouponRule.getDiscountCouponRuleType() == DiscountCouponRuleType.GOODS_PACKAGE_SINGLE_DISCOUNT.getValue()) {
                        usableCouponInfo.setGoodsPackageSingleDiscountRuleMatchResult((GoodsPackageSingleDiscountRuleMatchResult) abstractRuleMatchResult);
                    }
                    matchCouponResult.addUsableCouponInfo(usableCouponInfo);
                } else {
                    for (UnusableReason reason : abstractRuleMatchResult.getUnusableReasonList()) {
                        if (reason != null) {
                            unusableReasonList.add(ResultUtils.transferToMatchCouponResultUnusableReason(reason));
                        }
                    }
                    matchCouponResult.addUnusableCouponInfo(new MatchCouponResult.UnusableCouponInfo(couponInfo, unusableReasonList));
                }
            }
        } else {
            matchCouponResult.addUnusableCouponInfo(new MatchCouponResult.UnusableCouponInfo(couponInfo, unusableReasonList));
        }
        return matchCouponResult;
    }

    /**
     * Returns null, or the rule calculator's own check result, when the coupon may stay applied;
     * otherwise it returns a conflict for the first failing check. The checks run in this order:
     * detail and coupon type, reuse of the same coupon id, validity time, conflicts, template
     * count and quota, zero payable amount, goods, threshold, then the rule check. Unlike
     * matchCoupon, the rule is not null-tested here, so the coupon must carry a DiscountCouponRule
     * by this point.
     */
    @Override
    public ConflictDiscountDetailInfo checkOnly(OrderInfo oldOrderInfo, OrderInfo newOrderInfo, AbstractDiscountDetail abstractDiscountDetail, Date checkoutOrderTime) {
        if (!(abstractDiscountDetail instanceof CouponDetail)) {
            // 优惠券类型不匹配
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        CouponDetail couponDetail = (CouponDetail) abstractDiscountDetail;
        CouponInfo couponInfo = couponDetail.getCouponInfo();
        if (CouponType.DISCOUNT.getValue() != couponInfo.getType()) {
            //优惠券类型不匹配
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }

        // 同一ID的优惠券在同一订单中只能使用一次
        if (isCouponUsedInOrder(newOrderInfo, couponInfo.getCouponId())) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
        }

        // 优惠券有效时间校验
        if (!couponInfo.isAvailableWhenCheckTime(checkoutOrderTime)) {
            //折扣券不可用(有效时间不匹配)
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.TIME_NOT_MATCH);
        }

        // 与活动, 优惠券是否互斥校验
        List<AbstractDiscountDetail> conflictDiscounts = getConflictDiscountsInOrder(newOrderInfo, couponDetail);
        if (CollectionUtils.isNotEmpty(conflictDiscounts)) {
            //优惠券不可用(冲突的优惠活动)
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
        }

        // 折扣券叠加限制
        List<CouponDetail> couponDetails = OrderUtil.listCouponDetails(newOrderInfo);
        int couponCount = OrderUtil.countCouponByTemplate(couponDetails, couponInfo.getTemplateId());
        // && binds tighter than ||, so the check fails on the count alone, or on a quota that is
        // set and at most 0; a null quota never fails it.
        if (couponCount >= couponInfo.getOverlayNum()
                || couponInfo.getRemainingDailyQuota() != null && couponInfo.getRemainingDailyQuota() <= 0) {
            //优惠券不可用(超叠加限制)
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }

        // When everything left to pay is service fee, nothing remains to discount. For example, a
        // total of 500 with a service fee of 500 gives 0, and the coupon is refused.
        if (newOrderInfo.getActualTotalPrice() - newOrderInfo.getServiceFee() == 0) {
            //优惠券不可用(金额为0)
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        DiscountCouponRule discountCouponRule = couponInfo.getDiscountCouponRule();
        List<GoodsInfo> suitableGoodsList;
        AbstractRuleCalculator ruleCalculator = discountCouponRuleCalculatorMap.get(discountCouponRule.getDiscountCouponRuleType());
        if (ruleCalculator == null) {
            // Only suitable and valuable goods are taken here, while matchCoupon used
            // getSuitableGoodsList, so the goods set can differ between the two stages.
            suitableGoodsList = getSuitableAndValuableGoodsList(newOrderInfo.getGoodsInfoList(),
                    CouponGoodsLimitScope.valueOf(discountCouponRule.getItemScope()),
                    CouponGoodsType.valueOf(discountCouponRule.getItemType()),
                    discountCouponRule.getItemIdList(),
                    discountCouponRule.getComboIdList());
        } else {
            suitableGoodsList = ruleCalculator.getSuitableGoodsList(newOrderInfo.getGoodsInfoList(), discountCouponRule.getRule());
        }
        if (CollectionUtils.isEmpty(suitableGoodsList)) {
            //优惠券不可用(商品不适用)
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }

        // A zero actual subtotal means the chosen goods are already fully discounted, so the
        // coupon is refused even when their threshold sum meets the amount condition.
        long goodsTotalThreshold = GoodsUtil.sumCouponThreshold(suitableGoodsList);
        // 判断是否满足消费门槛
        if (GoodsUtil.sumGoodsActualSubTotal(suitableGoodsList) == 0 || !couponInfo.isAvailableWhenCheckAmountCondition(goodsTotalThreshold)) {
            //优惠券不可用(金额不满足)
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }

        // Generic checks have passed; a rule-based coupon still needs its calculator's checkRule,
        // whose result is returned unchanged.
        if (ruleCalculator != null) {
            return ruleCalculator.checkRule(newOrderInfo, discountCouponRule.getRule(), couponDetail);
        }
        return null;
    }

    /**
     * Relies on checkOnly having passed: it casts the detail without a type test and reads the
     * rule without a null test.
     */
    @Override
    public void calculateOnly(OrderInfo oldOrderInfo, OrderInfo newOrderInfo, AbstractDiscountDetail abstractDiscountDetail) {
        // 计算该优惠券可以优惠掉的金额
        CouponDetail couponDetail = (CouponDetail)abstractDiscountDetail;
        CouponInfo couponInfo = couponDetail.getCouponInfo();
        DiscountCouponRule discountCouponRule = couponInfo.getDiscountCouponRule();

        AbstractRuleCalculator ruleCalculator = discountCouponRuleCalculatorMap.get(discountCouponRule.getDiscountCouponRuleType());

        if (ruleCalculator == null) {
            List<GoodsInfo> suitableGoodsList = getSuitableAndValuableGoodsList(newOrderInfo.getGoodsInfoList(),
                    CouponGoodsLimitScope.valueOf(discountCouponRule.getItemScope()),
                    CouponGoodsType.valueOf(discountCouponRule.getItemType()),
                    discountCouponRule.getItemIdList(),
                    discountCouponRule.getComboIdList());
            long totalRealPayPriceBefore = GoodsUtil.sumGoodsActualSubTotal(suitableGoodsList);
            // The discount is what the rounding call removes from the subtotal. If a subtotal of
            // 10000 comes back as 8000, the amount is 2000.
            long amount = totalRealPayPriceBefore - CalculateUtils.calcDiscountPriceWithRound(totalRealPayPriceBefore, discountCouponRule.getDiscount());
            couponDetail.setDiscountAmount(amount);
            // Every selected goods counts as affected; this list drives the price and threshold
            // spreading below.
            couponDetail.setDiscountAffectGoodsList(GoodsUtil.transferToGoodsDetailBeanList(suitableGoodsList));
        } else {
            ruleCalculator.calculateRule(newOrderInfo, discountCouponRule.getRule(), couponDetail);
            //合并受优惠券影响的商品列表
            List<GoodsDetailBean> affectGoodsList = new ArrayList<>();
            // addAll throws on a null list, so calculateRule must have filled the discount goods
            // list. The goods getGoodsSide returns for those goods are added alongside them.
            affectGoodsList.addAll(couponDetail.getDiscountCouponDiscountGoodsList());
            affectGoodsList.addAll(GoodsUtil.getGoodsSide(newOrderInfo.getGoodsInfoList(), affectGoodsList));
            couponDetail.setDiscountAffectGoodsList(affectGoodsList);
        }

        // The coupon's upper amount caps the discount, and the capped value replaces whatever the
        // branch above set; only this value reaches the order.
        long discountAmount = PromotionLimitHandler.getInstance().calPromotionLimitForDetail(abstractDiscountDetail, couponInfo.getUpperAmount());
        couponDetail.setDiscountAmount(discountAmount);
        newOrderInfo.addDiscountDetail(couponDetail);

        // 更新actualTotalPrice和业务属性
        long amount = couponDetail.getDiscountAmount();
        // The total drops by the capped amount with no floor at zero, unlike the third-party
        // member coupon.
        newOrderInfo.setActualTotalPrice(newOrderInfo.getActualTotalPrice() - amount);
        List<GoodsDetailBean> affectGoodsList = couponDetail.getDiscountAffectGoodsList();
        // The amount is spread over the affected goods' actual subtotals. The config's attribute
        // flag for discount coupons is passed along, and the resulting per-goods list becomes the
        // coupon's goods discount breakdown.
        couponDetail.setGoodsDiscountAmount(OrderUtil.apportionAndUpdateActualSubTotal(newOrderInfo,
                GoodsUtil.getGoodsNoSetFormGoodsBean(affectGoodsList), amount,
                calculatorConfig.isAttrSupportDiscountForType(GlobalDiscountType.DISCOUNT_COUPON)).getGoodsDiscountDetailList());
        // 更新优惠商品的真实消费门槛
        OrderUtil.apportionAndUpdateCouponThresholdWhenUseCoupon(newOrderInfo, GoodsUtil.getGoodsNoSetFormGoodsBean(affectGoodsList), amount);
        // 如果使用门槛大于优惠金额, 按照差额分摊设置门槛
        if (couponInfo.getAmountCondition() != null && couponInfo.getAmountCondition() > amount) {
            Set<String> decomposedExtraGoodsList;
            if (ruleCalculator == null) {
                decomposedExtraGoodsList = GoodsUtil.getGoodsNoSetFormGoodsBean(affectGoodsList);
            } else {
                // For a rule coupon the goods are selected again from the rule, because the
                // affected list also holds the extra goods from getGoodsSide.
                decomposedExtraGoodsList = GoodsUtil.getGoodsNoSetFormGoodsInfo(ruleCalculator.getSuitableGoodsList(newOrderInfo.getGoodsInfoList(), discountCouponRule.getRule()));
            }
            // Together with the call above, thresholds fall by the larger of the amount condition
            // and the discount. A 5000 condition with a 2000 discount takes 2000 from the affected
            // goods and 3000 more here. That is 5000 in total, which lowers the threshold sums
            // seen by later coupons' checks.
            OrderUtil.apportionAndUpdateCouponThresholdWhenUseCoupon(newOrderInfo, decomposedExtraGoodsList, couponInfo.getAmountCondition() - amount);
        }
    }
}
