/*
 * Calculates an order-level campaign in which reaching an amount threshold makes chosen goods
 * free. matchCampaign validates the campaign, rejects it on conflict and measures the order's
 * threshold amount, then getOrderFullFreeMatchResult picks the reachable tiers and how many times
 * the discount applies. matchUpgradableCampaign strips an applied detail and re-matches to see
 * whether a higher tier is now reachable. checkOnly validates an applied detail and returns null
 * when it is usable, and calculateOnly then writes it into tempOrderInfo by zeroing the free goods
 * and lowering the order total. All threshold and conflict calls share the GLOBAL_DISCOUNT_TYPE
 * field and the constant below.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullFreeCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderFullFreeMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.ConflictUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.TimeLimitUtil;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 满口免活动计算器
 * 活动每档可享受的赠菜数 * 档次优惠的个数 = 最多可选中的商品数
 */
public class OrderFullFreeCampaignCalculator extends AbstractCampaignCalculator {
    /**
     * Passed unchanged to every OrderUtil threshold and goods call in this class, so all of them
     * use the same setting.
     */
    private static final boolean DISCOUNT_GOODS_COUNT_IN_THRESHOLD_ENABLED = false;

    /**
     * Tags every conflict check, threshold calculation and attribute-discount config lookup made
     * here as this campaign kind.
     */
    private final GlobalDiscountType GLOBAL_DISCOUNT_TYPE = GlobalDiscountType.ORDER_FULL_FREE_CAMPAIGN;

    public OrderFullFreeCampaignCalculator(CalculatorConfig calculatorConfig) {
        // Registers the campaign type value that checkCampaign compares against each incoming
        // campaign.
        super(calculatorConfig, CampaignType.ORDER_FULL_FREE.getValue());
    }

    @Override
    public OrderFullFreeMatchResult matchCampaign(OrderInfo inputOrderInfo, AbstractCampaign abstractCampaign, Date checkTime) {
        // Validates type, time and rule shape before any order data is read; a campaign failing
        // any of these yields null rather than an error.
        if (!checkCampaign(abstractCampaign, checkTime, true)) {
            return null;
        }
        OrderFullFreeCampaign campaign = (OrderFullFreeCampaign) abstractCampaign;
        // The campaign's repeatable flag is handed to the conflict check, so a repeatable campaign
        // and a one-shot one can be judged differently against the same order.
        if (ConflictUtils.hasConflictDetail(inputOrderInfo, campaign.getCampaignId(), campaign.isRepeatable(), GLOBAL_DISCOUNT_TYPE, calculatorConfig)) {
            return null;
        }
        // The same order serves as both source and working order, and the empty list means no
        // goods are set aside as free ones when the threshold amount is measured.
        long totalAmount = OrderUtil.getTotalThresholdAmountWithRound(inputOrderInfo, inputOrderInfo, campaign.getExcludeSkuIds(),
                campaign.getExcludeComboIdList(), DISCOUNT_GOODS_COUNT_IN_THRESHOLD_ENABLED, calculatorConfig, GLOBAL_DISCOUNT_TYPE, new ArrayList<>());
        // An order with no eligible amount cannot reach any tier, so matching stops before tier
        // selection.
        if (totalAmount <= 0) {
            return null;
        }
        return getOrderFullFreeMatchResult(inputOrderInfo, campaign, totalAmount);
    }

    /**
     * Returns a match only when re-matching without the given detail reaches a strictly larger
     * threshold-times-count. Example: a detail at threshold 100 with count 1 scores 100, and a
     * re-match whose highest reachable tier is 200 with count 1 scores 200, so the result is
     * returned. An equal score returns null.
     */
    @Override
    public OrderFullFreeMatchResult matchUpgradableCampaign(OrderInfo inputOrderInfo, AbstractCampaignDetail campaignDetail,
                                                            List<AbstractCampaign> abstractCampaignList, Date checkTime) {
        if (!(campaignDetail instanceof OrderFullFreeCampaignDetail)) {
            return null;
        }

        OrderFullFreeCampaignDetail samePresentLowerDetailRuleCampaignDetail = (OrderFullFreeCampaignDetail) campaignDetail;
        OrderFullFreeCampaign campaign = samePresentLowerDetailRuleCampaignDetail.getCampaign();

        // Matching runs on an order with the detail and its free goods removed, so the current
        // discount does not block or inflate the new match.
        OrderInfo removeSamePresentLowerDetailRuleInfo = removeCampaignDetailAndRemoveDiscountGoods(inputOrderInfo, samePresentLowerDetailRuleCampaignDetail);
        // When the detail does not require a time check, null is passed as the check time.
        Date tempCheckTime = samePresentLowerDetailRuleCampaignDetail.isNeedCheckTime() ? checkTime : null;

        OrderFullFreeMatchResult result = matchCampaign(removeSamePresentLowerDetailRuleInfo, campaign, tempCheckTime);
        if (result == null) {
            return null;
        }

        // Score of the currently applied detail: its preference threshold times how many times it
        // was applied.
        long originPreferenceAmount = samePresentLowerDetailRuleCampaignDetail.getPreferenceThreshold() * samePresentLowerDetailRuleCampaignDetail.getDiscountCount();
        // Score of the new match: the highest threshold among its reachable rules times its
        // discount count.
        long maxPreferenceAmount = getMaxThreshold(result.getAvailableRuleList()) * result.getDiscountCount();

        if (maxPreferenceAmount > originPreferenceAmount) {
            return result;
        }
        return null;
    }

    @Override
    public OrderInfo removeCampaignDetailAndRemoveDiscountGoods(OrderInfo orderInfo, AbstractCampaignDetail samePresentLowerDetailRuleCampaignDetail) {
        if (!(samePresentLowerDetailRuleCampaignDetail instanceof OrderFullFreeCampaignDetail)) {
            return orderInfo;
        }

        OrderInfo orderInfoToBeRemoved = CloneUtils.clone(orderInfo);
        OrderUtil.removeDiscountDetailByDiscountNo(orderInfoToBeRemoved, samePresentLowerDetailRuleCampaignDetail.getDiscountNo());
        OrderUtil.recoverGoodsFromDiscountByGoodsNo(orderInfoToBeRemoved, samePresentLowerDetailRuleCampaignDetail.getConditionGoodsNoList());

        // Free goods are collected with their related goods, so the removal below takes out both.
        List<String> needRemoveGoodsNoList =
                GoodsUtil.listRootRelatedGoodsNoList(orderInfoToBeRemoved.getGoodsInfoList(), samePresentLowerDetailRuleCampaignDetail.getDiscountGoodsNoList());

        OrderUtil.removeGoodsByGoodsNoList(orderInfoToBeRemoved, needRemoveGoodsNoList);
        return orderInfoToBeRemoved;
    }

    @Override
    public long calcAmountUsedInOrderFullCampaign(OrderInfo orderInfo, AbstractCampaign abstractCampaign) {
        if (!(abstractCampaign instanceof OrderFullFreeCampaign)) {
            return 0L;
        }

        OrderFullFreeCampaign campaign = (OrderFullFreeCampaign) abstractCampaign;
        if (ConflictUtils.hasConflictDetailWithoutCheckRepeatable(orderInfo, abstractCampaign.getCampaignId(), GLOBAL_DISCOUNT_TYPE, this.calculatorConfig)) {
            return 0L;
        }

        // Details are cancelled first through OrderUtil.cancelDetailForFullDiscount, and the
        // threshold amount is then measured on the resulting order.
        OrderInfo cancelCommonCampaignAndVoucherInfo = OrderUtil.cancelDetailForFullDiscount(orderInfo, GLOBAL_DISCOUNT_TYPE, campaign.isRepeatable());
        return OrderUtil.getTotalThresholdAmountWithRound(cancelCommonCampaignAndVoucherInfo, cancelCommonCampaignAndVoucherInfo,
                campaign.getExcludeSkuIds(), campaign.getExcludeComboIdList(), DISCOUNT_GOODS_COUNT_IN_THRESHOLD_ENABLED, this.calculatorConfig, GLOBAL_DISCOUNT_TYPE, new ArrayList<>());
    }

    @Override
    public ConflictDiscountDetailInfo checkOnly(OrderInfo srcOrderInfo, OrderInfo tempOrderInfo, AbstractDiscountDetail inputDetail, Date checkTime) {
        if (!(inputDetail instanceof OrderFullFreeCampaignDetail)) {
            return new ConflictDiscountDetailInfo(inputDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        OrderFullFreeCampaignDetail orderFullFreeCampaignDetail = (OrderFullFreeCampaignDetail) inputDetail;

        // Time is checked only when the detail requires it, using the campaign's time limit.
        if (orderFullFreeCampaignDetail.isNeedCheckTime() &&
                !TimeLimitUtil.isCheckTimeAvailable(checkTime, orderFullFreeCampaignDetail.getCampaign().getTimeLimit())) {
            return new ConflictDiscountDetailInfo(inputDetail, ConflictDiscountDetailInfo.UnusableDiscountType.TIME_NOT_MATCH);
        }
        // needCheckTime is false because the time window was already handled just above, so only
        // the type and rule checks run here.
        if (!checkCampaign(orderFullFreeCampaignDetail.getCampaign(), null, false)) {
            return new ConflictDiscountDetailInfo(inputDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        ConflictDiscountDetailInfo conflictDiscountDetailInfoWhenCheckDiscountDetail =
                getConflictDiscountDetailInfoWhenCheckDiscountDetail(tempOrderInfo, orderFullFreeCampaignDetail);
        if (conflictDiscountDetailInfoWhenCheckDiscountDetail != null) {
            return conflictDiscountDetailInfoWhenCheckDiscountDetail;
        }
        if (!isDetailAvailable(srcOrderInfo, tempOrderInfo, orderFullFreeCampaignDetail)) {
            return new ConflictDiscountDetailInfo(inputDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        return null;
    }

    @Override
    public void calculateOnly(OrderInfo srcOrderInfo, OrderInfo tempOrderInfo, AbstractDiscountDetail inputDetail) {
        OrderFullFreeCampaignDetail orderFullFreeCampaignDetail = (OrderFullFreeCampaignDetail) inputDetail;
        // The free goods are zeroed before the main goods list is built, so that list is computed
        // from the already-zeroed order.
        long discountAmount = processFreeGoods(tempOrderInfo.getGoodsInfoList(), orderFullFreeCampaignDetail.getDiscountGoodsNoList());
        orderFullFreeCampaignDetail.setDiscountAmount(discountAmount);
        orderFullFreeCampaignDetail.setMainGoodsList(GoodsUtil.transferToGoodsDetailBeanList(
                (OrderUtil.getGoodsInfoForFullDiscountCampaign(srcOrderInfo, tempOrderInfo,
                        orderFullFreeCampaignDetail.getCampaign().getExcludeSkuIds(),
                        orderFullFreeCampaignDetail.getCampaign().getExcludeComboIdList(),
                        DISCOUNT_GOODS_COUNT_IN_THRESHOLD_ENABLED, calculatorConfig, GLOBAL_DISCOUNT_TYPE, orderFullFreeCampaignDetail.getDiscountGoodsNoList()))));
        tempOrderInfo.addDiscountDetail(orderFullFreeCampaignDetail);
        // The same amount summed from the free goods is taken off the order total, keeping the
        // total consistent with the zeroed lines.
        tempOrderInfo.setActualTotalPrice(tempOrderInfo.getActualTotalPrice() - discountAmount);
    }

    /**
     * Sums the subtotals of goods whose number is in discountGoodsNoList and zeroes their price
     * fields in place. Each goods line is counted at most once, even when its number appears twice
     * in the list.
     */
    private long processFreeGoods(List<GoodsInfo> goodsInfoList, List<String> discountGoodsNoList) {
        long result = 0;
        for (GoodsInfo goodsInfo : goodsInfoList) {
            if (discountGoodsNoList.contains(goodsInfo.getGoodsNo())) {
                // The subtotal is taken before the price fields below are zeroed, so the returned
                // amount reflects the goods' value before this discount.
                result += GoodsUtil.getGoodsSubTotalAmount(goodsInfo);
                goodsInfo.setActualPrice(0L);
                goodsInfo.setSubTotal(0L);
                goodsInfo.setDiscountGoods(true);
                GoodsUtil.setDiscountPriceForGoodsAttr(goodsInfo, 0);
                goodsInfo.setActualTotalPriceWithoutAttr(0L);
                goodsInfo.setApportionForCouponThreshold(0L);

                // Attribute amounts are zeroed only when the config lets attribute prices be
                // discounted for this campaign type; otherwise they keep their values.
                if (calculatorConfig.isAttrSupportDiscountForType(GLOBAL_DISCOUNT_TYPE)) {
                    goodsInfo.setActualTotalPriceOfAttr(0L);
                    goodsInfo.setAttrApportionForCouponThreshold(0L);
                }
            }
        }
        return result;
    }

    private boolean checkCampaign(AbstractCampaign abstractCampaign, Date checkTime, boolean needCheckTime) {
        // Both the registered type value and the concrete class must match, because callers cast
        // to OrderFullFreeCampaign afterwards.
        if (abstractCampaign.getCampaignType() != getCampaignType() ||
                !(abstractCampaign instanceof OrderFullFreeCampaign)) {
            return false;
        }
        if (needCheckTime && !TimeLimitUtil.isCheckTimeAvailable(checkTime, abstractCampaign.getTimeLimit())) {
            return false;
        }
        OrderFullFreeCampaign orderFullFreeCampaign = (OrderFullFreeCampaign) abstractCampaign;
        // A null or empty rule list makes the campaign invalid.
        if (!CollectionUtils.isNotEmpty(orderFullFreeCampaign.getElementCampaignRuleList())) {
            return false;
        }

        // A single rule with a non-positive threshold or no present SKUs invalidates the whole
        // campaign. This also keeps the threshold division in getOrderFullFreeMatchResult away
        // from zero.
        for (OrderFullFreeCampaign.OrderFullFreeElementCampaignRule elementCampaignRule : orderFullFreeCampaign.getElementCampaignRuleList()) {
            if (elementCampaignRule.getThreshold() <= 0 || CollectionUtils.isEmpty(elementCampaignRule.getPresentSkuIdList())) {
                return false;
            }
        }
        return true;
    }

    private OrderFullFreeMatchResult getOrderFullFreeMatchResult(OrderInfo inputOrderInfo,
                                                                 OrderFullFreeCampaign campaign,
                                                                 long totalAmount) {
        List<OrderFullFreeCampaign.OrderFullFreeElementCampaignRule> availableRuleList = new ArrayList<>();
        List<OrderFullFreeCampaign.OrderFullFreeElementCampaignRule> ruleList = campaign.getElementCampaignRuleList();
        int discountCount;
        // A repeatable campaign uses only the first rule and applies it once per full threshold.
        // Example: threshold 50 and amount 130 give discountCount 2, while amount 40 gives 0 and
        // so null.
        if (campaign.isRepeatable()) {
            availableRuleList.add(ruleList.get(0));
            discountCount = (int) (totalAmount / ruleList.get(0).getThreshold());
        } else {
            // A non-repeatable campaign keeps every tier whose threshold the amount reaches,
            // applied once. Example: tiers 100, 200 and 300 with amount 250 keep 100 and 200.
            for (OrderFullFreeCampaign.OrderFullFreeElementCampaignRule rule : ruleList) {
                if (totalAmount >= rule.getThreshold()) {
                    availableRuleList.add(rule);
                }
            }
            discountCount = 1;
        }
        // Null means no tier is reachable.
        if (discountCount == 0 || CollectionUtils.isEmpty(availableRuleList)) {
            return null;
        }
        // Orders the reachable rules by ascending threshold.
        Collections.sort(availableRuleList, new Comparator<OrderFullFreeCampaign.OrderFullFreeElementCampaignRule>() {
            @Override
            public int compare(OrderFullFreeCampaign.OrderFullFreeElementCampaignRule o1,
                               OrderFullFreeCampaign.OrderFullFreeElementCampaignRule o2) {
                return o1.getThreshold() >= o2.getThreshold() ? 1 : -1;
            }
        });
        OrderFullFreeMatchResult orderFullFreeMatchResult =
                new OrderFullFreeMatchResult(campaign);
        orderFullFreeMatchResult.setAvailableRuleList(availableRuleList);
        orderFullFreeMatchResult.setDiscountCount(discountCount);
        return orderFullFreeMatchResult;
    }

    private boolean isDetailAvailable(OrderInfo orderInfo, OrderInfo tempOrderInfo, OrderFullFreeCampaignDetail orderFullFreeCampaignDetail) {
        // The threshold amount is measured with the detail's own free goods passed in. It must
        // cover discountCount times the preference threshold; for example, count 2 at threshold
        // 100 needs at least 200.
        long totalAmount = OrderUtil.getTotalThresholdAmountWithRound(orderInfo, tempOrderInfo,
                orderFullFreeCampaignDetail.getCampaign().getExcludeSkuIds(),
                orderFullFreeCampaignDetail.getCampaign().getExcludeComboIdList(),
                DISCOUNT_GOODS_COUNT_IN_THRESHOLD_ENABLED, calculatorConfig, GLOBAL_DISCOUNT_TYPE, orderFullFreeCampaignDetail.getDiscountGoodsNoList());
        boolean divideThreshold = orderFullFreeCampaignDetail.getCampaign().isRepeatable();
        long preferenceThreshold = orderFullFreeCampaignDetail.getDiscountCount() * orderFullFreeCampaignDetail.getPreferenceThreshold();
        if (totalAmount < preferenceThreshold) {
            return false;
        }

        List<String> discountSkuIdList = orderFullFreeCampaignDetail.getDiscountGoodsNoList();
        List<GoodsDetailBean> goodsDetailBeanList = new ArrayList<>();

        // Each free goods number is checked with quantity 1 against the present SKUs the campaign
        // allows for this preference threshold.
        for (String goodsNo : discountSkuIdList) {
            goodsDetailBeanList.add(new GoodsDetailBean(goodsNo, 1));
        }
        if (!GoodsUtil.checkGoodsNoAndSkuMatchCampaign(GoodsUtil.mapByGoodsNo(tempOrderInfo.getGoodsInfoList()),
                goodsDetailBeanList,
                orderFullFreeCampaignDetail.getCampaign().getAdditionalSkuIdList(orderFullFreeCampaignDetail.getPreferenceThreshold()))) {
            return false;
        }

        int discountCount = 0;
        // Sums the quantities of all order lines that are free goods, so a line with count 3 adds
        // 3.
        for (GoodsInfo goodsInfo : tempOrderInfo.getGoodsInfoList()) {
            if (discountSkuIdList.contains(goodsInfo.getGoodsNo())) {
                discountCount += goodsInfo.getCount();
            }
        }

        // A detail with no free goods left in the order is not usable.
        if (discountCount == 0) {
            return false;
        }
        // The free quantity may not exceed discountCount times the present count of the tier. For
        // example, 2 applications with 2 presents each allow at most 4 items.
        return discountCount <= orderFullFreeCampaignDetail.getDiscountCount() *
                orderFullFreeCampaignDetail.getCampaign().getPresentCountByThreshold(orderFullFreeCampaignDetail.getPreferenceThreshold());
    }

    private long getMaxThreshold(List<OrderFullFreeCampaign.OrderFullFreeElementCampaignRule> elementCampaignRuleList) {
        // Returns 0 for an empty list. Rules that passed checkCampaign always have positive
        // thresholds, so any non-empty list yields a value above 0.
        long result = 0;
        for (OrderFullFreeCampaign.OrderFullFreeElementCampaignRule rule : elementCampaignRuleList) {
            if (rule.getThreshold() > result) {
                result = rule.getThreshold();
            }
        }
        return result;
    }

    /**
     * 核对折扣明细的冲突信息，包括直接互斥和间接互斥
     */
    private ConflictDiscountDetailInfo getConflictDiscountDetailInfoWhenCheckDiscountDetail(OrderInfo orderInfo, OrderFullFreeCampaignDetail orderFullFreeCampaignDetail) {
        // Returns the first conflict found, or null if there is none. A conflicting detail of
        // another type is reported at once. A conflicting detail of this same type is reported
        // only if its own campaign also conflicts with the order under that campaign's repeatable
        // flag.
        List<AbstractDiscountDetail> directConflictDetailList = ConflictUtils.getConflictDetails(orderFullFreeCampaignDetail, orderInfo.getDiscountDetails(), this.calculatorConfig);
        if (CollectionUtils.isNotEmpty(directConflictDetailList)) {
            for (AbstractDiscountDetail conflictDetail : directConflictDetailList) {
                if (!(conflictDetail instanceof OrderFullFreeCampaignDetail)) {
                    return new ConflictDiscountDetailInfo(conflictDetail, ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
                }

                OrderFullFreeCampaignDetail orderContinueCampaignDetail = (OrderFullFreeCampaignDetail) conflictDetail;
                OrderFullFreeCampaign orderContinueCampaign = orderContinueCampaignDetail.getCampaign();
                if (ConflictUtils.hasConflictDetail(orderInfo, orderContinueCampaign.getCampaignId(), orderContinueCampaign.isRepeatable(), GLOBAL_DISCOUNT_TYPE, this.calculatorConfig)) {
                    return new ConflictDiscountDetailInfo(conflictDetail, ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
                }
            }
        }
        return null;
    }
}
