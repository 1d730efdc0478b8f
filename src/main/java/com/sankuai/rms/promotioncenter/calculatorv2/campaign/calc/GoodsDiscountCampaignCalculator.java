/*
 * Handles a campaign that discounts individual goods by a per-SKU rate. matchCampaign turns a
 * campaign and an order into a match result listing the eligible goods, trimmed by any purchase
 * limit. checkOnly then vets a chosen detail against the already-calculated order and returns null
 * when it is usable. calculateOnly rewrites the matching goods' prices in that order, records the
 * detail and lowers the order total; it does no validation of its own and casts the detail
 * directly. removeCampaignDetailAndRemoveDiscountGoods undoes a detail on a clone of the order.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsDiscountMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CalculateUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.ConflictUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GoodsDiscountCampaignCalculator extends AbstractCampaignCalculator {
    /**
     * Passed to the config to decide whether attribute prices are also discounted, and to the
     * filter that picks discountable goods.
     */
    protected GlobalDiscountType globalDiscountType = GlobalDiscountType.GOODS_DISCOUNT_CAMPAIGN;

    public GoodsDiscountCampaignCalculator(CalculatorConfig calculatorConfig) {
        // checkAndCastCampaign compares each campaign's type against this value, so only
        // goods-discount campaigns match.
        super(calculatorConfig, CampaignType.GOODS_DISCOUNT.getValue());
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the returned reason is the
     * earliest failing check; null means the detail can be applied.
     */
    @Override
    public ConflictDiscountDetailInfo checkOnly(OrderInfo orderInfo, OrderInfo alreadyCalcedOrder, AbstractDiscountDetail discountDetail, Date nowTime) {
        // 规则：1.优惠活动规则校验
        //      2.时间校验
        //      3.互斥校验
        //      4.主品存在检验(如果存在也把购买上限校验了)
        //      5.购买上限校验
        if (!(discountDetail instanceof GoodsDiscountCampaignDetail)) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }

        // 1.优惠活动规则校验
        GoodsDiscountCampaignDetail goodsDiscountCampaignDetail = (GoodsDiscountCampaignDetail) discountDetail;
        GoodsDiscountCampaign campaign = goodsDiscountCampaignDetail.getCampaign();
        if (!campaign.validateCampaignRule()) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }

        // 2.时间校验
        if (goodsDiscountCampaignDetail.isNeedCheckTime()
                && !campaign.isAvailableWhenCheckTime(nowTime)) {
            // Time is only checked when the detail asks for it; the rule check above always runs.
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.TIME_NOT_MATCH);
        }

        // 3.互斥校验
        List<AbstractDiscountDetail> conflictDiscountDetails = ConflictUtils.getConflictDetails(goodsDiscountCampaignDetail,
                alreadyCalcedOrder.getDiscountDetails(), calculatorConfig);
        if (CollectionUtils.isNotEmpty(conflictDiscountDetails)) {
            // Only the first conflicting detail is reported, even when several conflict.
            return new ConflictDiscountDetailInfo(conflictDiscountDetails.get(0), ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
        }

        // 4.主品校验
        List<GoodsDetailBean> mainGoodsList = goodsDiscountCampaignDetail.getMainGoodsList();
        if (CollectionUtils.isEmpty(mainGoodsList)) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        // 商品存在性校验
        Map<Long, Integer> skuDiscountRateMap = campaign.mapSkuIdDiscountRate();
        // Goods are looked up by goods number in the already-calculated order, not in orderInfo,
        // so a main goods absent from it fails as a condition mismatch.
        Map<String, GoodsInfo> goodsNoMapInOrder = GoodsUtil.mapByGoodsNo(alreadyCalcedOrder.getGoodsInfoList());
        for (GoodsDetailBean conditionGoods: mainGoodsList) {
            GoodsInfo findGoods = goodsNoMapInOrder.get(conditionGoods.getGoodsNo());
            if (findGoods == null) {
                return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
            }
            // The goods must be present in the order and its SKU must also have a rate in the
            // campaign.
            if (!skuDiscountRateMap.containsKey(findGoods.getSkuId())) {
                // 说明该商品不支持优惠
                return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
            }
        }

        // 有购买上限时, 订单中商品数量须与优惠数量一致
        if (campaign.hasPurchaseLimit()) {
            // goodsInfo cannot be null here because the loop above already returned on any missing
            // goods number. For example, an order holding 3 of a goods whose detail records 2
            // discounted fails this check.
            for (GoodsDetailBean conditionGoods : mainGoodsList) {
                GoodsInfo goodsInfo = goodsNoMapInOrder.get(conditionGoods.getGoodsNo());
                if(goodsInfo.getCount() != conditionGoods.getDiscountCount()){
                    return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
                }
            }
        }

        // 5.购买上限校验
        boolean checkIfPurchaseLimitSuitable = checkIfPurchaseLimitSuitable(
                goodsDiscountCampaignDetail.getMainGoodsList(), campaign.getCampaignId(), campaign.getPurchaseLimit(), alreadyCalcedOrder);
        if (!checkIfPurchaseLimitSuitable) {
            // A false result from the shared purchase-limit check is reported as the limit being
            // exceeded.
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.DISCOUNT_GOODS_LIMIT_EXCEEDED);
        }
        return null;
    }

    /**
     * Sums the discount over goods whose number is in the detail's condition list. Each such goods
     * is modified in place, the detail is added to alreadyCalcedOrder, and the order's actual
     * total is reduced by the sum.
     */
    @Override
    public void calculateOnly(OrderInfo orderInfo, OrderInfo alreadyCalcedOrder, AbstractDiscountDetail discountDetail) {
        GoodsDiscountCampaignDetail goodsDiscountCampaignDetail = (GoodsDiscountCampaignDetail) discountDetail;
        // Built from the campaign's element rules rather than from mapSkuIdDiscountRate as in
        // checkOnly.
        Map<Long, Integer> skuDiscountRateMap = mapGoodsDiscount(goodsDiscountCampaignDetail.getCampaign());
        long discountAmount = 0;

        List<String> conditionGoodsNoList = goodsDiscountCampaignDetail.getConditionGoodsNoList();
        for (GoodsInfo goodsInfo : alreadyCalcedOrder.getGoodsInfoList()) {
            if (!conditionGoodsNoList.contains(goodsInfo.getGoodsNo())) {
                continue;
            }
            Integer discountRate = skuDiscountRateMap.get(goodsInfo.getSkuId());
            boolean attrSupportDiscountForType = calculatorConfig.isAttrSupportDiscountForType(globalDiscountType);
            // This call changes goodsInfo as well as returning its discount, so the subtotal
            // updates below must come after it.
            discountAmount += GoodsUtil.calcDiscountAmountAndModifyGoodsWhenDiscount(goodsInfo, discountRate, attrSupportDiscountForType);

            // The coupon-threshold apportion is reset to the discounted subtotal, so later coupon
            // thresholds see the reduced price.
            goodsInfo.setActualTotalPriceWithoutAttr(GoodsUtil.getGoodsActualSubTotalAmountWithoutAttr(goodsInfo));
            goodsInfo.setApportionForCouponThreshold(GoodsUtil.getGoodsActualSubTotalAmountWithoutAttr(goodsInfo));

            // Attribute totals are refreshed only when the config lets this discount type reach
            // attributes; otherwise they keep their prior values.
            if (attrSupportDiscountForType) {
                goodsInfo.setActualTotalPriceOfAttr(GoodsUtil.getGoodsAttrActualSubTotalAmount(goodsInfo));
                goodsInfo.setAttrApportionForCouponThreshold(GoodsUtil.getGoodsAttrActualSubTotalAmount(goodsInfo));
            }
        }
        // For example, two goods discounted by 300 and 200 give a detail amount of 500, and an
        // order total of 10000 becomes 9500.
        discountDetail.setDiscountAmount(discountAmount);
        alreadyCalcedOrder.addDiscountDetail(discountDetail);
        alreadyCalcedOrder.setActualTotalPrice(alreadyCalcedOrder.getActualTotalPrice() - discountAmount);
    }

    /**
     * If two element rules share a SKU, the later rule's rate wins. ConcurrentHashMap throws
     * NullPointerException on a null SKU or rate.
     */
    private Map<Long, Integer> mapGoodsDiscount(GoodsDiscountCampaign goodsDiscountCampaign) {
        Map<Long, Integer> skuDiscountRateMap = new ConcurrentHashMap<>();
        for (GoodsDiscountCampaign.GoodsDiscountCampaignElementRule goodsDiscountCampaignElementRule: goodsDiscountCampaign.getElementCampaignRuleList()) {
            skuDiscountRateMap.put(goodsDiscountCampaignElementRule.getSkuId(), goodsDiscountCampaignElementRule.getDiscountRate());
        }
        return skuDiscountRateMap;
    }

    /**
     * Returns null when the campaign fails type, time or rule checks, or when no goods can take
     * the discount.
     */
    @Override
    public GoodsDiscountMatchResult matchCampaign(OrderInfo orderInfo, AbstractCampaign abstractCampaign, Date nowTime) {
        GoodsDiscountCampaign goodsDiscountCampaign = checkAndCastCampaign(abstractCampaign, nowTime);
        if (goodsDiscountCampaign == null) {
            return null;
        }
        // 获取可参与单品折扣的商品
        List<GoodsInfo> discountableGoodsList = listDiscountableGoodsForGoodsDiscount(orderInfo, goodsDiscountCampaign.listDiscountSkuIdList(),
                 calculatorConfig, globalDiscountType);
        if (CollectionUtils.isEmpty(discountableGoodsList)) {
            return null;
        }
        List<GoodsDetailBean> conditionGoodsList = Lists.newArrayList();
        for (GoodsInfo goodsInfo : discountableGoodsList) {
            // Each eligible goods initially enters with its full count; only a purchase limit
            // trims it.
            conditionGoodsList.add(new GoodsDetailBean(goodsInfo.getGoodsNo(), goodsInfo.getCount()));
        }

        GoodsDiscountMatchResult matchResult = new GoodsDiscountMatchResult(goodsDiscountCampaign);
        matchResult.setConditionGoodsList(conditionGoodsList);
        // Without a limit the result keeps the untrimmed list, and the discount count and SKU
        // count map are not set here.
        if (goodsDiscountCampaign.getPurchaseLimit() != null) {
            modifyMatchResultByPurchaseLimit(matchResult, goodsDiscountCampaign.getPurchaseLimit(), orderInfo);
        }
        return matchResult;
    }

    /**
     * Weighed goods bypass the limit. Non-weighed goods are cut to fit the per-order and
     * per-same-goods limits, after subtracting counts this campaign already holds in the order.
     */
    private void modifyMatchResultByPurchaseLimit(GoodsDiscountMatchResult matchResult, PurchaseLimit purchaseLimit, OrderInfo orderInfo) {
        // A limit object that has no limit configured leaves the match result unchanged.
        if (!purchaseLimit.checkIfPurchaseLimitSet()) {
            return;
        }
        List<GoodsInfo> goodsInfoList = orderInfo.getGoodsInfoList();
        Map<String, GoodsInfo> goodsNoMap = GoodsUtil.mapByGoodsNo(goodsInfoList);

        // 获取已参加该营销活动的非称重商品数量
        Map<Long, Integer> skuIdCountMap = GoodsUtil.mapGoodsCountBySkuId(GoodsUtil.filterOffWeightGoods(
                OrderUtil.findDiscountGoodsByCampaignId(orderInfo, matchResult.getCampaignId())));

        // 过滤计价重量商品, 不受购买数量限制
        List<GoodsDetailBean> conditionGoodsList = matchResult.getConditionGoodsList();
        // Weighed goods are set aside and appended after trimming, so they always keep their full
        // entries.
        List<GoodsDetailBean> weightGoodsList = GoodsUtil.filterWeightGoodsBean(conditionGoodsList, goodsNoMap);

        List<GoodsDetailBean> offWeightGoodsList = GoodsUtil.filterOffWeightGoodsBean(conditionGoodsList, goodsNoMap);
        // 根据同单最多可购买商品数量及当前占用数量裁掉最终参与营销活动的商品
        List<GoodsDetailBean> newDiscountGoodsBeanList = buildNewDiscountGoodsBeanListByLimit(offWeightGoodsList, goodsInfoList, skuIdCountMap, purchaseLimit.getGoodsCountForOrder(), purchaseLimit.getGoodsCountForSame());

        // 重新计算应用营销活动商品数量和营销活动涉及的非称重的各商品数量
        Map<Long, Integer> newDiscountGoodsCountMap = GoodsUtil.mapDiscountGoodsCountBySkuId(newDiscountGoodsBeanList, goodsInfoList);
        // Added after the count map is built, so discountGoodsCount and the SKU count map cover
        // non-weighed goods only.
        newDiscountGoodsBeanList.addAll(weightGoodsList);

        matchResult.setConditionGoodsList(newDiscountGoodsBeanList);
        // The total discounted count is the sum over all SKUs; for example, counts of 2 and 1 give
        // 3.
        matchResult.setDiscountGoodsCount(CalculateUtils.sumMapValues(newDiscountGoodsCountMap));
        matchResult.setSkuIdDiscountCountMap(newDiscountGoodsCountMap);
    }

    /**
     * Returns null for any other detail type.
     */
    @Override
    public OrderInfo removeCampaignDetailAndRemoveDiscountGoods(OrderInfo toModifyOrder, AbstractCampaignDetail campaignDetail) {
        if (!(campaignDetail instanceof GoodsDiscountCampaignDetail)) {
            return null;
        }

        // Works on a clone, so toModifyOrder itself is left untouched. The detail is removed by
        // its discount number, then its condition goods are restored.
        OrderInfo copyOrder = CloneUtils.clone(toModifyOrder);
        // 1.删除明细
        OrderUtil.removeDiscountDetailByDiscountNo(copyOrder, campaignDetail.getDiscountNo());
        // 2.恢复商品
        OrderUtil.recoverGoodsFromDiscountByGoodsNo(copyOrder, campaignDetail.getConditionGoodsNoList());

        return copyOrder;
    }

    /**
     * Returns null if the type value differs, the object is not a GoodsDiscountCampaign, the
     * campaign is unavailable at nowTime, or its rule is invalid. Unlike checkOnly, time is always
     * checked here.
     */
    private GoodsDiscountCampaign checkAndCastCampaign(AbstractCampaign abstractCampaign, Date nowTime) {
        if (abstractCampaign.getCampaignType() != getCampaignType()) {
            return null;
        }

        if (!(abstractCampaign instanceof GoodsDiscountCampaign)) {
            return null;
        }
        GoodsDiscountCampaign goodsDiscountCampaign = (GoodsDiscountCampaign) abstractCampaign;
        if (!goodsDiscountCampaign.isAvailableWhenCheckTime(nowTime)) {
            return null;
        }

        if (!goodsDiscountCampaign.validateCampaignRule()) {
            return null;
        }
        return goodsDiscountCampaign;
    }

    /**
     * Always returns null, so this calculator never proposes an upgraded campaign.
     */
    @Override
    public GoodsDiscountMatchResult matchUpgradableCampaign(OrderInfo orderInfo, AbstractCampaignDetail couponDiscountCampaignDetail, List<AbstractCampaign> campaignList, Date nowTime) {
        return null;
    }
}
