/*
 * Applies a campaign in which every Nth unit of eligible goods gets the campaign discount rate,
 * where N is the campaign threshold count. matchCampaign lists the discountable goods and, when
 * the discount is limited to identical goods, groups them by SKU. buildNthDiscountResult then
 * sorts each pool by base price, highest first, and splits its units into condition and discount
 * goods. checkOnly later rechecks a chosen detail against the last valid order, and calculateOnly
 * writes the discount into that order's goods and total. matchUpgradableCampaign and
 * removeCampaignDetailAndRemoveDiscountGoods work on cloned orders from which the detail has been
 * removed and its goods recovered.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsNthDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsNthDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsNthDiscountMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.ConflictUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 多件类商品折扣计算器
 */
public class GoodsNthDiscountCampaignCalculator extends AbstractCampaignCalculator {

    /**
     * Discount type used to ask the config whether attribute prices may be discounted, and to
     * filter discountable goods in matchCampaign.
     */
    private final GlobalDiscountType GLOBAL_DISCOUNT_TYPE = GlobalDiscountType.GOODS_NTH_DISCOUNT_CAMPAIGN;

    public GoodsNthDiscountCampaignCalculator(CalculatorConfig calculatorConfig) {
        // Registers this campaign type value with the base calculator; checkAndCastCampaign
        // compares incoming campaigns against it through getCampaignType.
        super(calculatorConfig, CampaignType.GOODS_NTH_DISCOUNT.getValue());
    }

    /**
     * Returns null when the detail can still be applied to lastValidOrder, otherwise a result
     * naming the reason. Checks run in this order: type, rule, time, direct conflict, goods
     * identity, then counts, so a detail that fails several reports the earliest one. orderInfo is
     * not read.
     */
    @Override
    public ConflictDiscountDetailInfo checkOnly(OrderInfo orderInfo, OrderInfo lastValidOrder, AbstractDiscountDetail detail,
                                                Date checkTime) {
        if (!(detail instanceof GoodsNthDiscountCampaignDetail)) {
            return new ConflictDiscountDetailInfo(detail,
                    ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        GoodsNthDiscountCampaignDetail campaignDetail = ((GoodsNthDiscountCampaignDetail) detail);
        GoodsNthDiscountCampaign campaign = campaignDetail.getCampaign();
        if (!campaign.validateCampaignRule()) {
            return new ConflictDiscountDetailInfo(detail,
                    ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        if (campaignDetail.isNeedCheckTime() && !campaign.isAvailableWhenCheckTime(checkTime)) {
            return new ConflictDiscountDetailInfo(detail, ConflictDiscountDetailInfo.UnusableDiscountType.TIME_NOT_MATCH);
        }
        // Only the first conflicting discount already on the last valid order is reported.
        List<AbstractDiscountDetail> conflictingDetails = ConflictUtils.getConflictDetails(campaignDetail,
                lastValidOrder.getDiscountDetails(), calculatorConfig);
        if (CollectionUtils.isNotEmpty(conflictingDetails)) {
            return new ConflictDiscountDetailInfo(conflictingDetails.get(0),
                    ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
        }
        List<GoodsDetailBean> conditionGoodsList = campaignDetail.getMainGoodsList();
        List<GoodsDetailBean> discountGoodsList = campaignDetail.getDiscountGoodsList();

        // Stored goods are looked up by goods number in the last valid order, so both the
        // condition and the discount goods of the detail must still exist there with SKUs in the
        // campaign's SKU list.
        Map<String, GoodsInfo> goodsNo2Goods = GoodsUtil.mapByGoodsNo(lastValidOrder.getGoodsInfoList());
        List<Long> campaignSkuIdList = campaign.getSkuIdList();
        if (!GoodsUtil.checkGoodsNoAndSkuMatchCampaign(goodsNo2Goods, conditionGoodsList, campaignSkuIdList)) {
            return new ConflictDiscountDetailInfo(detail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        if (!GoodsUtil.checkGoodsNoAndSkuMatchCampaign(goodsNo2Goods, discountGoodsList, campaignSkuIdList)) {
            return new ConflictDiscountDetailInfo(detail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        List<GoodsInfo> conditionGoods = GoodsUtil.getOrderGoodsInfoByGoodsNo(goodsNo2Goods, conditionGoodsList);
        List<GoodsInfo> discountGoods = GoodsUtil.getOrderGoodsInfoByGoodsNo(goodsNo2Goods, discountGoodsList);
        // With the identical-goods restriction, counts are checked separately for every SKU on
        // either side, so one SKU short of units rejects the whole detail.
        if (campaign.getSameGoodsDiscount()) {
            Map<Long, List<GoodsInfo>> conditionSkuMap = mapGoodsBySku(conditionGoods);
            Map<Long, List<GoodsInfo>> discountSkuMap = mapGoodsBySku(discountGoods);
            Set<Long> allSkuIdSet = Sets.newHashSet();
            allSkuIdSet.addAll(conditionSkuMap.keySet());
            allSkuIdSet.addAll(discountSkuMap.keySet());
            for (Long skuId : allSkuIdSet) {
                // Threshold minus one and one express N-1 condition units per discounted unit, the
                // same split buildNthDiscountResult makes; for a threshold of 3 this passes 2 and
                // 1. A SKU found on only one side passes null for the other map.
                if (!GoodsUtil.checkConditionGoodsAndDiscountGoodsCount(conditionSkuMap.get(skuId), discountSkuMap.get(skuId),
                        campaign.getThresholdCount() - 1, 1)) {
                    return new ConflictDiscountDetailInfo(detail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
                }
            }
        } else {
            if (!GoodsUtil.checkConditionGoodsAndDiscountGoodsCount(conditionGoods, discountGoods,
                    campaign.getThresholdCount() - 1, 1)) {
                return new ConflictDiscountDetailInfo(detail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
            }
        }
        return null;
    }

    /**
     * Casts without a type check, so callers must pass a GoodsNthDiscountCampaignDetail, normally
     * one checkOnly accepted. Goods of lastValidOrder are modified in place and the detail is
     * appended to that order.
     */
    @Override
    public void calculateOnly(OrderInfo orderInfo, OrderInfo lastValidOrder, AbstractDiscountDetail detail) {
        GoodsNthDiscountCampaignDetail campaignDetail = ((GoodsNthDiscountCampaignDetail) detail);
        Integer discountRate = campaignDetail.getCampaign().getDiscountRate();
        List<String> discountGoodsNoList = campaignDetail.getDiscountGoodsNoList();
        List<String> conditionGoodsNoList = campaignDetail.getConditionGoodsNoList();

        long discountAmount = 0L;
        for (GoodsInfo goods : lastValidOrder.getGoodsInfoList()) {
            String goodsNo = goods.getGoodsNo();
            // Condition goods are flagged and their whole count is recorded as their discount
            // count, however many units the detail actually used as condition.
            if (conditionGoodsNoList.contains(goods.getGoodsNo())) {
                goods.setConditionGoods(true);
                goods.setDiscountCount(goods.getCount());
            }
            // A goods number on both lists gets both treatments. GoodsUtil applies the rate and
            // returns the amount taken off; subtotals and coupon threshold apportions are then
            // recomputed from the modified goods, and attribute values only when the config allows
            // attribute discount.
            if (discountGoodsNoList.contains(goodsNo)) {
                boolean supportAttrDiscount = calculatorConfig.isAttrSupportDiscountForType(GLOBAL_DISCOUNT_TYPE);
                discountAmount += GoodsUtil.calcDiscountAmountAndModifyGoodsWhenDiscount(goods, discountRate, supportAttrDiscount);
                goods.setActualTotalPriceWithoutAttr(GoodsUtil.getGoodsActualSubTotalAmountWithoutAttr(goods));
                goods.setApportionForCouponThreshold(GoodsUtil.getGoodsActualSubTotalAmountWithoutAttr(goods));
                if (supportAttrDiscount) {
                    goods.setActualTotalPriceOfAttr(GoodsUtil.getGoodsAttrActualSubTotalAmount(goods));
                    goods.setAttrApportionForCouponThreshold(GoodsUtil.getGoodsAttrActualSubTotalAmount(goods));
                }
            }
        }

        // The order total drops by the sum over all discount goods; with no discount goods the
        // amount stays 0 and only the detail is added.
        detail.setDiscountAmount(discountAmount);
        lastValidOrder.addDiscountDetail(detail);
        lastValidOrder.setActualTotalPrice(lastValidOrder.getActualTotalPrice() - discountAmount);
    }

    /**
     * Returns null if the campaign has the wrong type, is unavailable at checkTime, breaks its
     * rule, finds no discountable goods, or reaches the threshold in no pool.
     */
    @Override
    public GoodsNthDiscountMatchResult matchCampaign(OrderInfo realtimeOrder, AbstractCampaign campaign, Date checkTime) {
        GoodsNthDiscountCampaign goodsNthDiscountCampaign = checkAndCastCampaign(campaign, checkTime);
        if (goodsNthDiscountCampaign == null) {
            return null;
        }
        List<GoodsInfo> discountableGoodsList = listDiscountableGoodsForGoodsDiscount(
                realtimeOrder, goodsNthDiscountCampaign.getSkuIdList(), calculatorConfig, GLOBAL_DISCOUNT_TYPE);
        if (CollectionUtils.isEmpty(discountableGoodsList)) {
            return null;
        }
        // Without the restriction all SKUs pool together: with a threshold of 2, one unit of SKU A
        // and one of SKU B already give one discount.
        if (!goodsNthDiscountCampaign.getSameGoodsDiscount()) {
            return buildNthDiscountResult(goodsNthDiscountCampaign, discountableGoodsList);
        }
        // With the restriction each SKU is its own pool and the pool results are merged. The SKU
        // map receives each pool's discount count, overwriting the capped values
        // buildNthDiscountResult computed. With a threshold of 2, three units of A and one of B
        // give A one discount, while B returns null and is skipped.
        Map<Long, List<GoodsInfo>> discountableGoodsBySkuMap = mapGoodsBySku(discountableGoodsList);
        GoodsNthDiscountMatchResult matchResult = new GoodsNthDiscountMatchResult(goodsNthDiscountCampaign);
        for (Map.Entry<Long, List<GoodsInfo>> entry : discountableGoodsBySkuMap.entrySet()) {
            Long skuId = entry.getKey();
            GoodsNthDiscountMatchResult nthDiscountResult = buildNthDiscountResult(goodsNthDiscountCampaign, entry.getValue());
            if (nthDiscountResult == null) {
                continue;
            }
            matchResult.getConditionGoodsList().addAll(nthDiscountResult.getConditionGoodsList());
            matchResult.getDiscountGoodsList().addAll(nthDiscountResult.getDiscountGoodsList());
            matchResult.getRelatedGoodsList().addAll(nthDiscountResult.getRelatedGoodsList());
            matchResult.setDiscountCount(matchResult.getDiscountCount() + nthDiscountResult.getDiscountCount());
            matchResult.getSkuIdDiscountCountMap().put(skuId, nthDiscountResult.getDiscountCount());
        }
        // Guards the merged case where every SKU pool fell below the threshold.
        if (matchResult.getDiscountCount() == 0) {
            return null;
        }
        return matchResult;
    }

    /**
     * Re-matches the detail's campaign on an order without this detail and returns the new result
     * only if it yields strictly more discount units; an equal count returns null.
     */
    @Override
    public GoodsNthDiscountMatchResult matchUpgradableCampaign(OrderInfo realtimeOrder, AbstractCampaignDetail detail, List<AbstractCampaign> upgradableCampaignList, Date checkTime) {
        if (!(detail instanceof GoodsNthDiscountCampaignDetail)) {
            return null;
        }
        GoodsNthDiscountCampaignDetail goodsNthDiscountCampaignDetail = ((GoodsNthDiscountCampaignDetail) detail);
        GoodsNthDiscountCampaign goodsNthDiscountCampaign = goodsNthDiscountCampaignDetail.getCampaign();
        OrderInfo cancelCampaignOrder = cancelCampaign(realtimeOrder, goodsNthDiscountCampaignDetail);
        // When the detail does not require a time check, null is passed instead of checkTime, and
        // the campaign's isAvailableWhenCheckTime decides what null means.
        Date realCheckTime = goodsNthDiscountCampaignDetail.isNeedCheckTime() ? checkTime : null;
        GoodsNthDiscountMatchResult matchResult = matchCampaign(cancelCampaignOrder, goodsNthDiscountCampaign, realCheckTime);
        if (matchResult == null) {
            return null;
        }
        if (matchResult.getDiscountCount() <= goodsNthDiscountCampaignDetail.getDiscountCount()) {
            return null;
        }
        return matchResult;
    }

    /**
     * Works on the result of CloneUtils.clone, removes the detail by discount number and recovers
     * only the goods on the detail's condition goods number list; a detail of another type returns
     * null.
     */
    @Override
    public OrderInfo removeCampaignDetailAndRemoveDiscountGoods(OrderInfo realtimeOrder, AbstractCampaignDetail detail) {
        if (!(detail instanceof GoodsNthDiscountCampaignDetail)) {
            return null;
        }
        OrderInfo cancelCampaignOrder = CloneUtils.clone(realtimeOrder);
        OrderUtil.removeDiscountDetailByDiscountNo(cancelCampaignOrder, detail.getDiscountNo());
        OrderUtil.recoverGoodsFromDiscountByGoodsNo(cancelCampaignOrder, detail.getConditionGoodsNoList());
        return cancelCampaignOrder;
    }

    /**
     * Unlike removeCampaignDetailAndRemoveDiscountGoods, this recovers both main and discount
     * goods, and takes their numbers from the detail's goods beans.
     */
    private OrderInfo cancelCampaign(OrderInfo realtimeOrder, GoodsNthDiscountCampaignDetail detail) {
        OrderInfo cancelCampaignOrder = CloneUtils.clone(realtimeOrder);
        OrderUtil.removeDiscountDetailByDiscountNo(cancelCampaignOrder, detail.getDiscountNo());
        List<String> conditionGoodsNoList = GoodsUtil.getGoodsNo(detail.getMainGoodsList());
        List<String> discountGoodsNoList = GoodsUtil.getGoodsNo(detail.getDiscountGoodsList());
        OrderUtil.recoverGoodsFromDiscountByGoodsNo(cancelCampaignOrder, conditionGoodsNoList);
        OrderUtil.recoverGoodsFromDiscountByGoodsNo(cancelCampaignOrder, discountGoodsNoList);
        return cancelCampaignOrder;
    }

    /**
     * Groups goods by SKU, keeping input order within each group; empty input returns an immutable
     * empty map, so callers may only read the result.
     */
    private Map<Long, List<GoodsInfo>> mapGoodsBySku(List<GoodsInfo> goodsInfos){
        if (CollectionUtils.isEmpty(goodsInfos)) {
            return Collections.emptyMap();
        }
        Map<Long, List<GoodsInfo>> result = new HashMap<>();
        for (GoodsInfo goodsInfo : goodsInfos) {
            Long skuId = goodsInfo.getSkuId();
            if (result.containsKey(skuId)) {
                result.get(skuId).add(goodsInfo);
            } else {
                result.put(skuId, Lists.newArrayList(goodsInfo));
            }
        }
        return result;
    }

    /**
     * Sorts the passed list in place. Example with a threshold of 3: A costs 30 and has 2 units, B
     * costs 20 and has 3, C costs 10 and has 1. The total of 6 gives 2 discounts. Units in price
     * order take indexes 1 to 6: indexes 3 and 6 go to B and C as discount, the rest to A twice
     * and B twice as condition. Cheaper goods therefore tend to land in discount positions.
     * Returns null when total units are below the threshold.
     */
    private GoodsNthDiscountMatchResult buildNthDiscountResult(GoodsNthDiscountCampaign campaign, List<GoodsInfo> discountableGoodsList) {
        GoodsNthDiscountMatchResult matchResult = new GoodsNthDiscountMatchResult(campaign);
        Integer thresholdCount = campaign.getThresholdCount();
        int discountCount = countTotalGoods(discountableGoodsList) / thresholdCount;
        if (discountCount == 0) {
            return null;
        }
        matchResult.setDiscountCount(discountCount);
        Collections.sort(discountableGoodsList, new Comparator<GoodsInfo>() {
            @Override
            public int compare(GoodsInfo o1, GoodsInfo o2) {
                return Long.compare(o2.getGoodsBasePrice(), o1.getGoodsBasePrice());
            }
        });
        List<GoodsDetailBean> conditionGoodsList = Lists.newArrayList();
        List<GoodsDetailBean> discountGoodsList = Lists.newArrayList();
        List<GoodsDetailBean> relatedGoodsList = Lists.newArrayList();
        // 每个 sku 累计的关联数量不超过可优惠次数
        Map<Long, Integer> skuIdDiscountCountMap = Maps.newHashMap();
        // Only the first threshold times discountCount units in price order are assigned; with 7
        // units and a threshold of 3, the cheapest unit is neither condition nor discount.
        int totalBuyGoodsWithDiscount = thresholdCount * discountCount;
        int index = 1;
        for (GoodsInfo goodsInfo : discountableGoodsList) {
            Long skuId = goodsInfo.getSkuId();
            int goodsCount = goodsInfo.getCount();
            // The per-SKU count accumulates units over goods of the same SKU but never exceeds
            // discountCount; in the example A, B and C map to 2, 2 and 1.
            if (skuIdDiscountCountMap.get(skuId) != null) {
                int oldSkuRelatedCount = skuIdDiscountCountMap.get(skuId);
                skuIdDiscountCountMap.put(skuId, oldSkuRelatedCount + goodsCount > discountCount ?
                                discountCount : oldSkuRelatedCount + goodsCount);
            } else {
                skuIdDiscountCountMap.put(skuId, goodsCount > discountCount ? discountCount : goodsCount);
            }
            // Related goods list every pool entry with its full count, including units beyond the
            // assigned range.
            relatedGoodsList.add(new GoodsDetailBean(goodsInfo.getGoodsNo(), goodsCount));
            for (int i = 0; i < goodsCount && index <= totalBuyGoodsWithDiscount; i++, index++) {
                // Every threshold-th unit index becomes a discount unit; all others become
                // condition units.
                if (index % thresholdCount != 0) {
                    addGoodsCount(conditionGoodsList, goodsInfo.getGoodsNo());
                } else {
                    addGoodsCount(discountGoodsList, goodsInfo.getGoodsNo());
                }
            }
        }
        matchResult.setConditionGoodsList(conditionGoodsList);
        matchResult.setDiscountGoodsList(discountGoodsList);
        matchResult.setRelatedGoodsList(relatedGoodsList);
        matchResult.setSkuIdDiscountCountMap(skuIdDiscountCountMap);
        return matchResult;
    }

    /**
     * Sums unit counts rather than goods entries; an empty list counts as 0.
     */
    private int countTotalGoods(List<GoodsInfo> discountableGoodsList) {
        return CollectionUtils.isEmpty(discountableGoodsList) ?
                0 :
                discountableGoodsList.stream().mapToInt(GoodsInfo::getCount).sum();
    }

    /**
     * Adds one unit to the bean with this goods number, or appends a new bean with one unit, so
     * each goods number appears at most once per list.
     */
    private void addGoodsCount(List<GoodsDetailBean> goodsList, String goodsNo) {
        for (GoodsDetailBean goods : goodsList) {
            if (goods.getGoodsNo().equals(goodsNo)) {
                goods.setDiscountCount(goods.getDiscountCount() + 1);
                return;
            }
        }
        goodsList.add(new GoodsDetailBean(goodsNo, 1));
    }

    /**
     * Type is checked before the cast; then availability at checkTime, then the campaign rule, and
     * any failure returns null.
     */
    private GoodsNthDiscountCampaign checkAndCastCampaign(AbstractCampaign abstractCampaign, Date checkTime) {
        if (abstractCampaign.getCampaignType() != getCampaignType() ||
                !(abstractCampaign instanceof GoodsNthDiscountCampaign)) {
            return null;
        }
        GoodsNthDiscountCampaign campaign = (GoodsNthDiscountCampaign) abstractCampaign;
        if (!campaign.isAvailableWhenCheckTime(checkTime)) {
            return null;
        }
        if (!campaign.validateCampaignRule()) {
            return null;
        }
        return campaign;
    }
}
