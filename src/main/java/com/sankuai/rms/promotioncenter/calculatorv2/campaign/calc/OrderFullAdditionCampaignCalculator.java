/*
 * Decides whether an order-level "full addition" campaign applies to an order, and applies it:
 * once the amount counted toward the campaign reaches a rule's threshold, chosen goods are
 * repriced to that rule's additional price. matchCampaign checks the campaign's type, time and
 * rules, rejects it when a conflicting detail exists, computes the counted amount and builds a
 * match result holding the reached rules and a count. matchUpgradableCampaign reruns matching on a
 * clone stripped of an existing detail and keeps the result only if it covers a larger threshold.
 * checkOnly validates an existing detail against the current order. calculateOnly casts the detail
 * without a type check, so it relies on a detail that checkOnly accepted; it then reprices that
 * detail's goods, records the detail and lowers the order total.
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
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullAdditionCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderFullAdditionMatchResult;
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
import java.util.Map;

public class OrderFullAdditionCampaignCalculator extends AbstractCampaignCalculator {

    /**
     * Passed as the same flag to every threshold-amount and main-goods helper call in this class,
     * so matching, checking and calculating all use one setting.
     */
    private static final boolean DISCOUNT_GOODS_COUNT_IN_THRESHOLD_ENABLED = true;

    /**
     * Discount type used for every conflict lookup, used-amount lookup and attribute-discount
     * setting in this class.
     */
    private final GlobalDiscountType GLOBAL_DISCOUNT_TYPE = GlobalDiscountType.ORDER_FULL_ADDITION_CAMPAIGN;

    /**
     * Binds this calculator to the ORDER_FULL_ADDITION campaign type, which checkCampaign compares
     * against each campaign it is given.
     */
    public OrderFullAdditionCampaignCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig, CampaignType.ORDER_FULL_ADDITION.getValue());
    }

    @Override
    public OrderFullAdditionMatchResult matchCampaign(OrderInfo originOrder, AbstractCampaign campaign, Date checkTime) {
        // Here the time limit is always checked against checkTime; a null return means the
        // campaign does not match.
        if (!checkCampaign(campaign, checkTime, true)) {
            return null;
        }
        OrderFullAdditionCampaign orderFullCampaign = (OrderFullAdditionCampaign) campaign;
        //若同活动优惠不可叠加的折扣明细已存在, 则不可再参与互斥活动.
        if (ConflictUtils.hasConflictDetail(originOrder, orderFullCampaign.getCampaignId(), orderFullCampaign.isRepeatable(), GLOBAL_DISCOUNT_TYPE, calculatorConfig)) {
            return null;
        }

        // If the order already holds a detail for this campaign, its discount goods numbers are
        // handed to the amount helper; otherwise an empty list is passed.
        AbstractCampaignDetail campaignDetail = OrderUtil.findDetailByCampaignId(originOrder, orderFullCampaign.getCampaignId());
        List<String> discountGoodsNoList = campaignDetail != null ? campaignDetail.getDiscountGoodsNoList() : new ArrayList<String>();
        long amountAboveThreshold = OrderUtil.getTotalThresholdAmountWithRound(
                originOrder, originOrder, orderFullCampaign.getExcludeSkuIdList(), orderFullCampaign.getExcludeComboIdList(),
                DISCOUNT_GOODS_COUNT_IN_THRESHOLD_ENABLED, calculatorConfig, GLOBAL_DISCOUNT_TYPE, discountGoodsNoList);
        // checkCampaign has already required every rule threshold to be above zero, so an amount
        // of zero or less cannot reach any rule.
        if (amountAboveThreshold <= 0) {
            return null;
        }

        return getOrderFullAdditionMatchResult(originOrder, orderFullCampaign, amountAboveThreshold);
    }

    @Override
    public OrderFullAdditionMatchResult matchUpgradableCampaign(OrderInfo originOrder, AbstractCampaignDetail deletedDetail, List<AbstractCampaign> availableCampaignCheckList, Date orderTime) {
        // Only full-addition details can be upgraded; any other detail yields no result.
        if (!(deletedDetail instanceof OrderFullAdditionCampaignDetail)) {
            return null;
        }
        OrderFullAdditionCampaignDetail orderDetail = (OrderFullAdditionCampaignDetail) deletedDetail;
        OrderFullAdditionCampaign fullCampaign = orderDetail.getCampaign();
        // Matching runs on a clone with the old detail and its added goods removed, so the old
        // discount does not count against the new match.
        OrderInfo removeDetailOrder = removeCampaignDetailAndRemoveDiscountGoods(originOrder, deletedDetail);
        // The time limit is checked against orderTime only when the old detail asked for it;
        // otherwise null is passed as the check time.
        OrderFullAdditionMatchResult result = matchCampaign(removeDetailOrder, fullCampaign, orderDetail.isNeedCheckTime() ? orderTime : null);
        if (result == null) {
            return null;
        }
        // Threshold amount covered by the old detail, e.g. threshold 100 with count 2 gives 200.
        long amountAboveThreshold = orderDetail.getPreferenceThreshold() * orderDetail.getDiscountCount();
        long availableMaxDiscount = getMaxThreshold(result.getAvailableRuleList()) * result.getDiscountCount();
        // The upgrade is kept only when strictly larger: with reached rules 100 and 200 and count
        // 1 the new value is 200, which does not beat 200, so null is returned.
        if (availableMaxDiscount <= amountAboveThreshold) {
            return null;
        }
        return result;
    }

    @Override
    public OrderInfo removeCampaignDetailAndRemoveDiscountGoods(OrderInfo originOrder, AbstractCampaignDetail campaignDetail) {
        if (!(campaignDetail instanceof OrderFullAdditionCampaignDetail)) {
            return originOrder;
        }
        // Works on a clone so the caller's order is left as it was; the detail is dropped, its
        // condition goods are given back from the discount, and its discount goods plus their
        // root-related goods are removed from the order.
        OrderInfo orderInfo = CloneUtils.clone(originOrder);
        OrderUtil.removeDiscountDetailByDiscountNo(orderInfo, campaignDetail.getDiscountNo());
        OrderUtil.recoverGoodsFromDiscountByGoodsNo(orderInfo, campaignDetail.getConditionGoodsNoList());
        OrderUtil.removeGoodsByGoodsNoList(orderInfo,
                GoodsUtil.listRootRelatedGoodsNoList(orderInfo.getGoodsInfoList(), campaignDetail.getDiscountGoodsNoList()));
        return orderInfo;
    }

    @Override
    public long calcAmountUsedInOrderFullCampaign(OrderInfo originOrder, AbstractCampaign consistentCampaign) {
        // Returns the amount this campaign could count toward its threshold, or 0 when the
        // campaign is of another type or conflicts with a detail on the order.
        if (!(consistentCampaign instanceof OrderFullAdditionCampaign)) {
            return 0;
        }
        OrderFullAdditionCampaign fullCampaign = (OrderFullAdditionCampaign) consistentCampaign;
        // Unlike matchCampaign, the repeatable flag is not passed to this conflict check.
        if (ConflictUtils.hasConflictDetailWithoutCheckRepeatable(originOrder, consistentCampaign.getCampaignId(), GLOBAL_DISCOUNT_TYPE, calculatorConfig)) {
            return 0;
        }

        // Full-discount details are cancelled on a copy first, and the amount is then computed
        // with no discount goods numbers.
        OrderInfo removeDetailOrder = OrderUtil.cancelDetailForFullDiscount(originOrder, GLOBAL_DISCOUNT_TYPE, fullCampaign.isRepeatable());
        return OrderUtil.getTotalThresholdAmountWithRound(removeDetailOrder, removeDetailOrder, fullCampaign.getExcludeSkuIdList(), fullCampaign.getExcludeComboIdList(), DISCOUNT_GOODS_COUNT_IN_THRESHOLD_ENABLED, calculatorConfig, GLOBAL_DISCOUNT_TYPE, new ArrayList<String>());
    }

    @Override
    public ConflictDiscountDetailInfo checkOnly(OrderInfo originOrder, OrderInfo currentOrder, AbstractDiscountDetail discountDetail, Date checkTime) {
        // Checks run in a fixed order (type, time, campaign rules, conflicts, order conditions)
        // and the first failure is returned; null means the detail is usable.
        if (!(discountDetail instanceof OrderFullAdditionCampaignDetail)) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        OrderFullAdditionCampaignDetail orderFullAdditionCampaignDetail = (OrderFullAdditionCampaignDetail) discountDetail;
        if (orderFullAdditionCampaignDetail.isNeedCheckTime() && !TimeLimitUtil.isCheckTimeAvailable(checkTime, orderFullAdditionCampaignDetail.getCampaign().getTimeLimit())) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.TIME_NOT_MATCH);
        }
        // The time limit was handled just above, so checkCampaign is told to skip it.
        if (!checkCampaign(orderFullAdditionCampaignDetail.getCampaign(), null, false)) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        ConflictDiscountDetailInfo conflictDiscountDetailInfo = getConflictDiscountDetailInfoWhenCheckDiscountDetail(currentOrder, orderFullAdditionCampaignDetail);
        if (conflictDiscountDetailInfo != null) {
            return conflictDiscountDetailInfo;
        }
        if (!isDetailAvailable(originOrder, currentOrder, orderFullAdditionCampaignDetail)) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        return null;
    }

    @Override
    public void calculateOnly(OrderInfo originOrder, OrderInfo currentOrder, AbstractDiscountDetail discountDetail) {
        OrderFullAdditionCampaignDetail orderFullAdditionCampaignDetail = (OrderFullAdditionCampaignDetail) discountDetail;
        // The repricing changes the goods in currentOrder in place and returns the amount saved.
        long discountAmount = processAdditionalGoods(currentOrder.getGoodsInfoList(), orderFullAdditionCampaignDetail);
        orderFullAdditionCampaignDetail.setDiscountAmount(discountAmount);
        // Main goods are computed after the repricing, from the order as it now stands.
        orderFullAdditionCampaignDetail.setMainGoodsList(GoodsUtil.transferToGoodsDetailBeanList(OrderUtil.getGoodsInfoForFullDiscountCampaign(
                originOrder, currentOrder, orderFullAdditionCampaignDetail.getCampaign().getExcludeSkuIdList(), orderFullAdditionCampaignDetail.getCampaign().getExcludeComboIdList(),
                DISCOUNT_GOODS_COUNT_IN_THRESHOLD_ENABLED, calculatorConfig, GLOBAL_DISCOUNT_TYPE, orderFullAdditionCampaignDetail.getDiscountGoodsNoList())));
        currentOrder.addDiscountDetail(orderFullAdditionCampaignDetail);
        // The order total is lowered by the same amount written into the detail.
        currentOrder.setActualTotalPrice(currentOrder.getActualTotalPrice() - discountAmount);
    }


    /**
     * For each order goods whose number is in the detail's discount list, the saving is its
     * subtotal minus count times the additional price; e.g. subtotal 3000, count 2 and price 500
     * give 3000 - 1000 = 2000.
     */
    private long processAdditionalGoods(List<GoodsInfo> goodsInfoList, OrderFullAdditionCampaignDetail campaignDetail) {
        List<String> discountGoodsNoList = campaignDetail.getDiscountGoodsNoList();
        long additionalSkuPriceByThreshold = campaignDetail.getCampaign().getAdditionalPriceByThreshold(campaignDetail.getPreferenceThreshold());
        long discountAmount = 0;
        for (GoodsInfo goods : goodsInfoList) {
            if (!discountGoodsNoList.contains(goods.getGoodsNo())) {
                continue;
            }
            // The saving must be taken before the price fields below overwrite the subtotal.
            discountAmount += (GoodsUtil.getGoodsSubTotalAmount(goods) - goods.getCount() * additionalSkuPriceByThreshold);

            goods.setActualPrice(additionalSkuPriceByThreshold);
            goods.setSubTotal(goods.getCount() * additionalSkuPriceByThreshold);
            // The goods' attribute discount price is reset to zero.
            GoodsUtil.setDiscountPriceForGoodsAttr(goods, 0);

            goods.setActualTotalPriceWithoutAttr(goods.getCount() * additionalSkuPriceByThreshold);
            goods.setApportionForCouponThreshold(goods.getCount() * additionalSkuPriceByThreshold);
            // Attribute totals are zeroed only when the configuration lets attributes take this
            // discount type.
            if (calculatorConfig.isAttrSupportDiscountForType(GLOBAL_DISCOUNT_TYPE)) {
                goods.setActualTotalPriceOfAttr(0);
                goods.setAttrApportionForCouponThreshold(0);
            }
        }
        return discountAmount;
    }

    /**
     * A campaign passes only if its type and class match, its time is valid when needCheckTime is
     * set, and it has a non-empty rule list in which every rule is valid.
     */
    private boolean checkCampaign(AbstractCampaign campaign, Date checkTime, boolean needCheckTime) {
        if (campaign.getCampaignType() != getCampaignType() || !(campaign instanceof OrderFullAdditionCampaign)) {
            return false;
        }
        if (needCheckTime && !TimeLimitUtil.isCheckTimeAvailable(checkTime, campaign.getTimeLimit())) {
            return false;
        }
        OrderFullAdditionCampaign orderFullAdditionCampaign = (OrderFullAdditionCampaign) campaign;
        if (!CollectionUtils.isNotEmpty(orderFullAdditionCampaign.getElementCampaignRuleList())) {
            return false;
        }
        // A single rule with a non-positive threshold or no additional SKUs rejects the whole
        // campaign; the positive threshold also keeps the division in
        // getOrderFullAdditionMatchResult from dividing by zero.
        for (OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule elementCampaignRule : orderFullAdditionCampaign.getElementCampaignRuleList()) {
            if (elementCampaignRule.getThreshold() > 0 && !CollectionUtils.isEmpty(elementCampaignRule.getAdditionalSkuIdList())) {
                continue;
            }
            return false;
        }
        return true;
    }

    private OrderFullAdditionMatchResult getOrderFullAdditionMatchResult(OrderInfo originOrder, OrderFullAdditionCampaign orderFullCampaign, long amountAboveThreshold) {
        List<OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule> matchedElementCampaignRules = new ArrayList<>();
        List<OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule> elementCampaignRuleList = orderFullCampaign.getElementCampaignRuleList();
        // Non-repeatable campaigns are applied once.
        int discountCount = 1;
        // A repeatable campaign uses only its first rule, and the count is the amount left after
        // already used full amounts divided by that threshold, e.g. (350 - 100) / 100 = 2.
        if (orderFullCampaign.isRepeatable()) {
            long usedOrderFullAmount = OrderUtil.getUsedFullAmount(originOrder.getDiscountDetails(), GlobalDiscountType.ORDER_FULL_ADDITION_CAMPAIGN);
            long availableAmountAboveThreshold = amountAboveThreshold - usedOrderFullAmount;
            matchedElementCampaignRules.add(elementCampaignRuleList.get(0));
            discountCount = (int) (availableAmountAboveThreshold / elementCampaignRuleList.get(0).getThreshold());
        } else {
            // A non-repeatable campaign collects every rule whose threshold the amount reaches,
            // e.g. amount 250 with thresholds 100, 200 and 300 keeps 100 and 200.
            for (OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule elementCampaignRule : elementCampaignRuleList) {
                if (amountAboveThreshold >= elementCampaignRule.getThreshold()) {
                    matchedElementCampaignRules.add(elementCampaignRule);
                }
            }
        }
    
        // A count of 0 or less, or no reached rule, means nothing can be offered.
        if (discountCount <= 0 || CollectionUtils.isEmpty(matchedElementCampaignRules)) {
            return null;
        }

        // 按门槛从小到大排列
        Collections.sort(matchedElementCampaignRules, new Comparator<OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule>() {
            @Override
            public int compare(OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule a, OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule b) {
                return a.getThreshold() >= b.getThreshold() ? 1 : -1;
            }
        });

        // The match result carries the campaign, the reached rules in order and the count.
        OrderFullAdditionMatchResult matchResult = new OrderFullAdditionMatchResult(orderFullCampaign);
        matchResult.setAvailableRuleList(matchedElementCampaignRules);
        matchResult.setDiscountCount(discountCount);
        return matchResult;
    }

    /**
     * A detail stays usable only if the order still covers count times threshold, its discount
     * goods match the rule's SKUs, and their total quantity is between one and the allowed count.
     */
    private boolean isDetailAvailable(OrderInfo originOrder, OrderInfo currentOrder, OrderFullAdditionCampaignDetail discountDetail) {

        long totalAmount = OrderUtil.getTotalThresholdAmountWithRound(originOrder, currentOrder,
                discountDetail.getCampaign().getExcludeSkuIdList(), discountDetail.getCampaign().getExcludeComboIdList(), DISCOUNT_GOODS_COUNT_IN_THRESHOLD_ENABLED,
                calculatorConfig, GLOBAL_DISCOUNT_TYPE, discountDetail.getDiscountGoodsNoList());

        // For a repeatable campaign, amounts already used by full-addition details are taken off
        // the counted amount first.
        if (discountDetail.getCampaign().isRepeatable()) {
            long usedFullAmount = OrderUtil.getUsedFullAmount(currentOrder.getDiscountDetails(), GLOBAL_DISCOUNT_TYPE);
            totalAmount -= usedFullAmount;
        }
        // Amount the detail needs, e.g. count 2 with threshold 100 needs 200.
        long needOrderFullAmount = discountDetail.getDiscountCount() * discountDetail.getPreferenceThreshold();
        if (totalAmount < needOrderFullAmount) {
            return false;
        }
        
        // Each discount goods number is checked as quantity 1 against the additional SKUs of the
        // rule at the detail's threshold.
        List<String> discountGoodsNoList = discountDetail.getDiscountGoodsNoList();
        List<GoodsDetailBean> discountGoodsDetailList = new ArrayList<>();
        for (String discountGoodsNo : discountGoodsNoList) {
            discountGoodsDetailList.add(new GoodsDetailBean(discountGoodsNo, 1));
        }
        Map<String, GoodsInfo> goodsNoToGoodsInfoMap = GoodsUtil.mapByGoodsNo(currentOrder.getGoodsInfoList());
        if (!GoodsUtil.checkGoodsNoAndSkuMatchCampaign(
                goodsNoToGoodsInfoMap, discountGoodsDetailList, discountDetail.getCampaign().getAdditionalSkuIdList(discountDetail.getPreferenceThreshold()))) {
            return false;
        }

        // Quantities are summed over the current order's goods that carry one of the detail's
        // discount goods numbers.
        int discountGoodsCount = 0;
        for (GoodsInfo currentOrderGoods : currentOrder.getGoodsInfoList()) {
            if (!discountGoodsNoList.contains(currentOrderGoods.getGoodsNo())) {
                continue;
            }
            discountGoodsCount += currentOrderGoods.getCount();
        }

        // Zero means none of the detail's added goods remain in the order.
        if (discountGoodsCount == 0) {
            return false;
        }

        // Total quantity is capped at count times the rule's additional count, e.g. count 2 with
        // additional count 1 allows at most 2 units.
        return discountGoodsCount <= discountDetail.getDiscountCount() * discountDetail.getCampaign().getAdditionalCountByThreshold(discountDetail.getPreferenceThreshold());
    }

    /**
     * Returns the largest threshold in the list, or 0 for an empty list.
     */
    private long getMaxThreshold(List<OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule> availableRuleList) {
        long maxThreshold = 0;
        for (OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule elementCampaignRule : availableRuleList) {
            if (elementCampaignRule.getThreshold() > maxThreshold) {
                maxThreshold = elementCampaignRule.getThreshold();
            }
        }
        return maxThreshold;
    }

    /**
     * Any non-empty conflict list makes the detail unusable; the loop only picks which detail is
     * reported.
     */
    private ConflictDiscountDetailInfo getConflictDiscountDetailInfoWhenCheckDiscountDetail(OrderInfo currentOrder, OrderFullAdditionCampaignDetail discountDetail) {
        List<AbstractDiscountDetail> conflictDiscountDetails = ConflictUtils.getConflictDetails(discountDetail, currentOrder.getDiscountDetails(), calculatorConfig);
        if (CollectionUtils.isNotEmpty(conflictDiscountDetails)) {
            for (AbstractDiscountDetail conflictDiscountDetail : conflictDiscountDetails) {
                // A conflicting detail from another discount kind is reported at once.
                if (!(conflictDiscountDetail instanceof OrderFullAdditionCampaignDetail)) {
                    return new ConflictDiscountDetailInfo(conflictDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
                }
                OrderFullAdditionCampaign orderFullAdditionCampaign = ((OrderFullAdditionCampaignDetail) conflictDiscountDetail).getCampaign();
                // A conflicting full-addition detail is reported when its own campaign is blocked
                // by a detail on the order.
                if (ConflictUtils.hasConflictDetail(currentOrder, orderFullAdditionCampaign.getCampaignId(), orderFullAdditionCampaign.isRepeatable(),
                        GLOBAL_DISCOUNT_TYPE, calculatorConfig)) {
                    return new ConflictDiscountDetailInfo(conflictDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
                }
            }
            // When no detail in the loop was reported, the first conflicting detail is still
            // returned as a direct conflict.
            return new ConflictDiscountDetailInfo(conflictDiscountDetails.get(0), ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
        }
        return null;
    }

}
