/*
 * Evaluates and applies order-level full-discount campaigns, where each campaign has tiers with a
 * threshold and an order qualifies for every tier its eligible goods total reaches. During
 * matching, the base goods filter is narrowed by goods-property flags and the campaign's goods
 * limit. The surviving goods' actual subtotals are then summed, and
 * getOrderFullDiscountMatchResult either keeps the reached tiers sorted ascending or records the
 * shortfall to the lowest tier. For an existing detail, checkOnly runs type, time, region, rule,
 * conflict and amount checks in that order and reports the first failure; calculateOnly then
 * derives the discount, marks every eligible good as a main good and apportions the discount
 * inside orderForCalculated. matchUpgradableCampaign and calcAmountUsedInOrderFullCampaign both
 * strip full-discount details, rerun PromotionCalculator on the result, and measure the campaign
 * against that recalculated order.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.PromotionCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CampaignUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ExecutionType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SingleCampaignMatchModel;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderFullDiscountMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.CheckShareGroupResult;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CalculateUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.ConflictUtilsV2;
import com.sankuai.rms.promotioncenter.calculatorv2.util.DiscountTimeLimitUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.PromptUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.RegionLimitUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * @description:单单满折活动计算器
 */
public class OrderFullDiscountCampaignCalculator extends AbstractCampaignCalculator {

    // 单单满折是否将组合商品的数量作为条件商品计算
    private static final boolean COMBO_GOODS_COUNT_AS_CONDITION = true;

    // 单单满折是否将称重商品的数量作为条件商品计算
    private static final boolean WEIGHT_GOODS_COUNT_AS_CONDITION = true;

    // 单单满折是否将可改价商品的数量作为条件商品计算
    private static final boolean PRICE_CHANGEABLE_GOODS_COUNT_AS_CONDITION = true;

    // 单单满折是否将外部配菜商品的数量作为条件商品计算
    private static final boolean SIDE_GOODS_COUNT_AS_CONDITION = true;

    // 单单满折满折次数参与档位判断开关（为true时满折次数参与判断，为false时满折次数不参与判断）
    private static final boolean DISCOUNT_GOODS_COUNT_IN_THRESHOLD_ENABLED = false;

    // 单单满折类型
    private final GlobalDiscountType GLOBAL_DISCOUNT_TYPE = GlobalDiscountType.ORDER_FULL_DISCOUNT_CAMPAIGN;

    /**
     * Binds this calculator to the ORDER_FULL_DISCOUNT campaign type; checkOnly later rejects any
     * detail whose campaign reports a different type than this registered value.
     */
    public OrderFullDiscountCampaignCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig, CampaignType.ORDER_FULL_DISCOUNT.getValue());
    }

    @Override
    protected AbstractCampaignMatchResult initMatchResult(AbstractCampaign campaign) {
        // The cast is unchecked, so passing any campaign other than an OrderFullDiscountCampaign
        // raises ClassCastException here.
        return new OrderFullDiscountMatchResult((OrderFullDiscountCampaign) campaign);
    }

    @Override
    protected List<GoodsInfo> filterRuleMatchedGoodsList(OrderInfo orderInfo, AbstractCampaign campaign) {
        OrderFullDiscountCampaign orderFullDiscountCampaign = (OrderFullDiscountCampaign) campaign;
        // Starts from the base class's rule filter, then applies two further passes in order:
        // first the goods-property check driven by the four constant flags, then the campaign's
        // goods limit.
        List<GoodsInfo> conditionGoodsList = super.filterRuleMatchedGoodsList(orderInfo, campaign);
        // 单单满折过滤是否符合条件
        conditionGoodsList = filterConditionGoodsByCheckGoodsProperty(conditionGoodsList, COMBO_GOODS_COUNT_AS_CONDITION,
                WEIGHT_GOODS_COUNT_AS_CONDITION, PRICE_CHANGEABLE_GOODS_COUNT_AS_CONDITION,
                SIDE_GOODS_COUNT_AS_CONDITION);
        // 过滤参与单商品类型限制
        conditionGoodsList = GoodsUtil.filterGoodsByLimit(conditionGoodsList, orderFullDiscountCampaign.getGoodsLimit(),
                                                          orderInfo.getCalculateStrategy().getOrderDiscountSideBlacklistCalcStrategy());
        return conditionGoodsList;
    }

    @Override
    protected AbstractCampaignMatchResult buildMatchResultByConditionGoods(AbstractCampaignMatchResult campaignMatchResult,
                                                                           SingleCampaignMatchModel campaignMatchModel) {
        OrderFullDiscountCampaign orderFullDiscountCampaign = (OrderFullDiscountCampaign) campaignMatchModel.getAbstractCampaign();
        List<GoodsInfo> conditionGoodsList = campaignMatchModel.getConditionGoodsList();
        OrderInfo orderInfo = campaignMatchModel.getOrderInfo();

        // The threshold sum is taken from the list returned after cash discount coupons are
        // removed and the goods recalculated, not from the model's original condition list.
        conditionGoodsList = removeCashDiscountCouponAndReCalc(orderInfo, conditionGoodsList);
        long actualTotalPrice = GoodsUtil.sumGoodsActualSubTotal(conditionGoodsList);

        // Tier selection depends only on this summed actual subtotal; no goods count enters the
        // match here.
        return getOrderFullDiscountMatchResult(orderInfo, orderFullDiscountCampaign, actualTotalPrice);
    }

    @Override
    public OrderFullDiscountMatchResult matchUpgradableCampaign(OrderInfo orderForCalculated, AbstractCampaignDetail abstractCampaignDetail,
            List<AbstractCampaign> abstractCampaignList, Date checkTime) {

        // Null means no upgrade: it is returned for a foreign detail type, a failed recalculation,
        // an unusable match, or when no reachable tier beats the current detail.
        if (!(abstractCampaignDetail instanceof OrderFullDiscountCampaignDetail)) {
            return null;
        }

        OrderFullDiscountCampaignDetail orderFullDiscountCampaignDetail = (OrderFullDiscountCampaignDetail) abstractCampaignDetail;
        OrderFullDiscountCampaign orderFullDiscountCampaign = orderFullDiscountCampaignDetail.getCampaign();

        // 计算去除该活动的orderInfo
        OrderInfo orderInfo = OrderUtil.cancelDetailForFullDiscount(orderForCalculated,
                Lists.newArrayList(orderFullDiscountCampaignDetail.getDiscountNo()), false);
        orderInfo = PromotionCalculator.getInstance().calculateOrder(orderInfo, null).getCalculatedOrderInfo();
        if (Objects.isNull(orderInfo)) {
            return null;
        }

        // The time used for matching is chosen here: a detail that skips time checks matches at
        // any time, an apply-time campaign uses the detail's apply time, and otherwise the
        // caller's checkTime is kept.
        if (!orderFullDiscountCampaignDetail.isNeedCheckTime()) {
            // 无需校验时间时不限制匹配时间
            checkTime = null;
        } else if (orderFullDiscountCampaign.getExecutionType() == ExecutionType.APPLY_TIME.getValue()) {
            // 按申请时间执行时，以明细的申请时间校验
            checkTime = new Date(abstractCampaignDetail.getApplyTime());
        }

        SingleCampaignMatchModel singleCampaignMatchModel = new SingleCampaignMatchModel();
        singleCampaignMatchModel.setOrderInfo(orderInfo);
        singleCampaignMatchModel.setAbstractCampaign(orderFullDiscountCampaign);
        singleCampaignMatchModel.setCheckTime(checkTime);

        OrderFullDiscountMatchResult orderFullDiscountMatchResult =
                (OrderFullDiscountMatchResult) matchCampaign(singleCampaignMatchModel);
        if (Objects.isNull(orderFullDiscountMatchResult) || !orderFullDiscountMatchResult.isUsable()) {
            return null;
        }

        // 可用档位的最高门槛高于当前明细的门槛总额时才可升级
        long preferenceAmount = orderFullDiscountCampaignDetail.getPreferenceThreshold() * orderFullDiscountCampaignDetail.getDiscountCount();
        if (getMaxThreshold(orderFullDiscountMatchResult.getAvailableRuleList()) > preferenceAmount) {
            return orderFullDiscountMatchResult;
        }
        return null;
    }

    @Override
    public OrderInfo removeCampaignDetailAndRemoveDiscountGoods(OrderInfo orderForCalculated,
            AbstractCampaignDetail abstractCampaignDetail) {
        // Non-full-discount details return the very same order instance; only the full-discount
        // path works on a deep clone, leaving the caller's order untouched.
        if (!(abstractCampaignDetail instanceof OrderFullDiscountCampaignDetail)) {
            return orderForCalculated;
        }
        // 深拷贝后取消活动并删除活动商品
        OrderInfo orderInfo = CloneUtils.clone(orderForCalculated);
        // The discount detail is removed first, then its condition goods are recovered by goods
        // number.
        OrderUtil.removeDiscountDetailByDiscountNo(orderInfo, abstractCampaignDetail.getDiscountNo());
        OrderUtil.recoverGoodsFromDiscountByGoodsNo(orderInfo, abstractCampaignDetail.getConditionGoodsNoList());
        return orderInfo;
    }

    @Override
    public ConflictDiscountDetailInfo checkOnly(OrderInfo orderForChecked, OrderInfo orderForCalculated, AbstractDiscountDetail abstractDiscountDetail,
            Date checkTime) {
        // 不是单单满折优惠明细不能用于核销
        if (!(abstractDiscountDetail instanceof OrderFullDiscountCampaignDetail)) {
            // Returns null when the detail may be redeemed; otherwise the result names the failure
            // type, and for a direct conflict it carries the first conflicting detail rather than
            // this one.
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }

        OrderFullDiscountCampaignDetail orderFullDiscountCampaignDetail = (OrderFullDiscountCampaignDetail) abstractDiscountDetail;
        OrderFullDiscountCampaign orderFullDiscountCampaign = orderFullDiscountCampaignDetail.getCampaign();

        // 验证活动时间是否符合
        if (Objects.nonNull(checkTime) && !isCampaignDetailTimeSuitable(orderForCalculated, orderFullDiscountCampaignDetail)) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.TIME_NOT_MATCH);
        }

        // 判断订单区域是否符合活动的区域限制
        if (!RegionLimitUtils.isAreaAvailable(orderForCalculated.getAreaIdList(), orderFullDiscountCampaign.getRegionLimit())) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.REGION_NOT_MATCH);
        }

        // 重新验证活动规则是否合法
        if (orderFullDiscountCampaign.getCampaignType() != this.getCampaignType() || !orderFullDiscountCampaign.validateCampaignRule()) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }

        // 判断活动中明细之间是否存在冲突
        List<AbstractDiscountDetail> conflictDiscountDetailList = getConflictDiscountsInOrder(orderForCalculated, orderFullDiscountCampaignDetail);
        if (CollectionUtils.isNotEmpty(conflictDiscountDetailList)) {
            return new ConflictDiscountDetailInfo(conflictDiscountDetailList.get(0), ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
        }

        // 判断明细是否满足金额条件
        if (!isDetailAvailable(orderForChecked, orderForCalculated, orderFullDiscountCampaignDetail)) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }

        return null;
    }

    @Override
    public void calculateOnly(OrderInfo orderForChecked, OrderInfo orderForCalculated, AbstractDiscountDetail abstractDiscountDetail) {
        // The cast is unchecked, so this relies on the detail being an
        // OrderFullDiscountCampaignDetail, as checkOnly verifies before it.
        OrderFullDiscountCampaignDetail orderFullDiscountCampaignDetail = (OrderFullDiscountCampaignDetail) abstractDiscountDetail;
        OrderFullDiscountCampaign orderFullDiscountCampaign = orderFullDiscountCampaignDetail.getCampaign();
        // The rate comes from the tier matching the detail's stored threshold, not from the
        // highest tier the current order might reach.
        int discountRate = orderFullDiscountCampaign.getDiscountRateByThreshold(orderFullDiscountCampaignDetail.getPreferenceThreshold());

        // 活动是否需要判断时间。如果不需要判断，则认为明细下的任意时间都符合要求
        List<String> availableTimeForCampaignDetail = Lists.newArrayList("00:00-23:59");
        if (orderFullDiscountCampaignDetail.isNeedCheckTime()) {
            availableTimeForCampaignDetail = DiscountTimeLimitUtils.getAvailableTimeForCampaignDetailOfOrderTime(orderFullDiscountCampaignDetail, orderForChecked, calculatorConfig);
        }

        // Same arguments as in isDetailAvailable, so the discount base is exactly the amount that
        // passed the threshold check; it is the full eligible amount, not threshold times discount
        // count.
        long totalPrice = OrderUtil.getTotalThresholdAmountWithRound(orderForChecked, orderForCalculated, orderFullDiscountCampaign.getGoodsLimit(), DISCOUNT_GOODS_COUNT_IN_THRESHOLD_ENABLED, calculatorConfig, GLOBAL_DISCOUNT_TYPE, new ArrayList<>(),
                availableTimeForCampaignDetail);
        // Example: for a totalPrice of 10000, if calcDiscountPrice returns 8500.4 it rounds to
        // 8500, and the discount amount becomes 1500.
        long discountPrice = totalPrice - Math.round(CalculateUtils.calcDiscountPrice(totalPrice, discountRate).doubleValue());
        orderFullDiscountCampaignDetail.setDiscountAmount(discountPrice);
        // 核销时，订单满足单单满折活动条件的所有商品均设置为主商品明细
        List<GoodsInfo> matchedMainGoodsList = OrderUtil.getGoodsInfoForFullDiscountCampaign(orderForChecked, orderForCalculated, orderFullDiscountCampaign.getGoodsLimit(), DISCOUNT_GOODS_COUNT_IN_THRESHOLD_ENABLED, calculatorConfig, GLOBAL_DISCOUNT_TYPE, new ArrayList<>(),
                availableTimeForCampaignDetail);
        orderFullDiscountCampaignDetail.setMainGoodsList(GoodsUtil.transferToGoodsDetailBeanList(matchedMainGoodsList));
        // 将优惠明细加到订单中，进行优惠分摊
        orderForCalculated.addDiscountDetail(orderFullDiscountCampaignDetail);
        // 更新订单真正支付的总金额，并将优惠额分摊到主商品上
        orderForCalculated.setActualTotalPrice(orderForCalculated.getActualTotalPrice() - discountPrice);
        orderFullDiscountCampaignDetail.setGoodsDiscountAmount(OrderUtil.apportionAndUpdateActualSubTotalAndCouponThreshold(orderForCalculated, GoodsUtil.getGoodsNoSetFormGoodsInfo(matchedMainGoodsList),
                discountPrice, calculatorConfig.isAttrSupportDiscountForType(GLOBAL_DISCOUNT_TYPE)).getGoodsDiscountDetailList());
    }

    @Override
    public long calcAmountUsedInOrderFullCampaign(OrderInfo orderInfo, AbstractCampaign abstractCampaign) {
        // Returns 0 for a foreign campaign, for an order-unique conflict recorded under this
        // campaign's share-group entity, or when the recalculation fails; otherwise it returns the
        // rounded eligible threshold amount.
        if (!(abstractCampaign instanceof OrderFullDiscountCampaign)) {
            return 0L;
        }
        OrderFullDiscountCampaign orderFullDiscountCampaign = (OrderFullDiscountCampaign) abstractCampaign;
        //未选中的单单满折，不计算条件门槛(单单唯一性同类型活动计算条件门槛金额)
        CheckShareGroupResult checkShareGroupResult = ConflictUtilsV2.getOrderUniqueConflictDetailListExcludeSameCampaign(orderInfo, abstractCampaign, GLOBAL_DISCOUNT_TYPE.getMode());
        SharedRelationEntity checkShareGroup = SharedRelationEntity.buildEntityByCampaign(abstractCampaign, GLOBAL_DISCOUNT_TYPE.getMode());
        // A non-empty conflict list for this campaign's share-group key means a same-type campaign
        // holds the order, so this campaign contributes no threshold amount.
        if (checkShareGroupResult != null && CollectionUtils.isNotEmpty((Collection) checkShareGroupResult.getOrderUniqueResultMap().get(checkShareGroup))) {
            return 0L;
        }
        // All full-discount details are cancelled by discount type here, whereas
        // matchUpgradableCampaign cancels only one detail by its number.
        OrderInfo orderInfoCancelDetail = OrderUtil.cancelDetailForFullDiscount(orderInfo, GLOBAL_DISCOUNT_TYPE, false);
        CalculateResult calculateResult = PromotionCalculator.getInstance().calculateOrder(orderInfoCancelDetail, null);
        if (Objects.isNull(calculateResult) || !calculateResult.calculateSuccess()) {
            return 0L;
        }
        OrderInfo orderInfoForCalculated = calculateResult.getCalculatedOrderInfo();
        // 活动在当前订单下的可用时间段
        List<String> availableTimeForCampaign = getAvailableTimeForCampaign(orderInfoForCalculated, orderFullDiscountCampaign, true);
        // The recalculated order serves as both the checked and the calculated order, and the
        // campaign's own available time windows replace a detail's windows.
        return OrderUtil.getTotalThresholdAmountWithRound(orderInfoForCalculated, orderInfoForCalculated, orderFullDiscountCampaign.getGoodsLimit(), DISCOUNT_GOODS_COUNT_IN_THRESHOLD_ENABLED,
                calculatorConfig, GLOBAL_DISCOUNT_TYPE, new ArrayList<>(),
                availableTimeForCampaign);
    }

    /**
     * 判断折扣优惠明细在当前订单下是否能够被核销
     * 
     * @param orderForChecked
     * @param orderForCalculated
     * @param orderFullDiscountCampaignDetail
     * @return
     */
    private boolean isDetailAvailable(OrderInfo orderForChecked, OrderInfo orderForCalculated,
            OrderFullDiscountCampaignDetail orderFullDiscountCampaignDetail) {
        // Redemption requires the eligible amount to reach threshold times discount count.
        OrderFullDiscountCampaign orderFullDiscountCampaign = orderFullDiscountCampaignDetail.getCampaign();

        // 活动是否需要判断时间。如果不需要判断，则认为明细下的任意时间都符合要求
        List<String> availableTimeForCampaignDetail = Lists.newArrayList("00:00-23:59");
        if (orderFullDiscountCampaignDetail.isNeedCheckTime()) {
            availableTimeForCampaignDetail = DiscountTimeLimitUtils.getAvailableTimeForCampaignDetailOfOrderTime(orderFullDiscountCampaignDetail, orderForChecked, calculatorConfig);
        }

        // 核销时判断本次核销的门槛金额是否满足明细门槛乘以满折次数
        long totalPrice = OrderUtil.getTotalThresholdAmountWithRound(orderForChecked, orderForCalculated, orderFullDiscountCampaign.getGoodsLimit(), DISCOUNT_GOODS_COUNT_IN_THRESHOLD_ENABLED, calculatorConfig, GLOBAL_DISCOUNT_TYPE, new ArrayList<>(),
                availableTimeForCampaignDetail);

        // The comparison is inclusive: with threshold 3000 and count 2, an eligible amount of 6000
        // passes and 5999 fails.
        return totalPrice >= orderFullDiscountCampaignDetail.getDiscountCount() * orderFullDiscountCampaignDetail.getPreferenceThreshold();
    }

    private OrderFullDiscountMatchResult getOrderFullDiscountMatchResult(OrderInfo orderInfo, OrderFullDiscountCampaign orderFullDiscountCampaign,
            long actualTotalPrice) {
        // Example: tiers 5000, 10000 and 20000 with a total of 12000 leave 5000 and 10000
        // available; a total of 3000 leaves none, and a shortfall of 2000 goes to the prompt.
        List<OrderFullDiscountCampaign.OrderFullDiscountLevel> ruleList = orderFullDiscountCampaign.getElementRuleList();
        List<OrderFullDiscountCampaign.OrderFullDiscountLevel> availableRuleList = new LinkedList<>();
        OrderFullDiscountMatchResult campaignMatchResult = new OrderFullDiscountMatchResult(orderFullDiscountCampaign);
        // Every reached tier is kept, not just the highest one, and matchUpgradableCampaign later
        // takes the maximum of this list.
        for (OrderFullDiscountCampaign.OrderFullDiscountLevel rule : ruleList) {
            if (actualTotalPrice >= rule.getThreshold()) {
                availableRuleList.add(rule);
            }
        }
        if (CollectionUtils.isEmpty(availableRuleList)) {
            // 门槛不够，不可用原因为小于最低门槛
            long lowestThreshold = getLowestThreshold(orderFullDiscountCampaign);
            UnusableReason unusableReason = UnusableReason.builder().code(CampaignUnusableReason.THRESHOLD_NOT_SUITABLE.getCode())
                    .msg(PromptUtils.buildMessageForMatchCampaignWhenThresholdAmountMissing(lowestThreshold - actualTotalPrice)).build();
            // The unusable result carries exactly one reason, THRESHOLD_NOT_SUITABLE, together
            // with the shortfall message.
            campaignMatchResult.setUsable(false);
            campaignMatchResult.setUnusableReasonList(Lists.newArrayList(unusableReason));
            return campaignMatchResult;
        } else {
            // Orders the reached tiers by ascending threshold, so the last entry is the highest
            // reachable tier.
            Collections.sort(availableRuleList, new Comparator<OrderFullDiscountCampaign.OrderFullDiscountLevel>() {
                @Override
                public int compare(OrderFullDiscountCampaign.OrderFullDiscountLevel obj1,
                        OrderFullDiscountCampaign.OrderFullDiscountLevel obj2) {
                    return obj1.getThreshold() >= obj2.getThreshold() ? 1 : -1;
                }
            });
            campaignMatchResult.setAvailableRuleList(availableRuleList);
            return campaignMatchResult;
        }
    }

    private long getLowestThreshold(OrderFullDiscountCampaign orderFullDiscountCampaign) {
        // Starts at Long.MAX_VALUE so that any tier lowers it; a campaign with an empty rule list
        // returns Long.MAX_VALUE.
        long lowestThreshold = Long.MAX_VALUE;
        List<OrderFullDiscountCampaign.OrderFullDiscountLevel> ruleList = orderFullDiscountCampaign.getElementRuleList();
        for (OrderFullDiscountCampaign.OrderFullDiscountLevel rule : ruleList) {
            if (lowestThreshold > rule.getThreshold()) {
                lowestThreshold = rule.getThreshold();
            }
        }
        return lowestThreshold;
    }

    private long getMaxThreshold(List<OrderFullDiscountCampaign.OrderFullDiscountLevel> ruleList) {
        // Starting at 0 means an empty list yields 0, which never exceeds a non-negative
        // preference amount, so no upgrade is reported.
        long maxThreshold = 0L;
        for (OrderFullDiscountCampaign.OrderFullDiscountLevel rule : ruleList) {
            if (rule.getThreshold() > maxThreshold) {
                maxThreshold = rule.getThreshold();
            }
        }
        return maxThreshold;
    }
}
