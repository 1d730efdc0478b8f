/*
 * Prices package goods at a special price for every full threshold-sized group of them, and
 * checks, applies, upgrades or removes such a discount on an order. Matching first narrows the
 * goods passing the base rules to the campaign's condition SKU/combo ids, then turns the threshold
 * list into element match results, or an unusable result with a prompt. checkOnly re-validates an
 * existing detail against a cloned order and stops at the first failure. calculateOnly then writes
 * the discount into that clone. Upgrade and removal both clear the detail on a clone of the order
 * before re-matching or returning it.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.DiscountApportionResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.TimeLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CampaignUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ExecutionType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsPackageSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SingleCampaignMatchModel;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsPackageSpecialCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsPackageElementMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsPackageSpecialMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.PromptUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.RegionLimitUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoodsPackageSpecialCampaignCalculator extends AbstractGoodsPackageCampaignCalculator {

    /**
     * Instance constant passed to the SKU filter and to the config check for whether goods
     * attributes may be discounted, so both use the same discount type.
     */
    private final GlobalDiscountType GLOBAL_DISCOUNT_TYPE = GlobalDiscountType.GOODS_PACKAGE_SPECIAL_CAMPAIGN;

    public GoodsPackageSpecialCampaignCalculator(CalculatorConfig calculatorConfig) {
        // Binds this calculator to the GOODS_PACKAGE_SPECIAL campaign type value in the parent
        // calculator.
        super(calculatorConfig, CampaignType.GOODS_PACKAGE_SPECIAL.getValue());
    }

    @Override
    protected AbstractCampaignMatchResult initMatchResult(AbstractCampaign abstractCampaign) {
        // The cast requires the campaign to be a GoodsPackageSpecialCampaign; any other subclass
        // throws ClassCastException.
        return new GoodsPackageSpecialMatchResult((GoodsPackageSpecialCampaign) abstractCampaign);
    }

    /**
     * 筛选满足活动规则的商品列表,再按活动条件sku筛选商品
     *
     * @param orderInfo
     * @param abstractCampaign
     * @return
     */
    @Override
    protected List<GoodsInfo> filterRuleMatchedGoodsList(OrderInfo orderInfo, AbstractCampaign abstractCampaign) {
        // The base rule filter runs first, so the SKU/combo narrowing below only sees goods that
        // already passed the generic campaign rules.
        List<GoodsInfo> filterRuleGoodsInfoList = super.filterRuleMatchedGoodsList(orderInfo, abstractCampaign);
        GoodsPackageSpecialCampaign goodsPackageSpecialCampaign = (GoodsPackageSpecialCampaign) abstractCampaign;
        return filterGoodsBySkuId(filterRuleGoodsInfoList, goodsPackageSpecialCampaign.listConditionSkuComboIdList(),
                calculatorConfig, GLOBAL_DISCOUNT_TYPE);
    }

    /**
     * 根据条件商品列表匹配门槛，补充MatchResult
     *
     * @param abstractCampaignMatchResult
     * @param singleCampaignMatchModel
     * @return
     */
    @Override
    protected AbstractCampaignMatchResult buildMatchResultByConditionGoods(AbstractCampaignMatchResult abstractCampaignMatchResult,
                                                                           SingleCampaignMatchModel singleCampaignMatchModel) {
        GoodsPackageSpecialCampaign goodsPackageSpecialCampaign = (GoodsPackageSpecialCampaign) singleCampaignMatchModel.getAbstractCampaign();
        GoodsPackageSpecialMatchResult goodsPackageSpecialMatchResult = (GoodsPackageSpecialMatchResult) abstractCampaignMatchResult;
        List<GoodsInfo> conditionGoodsList = singleCampaignMatchModel.getConditionGoodsList();
        // 计算匹配上的满足特价阈值
        List<GoodsPackageElementMatchResult> elementMatchResultList = buildMatchPackageThresholdResult(conditionGoodsList,
                goodsPackageSpecialCampaign.getThresholdList(), goodsPackageSpecialCampaign.isSameGoodsDiscount());

        // An empty list means no threshold in the campaign is reached by the condition goods, so
        // the campaign is reported unusable with THRESHOLD_NOT_SUITABLE.
        if (CollectionUtils.isEmpty(elementMatchResultList)) {
            int lowestCount = goodsPackageSpecialCampaign.getLowestThreshold();
            // The same-goods case reports the lowest threshold itself, since counts are judged per
            // SKU. Otherwise the prompt gives the shortfall: lowest threshold 3 with 1 condition
            // item gives 3 - 1 = 2 missing.
            String promptMsg = goodsPackageSpecialCampaign.isSameGoodsDiscount() ?
                    PromptUtils.buildMessageForMatchCampaignWhenSameGoodsThresholdCountNotSuitable(lowestCount) :
                    PromptUtils.buildMessageForMatchCampaignWhenThresholdCountMissing(lowestCount - GoodsUtil.sumGoodsInfoCount(conditionGoodsList));
            UnusableReason unusableReason = UnusableReason.builder().code(CampaignUnusableReason.THRESHOLD_NOT_SUITABLE.getCode())
                    .msg(promptMsg).build();
            // A fresh result is returned here instead of the passed-in one, so no element list or
            // SKU count map is carried on the unusable result.
            GoodsPackageSpecialMatchResult matchResult = new GoodsPackageSpecialMatchResult(goodsPackageSpecialCampaign);
            matchResult.setUsable(false);
            matchResult.setUnusableReasonList(Lists.newArrayList(unusableReason));
            return matchResult;
        }
        goodsPackageSpecialMatchResult.setElementMatchResultList(elementMatchResultList);
        // The per-SKU discount count map is derived from the matched elements together with the
        // condition goods and stored next to them on the same result.
        goodsPackageSpecialMatchResult.setSkuIdDiscountCountMap(getTotalSkuCountMap(
                elementMatchResultList, conditionGoodsList));
        return goodsPackageSpecialMatchResult;
    }

    @Override
    public GoodsPackageSpecialMatchResult matchUpgradableCampaign(OrderInfo orderInfo, AbstractCampaignDetail abstractCampaignDetail, List<AbstractCampaign> AbstractCampaignList, Date checkTime) {
        // Only package-special details can be upgraded here; any other detail type yields null,
        // meaning "no upgrade".
        if (!(abstractCampaignDetail instanceof GoodsPackageSpecialCampaignDetail)) {
            return null;
        }
        GoodsPackageSpecialCampaignDetail goodsPackageSpecialCampaignDetail = (GoodsPackageSpecialCampaignDetail) abstractCampaignDetail;
        GoodsPackageSpecialCampaign goodsPackageSpecialCampaign = goodsPackageSpecialCampaignDetail.getCampaign();

        // 1. 取消活动
        OrderInfo clonedOrder = cancelCampaign(orderInfo, goodsPackageSpecialCampaignDetail);

        // 2. 为当前活动计算优惠，查看是否可以升级
        Date upgradeTime = checkTime;
        // Choice of match time: a detail that needs no time check matches with null. An APPLY_TIME
        // campaign matches at the detail's recorded apply time. Any other execution type uses the
        // caller's checkTime.
        if (!goodsPackageSpecialCampaignDetail.isNeedCheckTime()) {
            upgradeTime = null;
        } else {
            if (goodsPackageSpecialCampaign.getExecutionType().intValue() == ExecutionType.APPLY_TIME.getValue()) {
                upgradeTime = new Date(abstractCampaignDetail.getApplyTime());
            }
        }
        SingleCampaignMatchModel singleCampaignMatchModel = new SingleCampaignMatchModel();
        singleCampaignMatchModel.setOrderInfo(clonedOrder);
        singleCampaignMatchModel.setAbstractCampaign(goodsPackageSpecialCampaign);
        singleCampaignMatchModel.setCheckTime(upgradeTime);

        // Runs the full match pipeline (rule filter, SKU filter, threshold building) on the
        // cleared clone.
        GoodsPackageSpecialMatchResult upgradeRet = (GoodsPackageSpecialMatchResult) matchCampaign(singleCampaignMatchModel);

        if (upgradeRet == null || !upgradeRet.isUsable()) {
            return null;
        }
        int count = upgradeRet.sumTotalDiscountGoodsCount();

        // 3. 优惠商品数量未增加则不升级
        if (count <= goodsPackageSpecialCampaignDetail.sumTotalDiscountGoodsCount()) {
            return null;
        }
        return upgradeRet;
    }

    /**
     * Removes the detail by its discount number and restores its discount goods on a clone,
     * leaving the caller's orderInfo as it was passed in.
     */
    private OrderInfo cancelCampaign(OrderInfo orderInfo, GoodsPackageSpecialCampaignDetail goodsPackageSpecialCampaignDetail) {
        OrderInfo orderInfoTemp = CloneUtils.clone(orderInfo);
        OrderUtil.removeDiscountDetailByDiscountNo(orderInfoTemp, goodsPackageSpecialCampaignDetail.getDiscountNo());
        OrderUtil.recoverGoodsFromDiscountByGoodsNo(orderInfoTemp, goodsPackageSpecialCampaignDetail.getDiscountGoodsNoList());
        return orderInfoTemp;
    }

    @Override
    public OrderInfo removeCampaignDetailAndRemoveDiscountGoods(OrderInfo orderInfo, AbstractCampaignDetail abstractCampaignDetail) {
        if (!(abstractCampaignDetail instanceof GoodsPackageSpecialCampaignDetail)) {
            return null;
        }
        OrderInfo clonedOrder = CloneUtils.clone(orderInfo);
        OrderUtil.removeDiscountDetailByDiscountNo(clonedOrder, abstractCampaignDetail.getDiscountNo());
        // Unlike cancelCampaign, this restores the detail's condition goods list rather than its
        // discount goods list.
        OrderUtil.recoverGoodsFromDiscountByGoodsNo(clonedOrder, abstractCampaignDetail.getConditionGoodsNoList());
        return clonedOrder;
    }

    @Override
    public ConflictDiscountDetailInfo checkOnly(OrderInfo orderInfo, OrderInfo clonedOrder, AbstractDiscountDetail abstractDiscountDetail, Date checkTime) {
        // Checks run in a fixed order: rule, time, region, direct conflicts, goods/SKU identity,
        // goods counts, order time, per-element thresholds. The first failure decides the reported
        // type.
        if (!(abstractDiscountDetail instanceof GoodsPackageSpecialCampaignDetail)) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        GoodsPackageSpecialCampaignDetail goodsPackageSpecialCampaignDetail = (GoodsPackageSpecialCampaignDetail) abstractDiscountDetail;
        GoodsPackageSpecialCampaign goodsPackageSpecialCampaign = goodsPackageSpecialCampaignDetail.getCampaign();
        if (!goodsPackageSpecialCampaign.validateCampaignRule()) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        // 根据checkTime进行时间校验，为null说明不进行时间校验
        if (checkTime != null) {
            if (!isCampaignDetailTimeSuitable(clonedOrder, goodsPackageSpecialCampaignDetail)) {
                return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.TIME_NOT_MATCH);
            }
        }

        if (!RegionLimitUtils.isAreaAvailable(clonedOrder.getAreaIdList(), goodsPackageSpecialCampaign.getRegionLimit())) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.REGION_NOT_MATCH);
        }

        List<AbstractDiscountDetail> conflictDiscountDetailList = getConflictDiscountsInOrder(clonedOrder, goodsPackageSpecialCampaignDetail);
        if (CollectionUtils.isNotEmpty(conflictDiscountDetailList)) {
            // Only the first conflicting discount found in the order is reported, even if several
            // conflict.
            return new ConflictDiscountDetailInfo(conflictDiscountDetailList.get(0), ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
        }
        List<GoodsDetailBean> conditionGoodsDetailList = goodsPackageSpecialCampaignDetail.getConditionGoodsDetailList();
        Map<String, GoodsInfo> goodsInfoMap = GoodsUtil.mapByGoodsNo(clonedOrder.getGoodsInfoList());

        // Each condition goods number recorded in the detail must still exist in the order with a
        // SKU or combo id the campaign accepts.
        if (!GoodsUtil.checkGoodsNoAndSkuMatchCampaign(goodsInfoMap, conditionGoodsDetailList, goodsPackageSpecialCampaign.listConditionSkuComboIdList())) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }

        // The order's goods counts must still equal the counts stored in the detail; any change in
        // quantity invalidates the discount.
        if (!GoodsUtil.isGoodsCountEqual(clonedOrder.getGoodsInfoList(), conditionGoodsDetailList)) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }

        if (abstractDiscountDetail.isNeedCheckTime()) {
            // For ORDER_TIME campaigns, each condition goods' own order time is checked against
            // the campaign time limit, not the check time.
            if (ExecutionType.ORDER_TIME.getValue() == goodsPackageSpecialCampaign.getExecutionType().intValue()) {
                TimeLimit timeLimit = goodsPackageSpecialCampaign.getTimeLimit();
                List<String> goodsNoList = GoodsUtil.getGoodsNo(conditionGoodsDetailList);
                if (!GoodsUtil.checkGoodsOrderTime(goodsInfoMap, goodsNoList, timeLimit)) {
                    return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.TIME_NOT_MATCH);
                }
            }
        }

        List<GoodsPackageSpecialCampaignDetail.GoodsPackageSpecialElementDetail> elementDetailList = goodsPackageSpecialCampaignDetail.getElementDetailList();
        // Each element is re-checked with its own threshold against the current order goods, so
        // reducing one package below its threshold fails the whole detail.
        for (GoodsPackageSpecialCampaignDetail.GoodsPackageSpecialElementDetail goodsPackageSpecialElementDetail : elementDetailList) {
            List<GoodsInfo> conditionGoodsList = GoodsUtil.getOrderGoodsInfoByGoodsNo(goodsInfoMap, goodsPackageSpecialElementDetail.getMainGoodsList());
            if (!checkGoodsCountAndThresholdCount(conditionGoodsList, goodsPackageSpecialElementDetail.getThreshold(),
                    goodsPackageSpecialCampaign.isSameGoodsDiscount())) {
                return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
            }
        }
        // Null means the detail is still usable on this order.
        return null;
    }

    @Override
    public void calculateOnly(OrderInfo orderInfo, OrderInfo clonedOrder, AbstractDiscountDetail abstractDiscountDetail) {
        // Unchecked cast: callers are expected to pass only details that checkOnly has accepted.
        GoodsPackageSpecialCampaignDetail goodsPackageSpecialCampaignDetail = (GoodsPackageSpecialCampaignDetail) abstractDiscountDetail;
        GoodsPackageSpecialCampaign goodsPackageSpecialCampaign = goodsPackageSpecialCampaignDetail.getCampaign();
        List<GoodsInfo> goodsInfoList = clonedOrder.getGoodsInfoList();
        List<GoodsPackageSpecialCampaignDetail.GoodsPackageSpecialElementDetail> elementDetailList = goodsPackageSpecialCampaignDetail.getElementDetailList();
        List<GoodsDiscountDetail> goodsDiscountDetailList = new LinkedList<>();
        long actualTotalDiscountAmount = 0L;

        for (GoodsPackageSpecialCampaignDetail.GoodsPackageSpecialElementDetail elementDetail : elementDetailList) {
            int threshold = elementDetail.getThreshold();
            // The special price applies per full group of threshold goods.
            long price = goodsPackageSpecialCampaign.getSpecialPriceByThreshold(threshold);
            List<GoodsInfo> mainGoodsList = GoodsUtil.filterGoodsInfoByGoodsNo(goodsInfoList,
                    GoodsUtil.getGoodsNoSetFormGoodsBean(elementDetail.getMainGoodsList()));
            // Main goods are marked as both condition and discount goods, with their entire count
            // discounted.
            for (GoodsInfo mainGoods : mainGoodsList) {
                mainGoods.setConditionGoods(true);
                mainGoods.setDiscountGoods(true);
                mainGoods.setDiscountCount(mainGoods.getCount());
            }

            // With same-goods discount, each SKU is grouped separately so groups never mix SKUs.
            // Threshold 2, price 1000, SKU A count 3 and SKU B count 1: A gets 3/2 = 1 group,
            // priced 1000, and B gets 0 groups. Mixed, the four would form 2 groups.
            if (goodsPackageSpecialCampaign.isSameGoodsDiscount()) {
                Map<Long, List<GoodsInfo>> groupGoodsInfoListBySkuId = GoodsUtil.mapBySku(mainGoodsList);
                for (Map.Entry<Long, List<GoodsInfo>> entry : groupGoodsInfoListBySkuId.entrySet()) {
                    DiscountApportionResult apportionResult = calcRealDiscountAmountAndApportion(
                            clonedOrder, threshold, price, entry.getValue());
                    actualTotalDiscountAmount += apportionResult.getActualDiscountAmount();
                    goodsDiscountDetailList.addAll(apportionResult.getGoodsDiscountDetailList());
                }
            } else {
                DiscountApportionResult apportionResult = calcRealDiscountAmountAndApportion(
                        clonedOrder, threshold, price, mainGoodsList);
                actualTotalDiscountAmount += apportionResult.getActualDiscountAmount();
                goodsDiscountDetailList.addAll(apportionResult.getGoodsDiscountDetailList());
            }
            // Subtotals are synced from actual amounts after each element, so later elements and
            // the combo addition read updated values.
            OrderUtil.syncSubTotalFromActual(clonedOrder, GoodsUtil.getGoodsNoSetFormGoodsInfo(mainGoodsList));
        }
        goodsPackageSpecialCampaignDetail.setGoodsDiscountAmount(goodsDiscountDetailList);
        goodsPackageSpecialCampaignDetail.setDiscountAmount(actualTotalDiscountAmount);
        clonedOrder.addDiscountDetail(goodsPackageSpecialCampaignDetail);
        // The detail is attached and the order total reduced by the same summed amount that was
        // apportioned onto the goods.
        clonedOrder.setActualTotalPrice(clonedOrder.getActualTotalPrice() - actualTotalDiscountAmount);
    }

    /**
     * Discount = actual subtotal of the goods − (count / threshold × price + combo addition), then
     * apportioned over the goods. Count 4, threshold 2, price 1500, subtotal 10000, no addition:
     * 10000 − (2 × 1500) = 7000. Integer division drops partial groups, and a threshold of 0
     * throws ArithmeticException.
     */
    private DiscountApportionResult calcRealDiscountAmountAndApportion(OrderInfo clonedOrder,
                                                                       int threshold,
                                                                       long price,
                                                                       List<GoodsInfo> mainGoodsList) {
        Set<String> conditionGoodsSetByGoodsList = GoodsUtil.getGoodsNoSetFormGoodsInfo(mainGoodsList);
        long comboAdditionAmount = getComboAdditionAmount(clonedOrder, conditionGoodsSetByGoodsList);
        int totalGoodsCount = GoodsUtil.sumGoodsInfoCount(mainGoodsList);
        return OrderUtil.apportionAndUpdateActualSubTotalAndCouponThreshold(clonedOrder, conditionGoodsSetByGoodsList,
                GoodsUtil.sumGoodsActualSubTotal(mainGoodsList) -
                        (totalGoodsCount / threshold * price + comboAdditionAmount), calculatorConfig.isAttrSupportDiscountForType(GLOBAL_DISCOUNT_TYPE));
    }

    /**
     * Sums the extra charges of combo item main dishes whose combo total belongs to the given
     * goods. These are added to the special price so that such surcharges are not discounted away.
     */
    private long getComboAdditionAmount(OrderInfo clonedOrder, Set<String> conditionGoodsSetByGoodsList) {
        long comboAdditionAmount = 0L;
        for (GoodsInfo goodsInfo : clonedOrder.getGoodsInfoList()) {
            // Only combo main dishes with a positive addition price and a resolvable combo total
            // count. Everything else adds nothing.
            if (!goodsInfo.isComboItemMainDish()) {
                continue;
            }
            if (goodsInfo.getAdditionPrice() <= 0L) {
                continue;
            }
            GoodsInfo comboTotalGoodsInfo = GoodsUtil.getComboTotal(goodsInfo);
            if (comboTotalGoodsInfo == null) {
                continue;
            }
            if (!conditionGoodsSetByGoodsList.contains(comboTotalGoodsInfo.getGoodsNo())) {
                continue;
            }
            // The charge scales by both item and combo counts: addition 200, item count 1, combo
            // count 2 gives 200 × 1 × 2 = 400.
            comboAdditionAmount += goodsInfo.getAdditionPrice() * goodsInfo.getCount() * comboTotalGoodsInfo.getCount();
        }
        return comboAdditionAmount;
    }
}
