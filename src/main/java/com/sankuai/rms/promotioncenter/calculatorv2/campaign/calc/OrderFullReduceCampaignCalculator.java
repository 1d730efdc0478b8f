/*
 * Works out the order-wide full-reduce campaign, which takes a fixed value off the order once the
 * qualifying goods reach a threshold. Matching narrows the order's goods to condition goods and
 * sums their actual subtotals after cash-discount coupons are removed. It then picks the usable
 * levels and a discount count. Separate entry points check whether an applied detail still holds
 * (checkOnly), apply it to a calculated order (calculateOnly), look for a higher level after
 * cancelling the current one, and measure the threshold amount. The only shared state is the fixed
 * flags and the global discount type passed to every helper.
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
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullReduceCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SingleCampaignMatchModel;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullReduceCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderFullReduceMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.CheckShareGroupResult;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * 整单满减
 */
public class OrderFullReduceCampaignCalculator extends AbstractCampaignCalculator {

    /**
     * These four flags go positionally into filterConditionGoodsByCheckGoodsProperty, so their
     * order there must stay weight, price-changeable, combo, side. All are fixed to true for this
     * campaign type.
     */
    private static final boolean WEIGHT_GOODS_COUNT_AS_CONDITION = true;

    private static final boolean PRICE_CHANGEABLE_GOODS_COUNT_AS_CONDITION = true;

    private static final boolean COMBO_GOODS_COUNT_AS_CONDITION = true;

    private static final boolean SIDE_GOODS_COUNT_AS_CONDITION = true;

    /**
     * 打折商品是否计入满减计算金额
     */
    private static final boolean DISCOUNT_GOODS_COUNT_IN_THRESHOLD_ENABLED = false;

    /**
     * The one discount type used for the conflict mode, relation entity, threshold sums, goods
     * selection and attribute-discount support. This keeps every path treating the detail as the
     * same kind of discount.
     */
    private final GlobalDiscountType GLOBAL_DISCOUNT_TYPE = GlobalDiscountType.ORDER_FULL_REDUCE_CAMPAIGN;

    /**
     * Registers the ORDER_FULL_REDUCE type value; checkOnly compares a campaign's type against
     * getCampaignType, which comes from this.
     */
    public OrderFullReduceCampaignCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig, CampaignType.ORDER_FULL_REDUCE.getValue());
    }

    @Override
    protected AbstractCampaignMatchResult initMatchResult(AbstractCampaign campaign) {
        // The cast throws ClassCastException for any other campaign class, so this relies on the
        // base class routing only this type here.
        return new OrderFullReduceMatchResult((OrderFullReduceCampaign) campaign);
    }

    /**
     * Narrows goods in three stages: the base rule match, then the property flags, then the
     * campaign's goods limit under the order's side-blacklist strategy. What remains are the
     * condition goods whose subtotals make up the threshold amount.
     */
    @Override
    protected List<GoodsInfo> filterRuleMatchedGoodsList(OrderInfo orderInfo, AbstractCampaign campaign) {
        OrderFullReduceCampaign orderFullDiscountCampaign = (OrderFullReduceCampaign) campaign;
        List<GoodsInfo> goodsInfoList = super.filterRuleMatchedGoodsList(orderInfo, campaign);
        // 过滤出计算门槛金额的商品
        List<GoodsInfo> filteredGoods = filterConditionGoodsByCheckGoodsProperty(goodsInfoList, WEIGHT_GOODS_COUNT_AS_CONDITION, PRICE_CHANGEABLE_GOODS_COUNT_AS_CONDITION, COMBO_GOODS_COUNT_AS_CONDITION,
                SIDE_GOODS_COUNT_AS_CONDITION);
        return GoodsUtil.filterGoodsByLimit(filteredGoods, orderFullDiscountCampaign.getGoodsLimit(), orderInfo.getCalculateStrategy().getOrderDiscountSideBlacklistCalcStrategy());
    }

    /**
     * Cash-discount coupons are removed and the goods recalculated before summing, so the
     * threshold is judged on subtotals without those coupons. For example, subtotals of 3000 and
     * 2500 give 5500, which then goes to level selection.
     */
    @Override
    protected AbstractCampaignMatchResult buildMatchResultByConditionGoods(AbstractCampaignMatchResult campaignMatchResult,
                                                                           SingleCampaignMatchModel singleCampaignMatchModel) {
        OrderFullReduceCampaign campaign = (OrderFullReduceCampaign) singleCampaignMatchModel.getAbstractCampaign();
        List<GoodsInfo> conditionGoodsList = singleCampaignMatchModel.getConditionGoodsList();
        OrderInfo orderInfo = singleCampaignMatchModel.getOrderInfo();
        List<GoodsInfo> goodsInfoList = removeCashDiscountCouponAndReCalc(orderInfo, conditionGoodsList);
        long totalAmount = GoodsUtil.sumGoodsActualSubTotal(goodsInfoList);
        return getOrderFullReduceMatchResult(orderInfo, campaign, totalAmount);
    }

    /**
     * Returns a fresh match only when re-matching the same campaign, after cancelling its existing
     * detail, reaches a strictly larger threshold total. It returns null for other detail types, a
     * failed recalculation, an unusable match, or no gain.
     */
    @Override
    public OrderFullReduceMatchResult matchUpgradableCampaign(OrderInfo orderInfo, AbstractCampaignDetail existedCampaignDetail, List<AbstractCampaign> availableCampaignList,
                                                              Date checkTime) {

        if (!(existedCampaignDetail instanceof OrderFullReduceCampaignDetail)) {
            return null;
        }

        OrderFullReduceCampaignDetail orderFullReduceCampaignDetail = (OrderFullReduceCampaignDetail) existedCampaignDetail;
        OrderFullReduceCampaign campaign = orderFullReduceCampaignDetail.getCampaign();

        // 取消已有的当前满减营销活动级别的折扣及其折扣商品
        OrderInfo originOrderInfo = OrderUtil.cancelDetailForFullDiscount(orderInfo, Lists.newArrayList(orderFullReduceCampaignDetail.getDiscountNo()),
                campaign.isRepeatable());

        // 计算取消后的点单订单
        OrderInfo calculatedOrderInfo = PromotionCalculator.getInstance().calculateOrder(originOrderInfo, null).getCalculatedOrderInfo();
        // The whole order is recalculated without the cancelled detail through the calculator
        // singleton. A null result means there is nothing to rematch against.
        if (calculatedOrderInfo == null) {
            return null;
        }

        // A detail that needs no time check passes a null check time to matchCampaign. An
        // apply-time campaign is judged at the moment the detail was applied. Otherwise the
        // caller's time is used.
        if (!orderFullReduceCampaignDetail.isNeedCheckTime()) {
            checkTime = null;
        } else if (campaign.getExecutionType() == ExecutionType.APPLY_TIME.getValue()) {
            checkTime = new Date(existedCampaignDetail.getApplyTime());
        }

        // 重新匹配当前满减活动
        SingleCampaignMatchModel model = new SingleCampaignMatchModel();
        model.setOrderInfo(calculatedOrderInfo);
        model.setAbstractCampaign(campaign);
        model.setCheckTime(checkTime);
        OrderFullReduceMatchResult newBoundFullReduceCampaignMatchResult =
                (OrderFullReduceMatchResult) matchCampaign(model);

        // An unusable match means the order no longer meets even the lowest level once the current
        // detail is removed.
        if (newBoundFullReduceCampaignMatchResult == null || !newBoundFullReduceCampaignMatchResult.isUsable()) {
            return null;
        }

        // 原有优惠门槛总金额
        long originPreferThresholdTotalAmount =
                orderFullReduceCampaignDetail.getPreferenceThreshold() * orderFullReduceCampaignDetail.getDiscountCount();

        //取消后新的匹配结果的门槛总金额
        long newBoundDiscountAmount = getMaxThreshold(newBoundFullReduceCampaignMatchResult.getAvailableRuleList()) *
                newBoundFullReduceCampaignMatchResult.getDiscountCount();
        // Both sides are threshold times count. For example, an original threshold of 10000 × 1
        // against available levels 5000, 10000 and 20000 (count 1) gives 20000 > 10000, so the new
        // match is returned. Equal totals return null, so re-reaching the same level is not an
        // upgrade.
        if (newBoundDiscountAmount > originPreferThresholdTotalAmount) {
            return newBoundFullReduceCampaignMatchResult;
        }

        return null;
    }

    /**
     * Works on a clone, so the caller's order is left as it was. The detail is removed by discount
     * number, then its condition goods are restored from their discounted state. Other detail
     * types return the input object itself.
     */
    @Override
    public OrderInfo removeCampaignDetailAndRemoveDiscountGoods(OrderInfo orderInfo, AbstractCampaignDetail campaignDetail) {
        if (!(campaignDetail instanceof OrderFullReduceCampaignDetail)) {
            return orderInfo;
        }
        OrderInfo orderVoCopy = CloneUtils.clone(orderInfo);
        OrderUtil.removeDiscountDetailByDiscountNo(orderVoCopy, campaignDetail.getDiscountNo());
        OrderUtil.recoverGoodsFromDiscountByGoodsNo(orderVoCopy, campaignDetail.getConditionGoodsNoList());
        return orderVoCopy;
    }

    /**
     * Returns 0 for another campaign class, when this campaign is excluded by an order-unique
     * share rule, or when recalculation fails. Otherwise it gives the rounded threshold amount of
     * the order with every full-reduce detail cancelled, limited to the campaign's available time
     * ranges.
     */
    @Override
    public long calcAmountUsedInOrderFullCampaign(OrderInfo orderInfo, AbstractCampaign campaign) {
        if (!(campaign instanceof OrderFullReduceCampaign)) {
            return 0L;
        }
        OrderFullReduceCampaign orderFullReduceCampaign = (OrderFullReduceCampaign) campaign;
        CheckShareGroupResult checkShareGroupResult = ConflictUtilsV2
                .getOrderUniqueConflictDetailListExcludeSameCampaign(orderInfo, campaign, GLOBAL_DISCOUNT_TYPE.getMode());
        SharedRelationEntity relationEntity = SharedRelationEntity.buildEntityByCampaign(campaign, GLOBAL_DISCOUNT_TYPE.getMode());
        // A non-empty list under this campaign's relation entity means other discounts in the
        // order exclude it, so no amount counts toward it.
        if (checkShareGroupResult != null &&
                CollectionUtils.isNotEmpty(checkShareGroupResult.getOrderUniqueResultMap().get(relationEntity))) {
            return 0L;
        }
        // Cancelling by global type removes all existing full-reduce details, not only this
        // campaign's. The amount is therefore measured as if none were applied.
        OrderInfo cancelAutoOrderInfo = OrderUtil.cancelDetailForFullDiscount(orderInfo, GLOBAL_DISCOUNT_TYPE, orderFullReduceCampaign.isRepeatable());
        CalculateResult calculateResult = PromotionCalculator.getInstance().calculateOrder(cancelAutoOrderInfo, null);
        if (calculateResult != null && calculateResult.calculateSuccess()) {
            OrderInfo calculatedOrderInfo = calculateResult.getCalculatedOrderInfo();
            List<String> availableTimeList = getAvailableTimeForCampaign(calculatedOrderInfo, campaign, true);
            return OrderUtil.getTotalThresholdAmountWithRound(calculatedOrderInfo, calculatedOrderInfo, orderFullReduceCampaign.getGoodsLimit(),
                    DISCOUNT_GOODS_COUNT_IN_THRESHOLD_ENABLED, calculatorConfig, GLOBAL_DISCOUNT_TYPE, new ArrayList<>(), availableTimeList);
        }
        return 0L;
    }

    /**
     * 检查满减明细在订单中是否仍可用，不可用时返回原因，可用时返回null
     */
    @Override
    public ConflictDiscountDetailInfo checkOnly(OrderInfo originOrderInfo, OrderInfo calcOrderInfo, AbstractDiscountDetail campaignDetail, Date checkTime) {
        // Checks run in a fixed order and the first failure is returned, so a detail failing both
        // time and region is reported as TIME_NOT_MATCH. A detail of the wrong class is reported
        // as a rule mismatch.
        if (!(campaignDetail instanceof OrderFullReduceCampaignDetail)) {
            return new ConflictDiscountDetailInfo(campaignDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        OrderFullReduceCampaignDetail orderFullDiscountCampaignDetail = (OrderFullReduceCampaignDetail) campaignDetail;
        OrderFullReduceCampaign orderFullDiscountCampaign = orderFullDiscountCampaignDetail.getCampaign();

        // 检查时间是否满足
        if (checkTime != null && !isCampaignDetailTimeSuitable(calcOrderInfo, orderFullDiscountCampaignDetail)) {
            return new ConflictDiscountDetailInfo(campaignDetail, ConflictDiscountDetailInfo.UnusableDiscountType.TIME_NOT_MATCH);
        }

        // 检查区域是否满足
        boolean isStoreSuit = RegionLimitUtils.isAreaAvailable(calcOrderInfo.getAreaIdList(),
                orderFullDiscountCampaignDetail.getCampaign().getRegionLimit());
        // Region is judged from the calculated order's area ids against the campaign's region
        // limit.
        if (!isStoreSuit) {
            return new ConflictDiscountDetailInfo(campaignDetail, ConflictDiscountDetailInfo.UnusableDiscountType.REGION_NOT_MATCH);
        }
        // 检查类型，并验证营销细节属性校验是否合法
        if (orderFullDiscountCampaign.getCampaignType() != getCampaignType() || !orderFullDiscountCampaign.validateCampaignRule()) {
            return new ConflictDiscountDetailInfo(campaignDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }

        // 直接冲突实体
        List<AbstractDiscountDetail> conflictDetailBeanList = getConflictDiscountsInOrder(calcOrderInfo, orderFullDiscountCampaignDetail);
        // For a direct conflict, the first conflicting detail in the order is reported instead of
        // this one, so the caller sees which discount blocks it.
        if (CollectionUtils.isNotEmpty(conflictDetailBeanList)) {
            return new ConflictDiscountDetailInfo(conflictDetailBeanList.get(0),
                    ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
        }

        // 判断门槛金额/数量是否满足
        boolean isAmountEnough = isDetailAvailable(originOrderInfo, calcOrderInfo, orderFullDiscountCampaignDetail);
        if (!isAmountEnough) {
            return new ConflictDiscountDetailInfo(campaignDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        return null;
    }

    @Override
    public void calculateOnly(OrderInfo originOrderInfo, OrderInfo calcOrderInfo, AbstractDiscountDetail campaignDetail) {
        // The cast is unchecked, so this expects a detail that has already passed checkOnly.
        // Discount = count × reduce value for the stored threshold. For example, count 2 with 1500
        // off at the stored threshold gives 3000.
        OrderFullReduceCampaignDetail orderFullDiscountCampaignDetail = (OrderFullReduceCampaignDetail) campaignDetail;
        long discountAmount = orderFullDiscountCampaignDetail.getDiscountCount()
                * orderFullDiscountCampaignDetail.getCampaign().getReduceValueByThreshold(orderFullDiscountCampaignDetail.getPreferenceThreshold());
        orderFullDiscountCampaignDetail.setDiscountAmount(discountAmount);
        List<String> fixedAvailableTimeList = Lists.newArrayList("00:00-23:59");
        // 从字段获取营销生效时段信息
        List<String> availableTimeList;
        // The full-day range is used when no time check is needed or the execution type is not
        // ORDER_TIME, so no goods are dropped by time. Only order-time campaigns take their ranges
        // from the original order.
        if (!orderFullDiscountCampaignDetail.isNeedCheckTime() || ExecutionType.ORDER_TIME.getValue() !=
                orderFullDiscountCampaignDetail.getCampaign().getExecutionType()) {
            availableTimeList = fixedAvailableTimeList;
        }
        // 订单时间生效：商户配张三为11点营销生效&前台2点点单&出厨单&后台营销校验时，出厨单->营销用11点营销
        else {
            availableTimeList = DiscountTimeLimitUtils.getAvailableTimeForCampaignDetailOfOrderTime(orderFullDiscountCampaignDetail, originOrderInfo, calculatorConfig);
        }
        // The goods that qualify now, under the campaign's goods limit and the chosen time ranges;
        // they either seed the main goods or prune them.
        List<GoodsInfo> goodsBeanList = OrderUtil.getGoodsInfoForFullDiscountCampaign(originOrderInfo, calcOrderInfo,
                orderFullDiscountCampaignDetail.getCampaign().getGoodsLimit(), DISCOUNT_GOODS_COUNT_IN_THRESHOLD_ENABLED,
                calculatorConfig, GLOBAL_DISCOUNT_TYPE, new ArrayList<>(), availableTimeList);
        // 主品为空时用满足条件的商品填充，否则只保留仍满足条件的主品
        if (CollectionUtils.isEmpty(orderFullDiscountCampaignDetail.getMainGoodsList())) {
            orderFullDiscountCampaignDetail.setMainGoodsList(GoodsUtil.transferToGoodsDetailBeanList(goodsBeanList));
        } else {
            List<GoodsDetailBean> mainGoodList = Lists.newArrayList();
            List<String> discountGoodsNoList = GoodsUtil.getGoodsNoListFromGoodsInfoList(goodsBeanList);
            for (GoodsDetailBean goodsDetailBean : orderFullDiscountCampaignDetail.getMainGoodsList()) {
                if (discountGoodsNoList.contains(goodsDetailBean.getGoodsNo())) {
                    mainGoodList.add(goodsDetailBean);
                }
            }
            orderFullDiscountCampaignDetail.setMainGoodsList(mainGoodList);
        }

        // The detail is added and the order's actual total reduced before apportioning.
        // Apportioning spreads the same discount over the main goods numbers, updates their actual
        // subtotals and coupon thresholds, and its per-goods details are stored back on the
        // detail.
        calcOrderInfo.addDiscountDetail(orderFullDiscountCampaignDetail);
        calcOrderInfo.setActualTotalPrice(calcOrderInfo.getActualTotalPrice() - discountAmount);
        Set<String> discountGoodsNoSet = GoodsUtil.getGoodsNoSetFormGoodsBean(orderFullDiscountCampaignDetail.getMainGoodsList());
        orderFullDiscountCampaignDetail.setGoodsDiscountAmount(OrderUtil.apportionAndUpdateActualSubTotalAndCouponThreshold(calcOrderInfo,
                discountGoodsNoSet, discountAmount, calculatorConfig.isAttrSupportDiscountForType(GLOBAL_DISCOUNT_TYPE)).getGoodsDiscountDetailList());
    }

    /**
     * For a repeatable campaign only the first listed level is used, whatever its threshold, and
     * count = total / threshold rounded down. For example, 25000 against 10000 gives 2, while 8000
     * gives 0 and an unusable result citing 2000 missing. For a non-repeatable campaign every
     * level at or below the total is kept with count 1.
     */
    private OrderFullReduceMatchResult getOrderFullReduceMatchResult(OrderInfo orderInfo, OrderFullReduceCampaign campaign,
                                                                     long totalAmount) {
        List<OrderFullReduceCampaign.OrderFullReduceLevel> list = campaign.getFullReduceLevels();
        List<OrderFullReduceCampaign.OrderFullReduceLevel> availableLevelList = new ArrayList<>();
        OrderFullReduceMatchResult result = new OrderFullReduceMatchResult(campaign);
        // 可重复优惠，只取第一个级别的门槛
        if (campaign.isRepeatable()) {
            availableLevelList.add(list.get(0));
            long minThreshold = list.get(0).getThreshold();
            int discountCount = (int) (totalAmount / minThreshold);
            if (discountCount <= 0) {
                UnusableReason unusableReason = UnusableReason.builder()
                        .code(CampaignUnusableReason.THRESHOLD_NOT_SUITABLE.getCode())
                        .msg(PromptUtils.buildMessageForMatchCampaignWhenThresholdAmountMissing(minThreshold - totalAmount))
                        .build();
                result.setUsable(false);
                result.setUnusableReasonList(Lists.newArrayList(unusableReason));
                return result;
            }
            result.setAvailableRuleList(availableLevelList);
            // 优惠次数为金额可满足门槛的倍数
            result.setDiscountCount(discountCount);
        } else {
            // 不可重复优惠，收集所有满足门槛的级别
            for (OrderFullReduceCampaign.OrderFullReduceLevel fullReduceLevel : list) {
                // Comparison is inclusive, so a total exactly at a threshold qualifies. Levels
                // 5000, 10000 and 20000 with a total of 12000 keep 5000 and 10000.
                if (totalAmount >= fullReduceLevel.getThreshold()) {
                    availableLevelList.add(fullReduceLevel);
                }
            }
            if (CollectionUtils.isEmpty(availableLevelList)) {
                // The shortfall is measured to the smallest threshold of all levels. Levels 5000
                // and 10000 with a total of 3000 prompt for 2000.
                long lowestThreshold = getLowestThreshold(campaign);
                UnusableReason unusableReason = UnusableReason.builder()
                        .code(CampaignUnusableReason.THRESHOLD_NOT_SUITABLE.getCode())
                        .msg(PromptUtils.buildMessageForMatchCampaignWhenThresholdAmountMissing(lowestThreshold - totalAmount))
                        .build();
                result.setUsable(false);
                result.setUnusableReasonList(Lists.newArrayList(unusableReason));
                return result;
            }

            // 阈值从小到大排序
            Collections.sort(availableLevelList, new Comparator<OrderFullReduceCampaign.OrderFullReduceLevel>() {
                @Override
                public int compare(OrderFullReduceCampaign.OrderFullReduceLevel lhs, OrderFullReduceCampaign.OrderFullReduceLevel rhs) {
                    return lhs.getThreshold() >= rhs.getThreshold() ? 1 : -1;
                }
            });
            // Sorted ascending, so the last rule is the highest level the total reaches.
            result.setAvailableRuleList(availableLevelList);
            result.setDiscountCount(1);
        }
        return result;
    }

    /**
     * 从活动级别中取最小门槛
     */
    private long getLowestThreshold(OrderFullReduceCampaign campaign) {
        // With no levels at all this returns Long.MAX_VALUE.
        long lowestThreshold = Long.MAX_VALUE;
        for (OrderFullReduceCampaign.OrderFullReduceLevel fullReduceLevel : campaign.getFullReduceLevels()) {
            if (lowestThreshold > fullReduceLevel.getThreshold()) {
                lowestThreshold = fullReduceLevel.getThreshold();
            }
        }
        return lowestThreshold;
    }

    /**
     * 判断订单的门槛金额是否仍满足明细的优惠门槛
     */
    private boolean isDetailAvailable(OrderInfo originOrderInfo, OrderInfo calcOrderInfo, OrderFullReduceCampaignDetail orderFullDiscountCampaignDetail) {
        OrderFullReduceCampaign campaign = orderFullDiscountCampaignDetail.getCampaign();
        List<String> fixedAvailableTimeList = Lists.newArrayList("00:00-23:59");
        // 从字段获取营销生效时段信息
        List<String> availableTimeList;
        // Here only isNeedCheckTime picks between the full day and the order-time ranges; the
        // execution type is not consulted as it is in calculateOnly.
        if (!orderFullDiscountCampaignDetail.isNeedCheckTime()) {
            availableTimeList = fixedAvailableTimeList;
        }
        // 订单时间生效：商户配张三为11点营销生效&前台2点点单&出厨单&后台营销校验时，出厨单->营销用11点营销
        else {
            availableTimeList = DiscountTimeLimitUtils.getAvailableTimeForCampaignDetailOfOrderTime(orderFullDiscountCampaignDetail, originOrderInfo, calculatorConfig);
        }

        // The current threshold amount is computed from both orders and the detail's own discount
        // goods numbers, rounded as in the other threshold sums.
        long goodsRealAmount = OrderUtil.getTotalThresholdAmountWithRoundForOrderFullReduce(originOrderInfo, calcOrderInfo,
                orderFullDiscountCampaignDetail.getCampaign().getGoodsLimit(), DISCOUNT_GOODS_COUNT_IN_THRESHOLD_ENABLED, calculatorConfig, GLOBAL_DISCOUNT_TYPE, new ArrayList<>(), availableTimeList,
                orderFullDiscountCampaignDetail.getDiscountGoodsNoList());
        if (campaign.isRepeatable()) {
        }
        // 门槛金额需不低于优惠门槛乘以优惠次数
        long discountAmount = orderFullDiscountCampaignDetail.getPreferenceThreshold() * orderFullDiscountCampaignDetail.getDiscountCount();
        // The amount must cover the threshold for every use. Threshold 10000 with count 2 needs at
        // least 20000; 19999 makes the detail unusable.
        return goodsRealAmount >= discountAmount;
    }

    /**
     * 从多个阈值中选择最大门槛
     */
    private long getMaxThreshold(List<OrderFullReduceCampaign.OrderFullReduceLevel> list) {
        // Starting from 0 means an empty list yields 0, and 0 × count can never exceed a
        // non-negative original total, so it never counts as an upgrade.
        long maxThreshold = 0;
        for (OrderFullReduceCampaign.OrderFullReduceLevel fullReduceLevel : list) {
            if (fullReduceLevel.getThreshold() > maxThreshold) {
                maxThreshold = fullReduceLevel.getThreshold();
            }
        }
        return maxThreshold;
    }

}
