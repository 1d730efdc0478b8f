/*
 * Computes and validates an order-wide discount in which each goods gets the discount rate mapped
 * to its main category in the campaign. filterRuleMatchedGoodsList narrows candidates to mapped
 * categories and to goods kinds the config allows. checkOnly runs ordered checks and returns the
 * first failure, or null when the detail is usable. calculateOnly picks the qualifying goods,
 * sends them with their per-goods rates to GoodsDiscountOperator, then records the detail and
 * lowers the target order's actual total. Every config lookup uses the shared calculatorConfig
 * under globalDiscountType.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateDiscountResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateGoodsDiscountParam;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculateStrategy;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderMultiDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderMultiDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderMultiDiscountMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.operator.GoodsDiscountOperator;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.DiscountTimeLimitUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.RegionLimitUtils;
import com.sankuai.rms.promotioncenter.calculatorv3.utils.GoodsDiscountDetailUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Description：整单多品折扣
 */
public class OrderMultiDiscountCampaignCalculator extends AbstractCampaignCalculator {

    /**
     * Every support flag this class reads from calculatorConfig is looked up under this type, so
     * changing it changes which goods kinds qualify.
     */
    protected GlobalDiscountType globalDiscountType = GlobalDiscountType.ORDER_MULTI_DISCOUNT_CAMPAIGN;

    /**
     * The campaign type passed here is what getCampaignType() returns, which checkOnly compares
     * against the campaign on the detail.
     */
    public OrderMultiDiscountCampaignCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig, CampaignType.ORDER_MULTI_DISCOUNT.getValue());
    }

    @Override
    protected AbstractCampaignMatchResult initMatchResult(AbstractCampaign campaign) {
        // The cast assumes the campaign is an OrderMultiDiscountCampaign; any other type throws
        // ClassCastException.
        return new OrderMultiDiscountMatchResult((OrderMultiDiscountCampaign) campaign);
    }

    @Override
    protected List<GoodsInfo> filterRuleMatchedGoodsList(OrderInfo targetOrder,
                                                         AbstractCampaign campaign) {
        OrderMultiDiscountCampaign currentCampaign = (OrderMultiDiscountCampaign) campaign;
        List<GoodsInfo> possibleGoodsList = super.filterRuleMatchedGoodsList(targetOrder, campaign);
        // Goods already accepted by the base filter are kept only if their main category is a key
        // of the category rate map, so a category with no rate is never a candidate.
        return filterGoodsByCategoryId(possibleGoodsList, Lists.newArrayList(currentCampaign.getCategoryDiscountRate().keySet()),
            calculatorConfig, globalDiscountType);
    }

    /**
     * Builds a new list and never changes the input; it is empty when either input list is empty.
     * Goods must pass the category test and then each enabled kind check in turn (combo, side,
     * weight, price-changeable).
     */
    protected List<GoodsInfo> filterGoodsByCategoryId(List<GoodsInfo> goodsInfoList, List<Long> categoryIdList, CalculatorConfig calculatorConfig,
                                                      GlobalDiscountType globalDiscountType) {
        List<GoodsInfo> availableGoodsList = Lists.newArrayList();
        if (CollectionUtils.isEmpty(goodsInfoList) || CollectionUtils.isEmpty(categoryIdList)) {
            return availableGoodsList;
        }
        boolean weightGoodsSupportDiscount = calculatorConfig.isWeightGoodsSupportDiscountForType(globalDiscountType);
        boolean priceChangeableGoodsInfoSupportDiscount = calculatorConfig.isPriceChangeableGoodsSupportDiscountForType(globalDiscountType);
        boolean comboSupportDiscount = calculatorConfig.isComboSupportDiscountForType(globalDiscountType);
        boolean sideGoodsSupportDiscount = calculatorConfig.isSideGoodsSupportDiscountForType(globalDiscountType);

        for (GoodsInfo goodsInfo : goodsInfoList) {
            if (!categoryIdList.contains(GoodsUtil.getMainCateId(goodsInfo))) {
                continue;
            }
            if (goodsInfo.isCombo()) {
                if (!comboSupportDiscount) {
                    continue;
                }
                //整单多品，套餐内商品只有实付大于0的需要计算
                if (!goodsInfo.isComboTotal() && !(goodsInfo.isSide() && goodsInfo.getActualPrice() > 0)) {
                    continue;
                }
            }
            // The kind checks are independent, so goods that are both weight and price-changeable
            // need both flags enabled.
            if (goodsInfo.isSide() && !sideGoodsSupportDiscount) {
                continue;
            }
            if (goodsInfo.isWeight() && !weightGoodsSupportDiscount) {
                continue;
            }
            if (goodsInfo.isPriceChangeable() && !priceChangeableGoodsInfoSupportDiscount) {
                continue;
            }
            availableGoodsList.add(goodsInfo);
        }
        return availableGoodsList;
    }

    @Override
    public OrderInfo removeCampaignDetailAndRemoveDiscountGoods(OrderInfo orderInfo, AbstractCampaignDetail campaignDetail) {
        // Returns null instead of throwing for a detail of another type, so callers must handle a
        // null order.
        if (!(campaignDetail instanceof OrderMultiDiscountCampaignDetail)) {
            return null;
        }
        // The discount entry is removed by its discount number before the condition goods are
        // recovered, and the order returned is the one from CloneUtils.clone, not the argument.
        OrderInfo newOrderInfo = CloneUtils.clone(orderInfo);
        OrderUtil.removeDiscountDetailByDiscountNo(newOrderInfo, campaignDetail.getDiscountNo());
        OrderUtil.recoverGoodsFromDiscountByGoodsNo(newOrderInfo, campaignDetail.getConditionGoodsNoList());
        return newOrderInfo;
    }

    @Override
    public ConflictDiscountDetailInfo checkOnly(OrderInfo orderInfo, OrderInfo newOrderInfo, AbstractDiscountDetail discountDetail,
                                                Date currentDate) {
        // A detail of the wrong type is reported as a rule mismatch; after this, checks run in a
        // fixed order and the first failure is returned.
        if (!(discountDetail instanceof OrderMultiDiscountCampaignDetail)) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        OrderMultiDiscountCampaignDetail discountCampaignDetail = (OrderMultiDiscountCampaignDetail) discountDetail;
        OrderMultiDiscountCampaign campaign = discountCampaignDetail.getCampaign();

        // The time check is skipped entirely when currentDate is null; currentDate itself is not
        // passed on, the check reads newOrderInfo.
        if (currentDate != null && !isCampaignDetailTimeSuitable(newOrderInfo, discountCampaignDetail)) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.TIME_NOT_MATCH);
        }

        if (!RegionLimitUtils.isAreaAvailable(newOrderInfo.getAreaIdList(), discountCampaignDetail.getCampaign().getRegionLimit())) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.REGION_NOT_MATCH);
        }

        // Both the type match and the campaign's own rule validation must hold.
        if (campaign.getCampaignType() != getCampaignType() || !campaign.validateCampaignRule()) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }

        List<AbstractDiscountDetail> conflictDiscountDetails = getConflictDiscountsInOrder(newOrderInfo, discountCampaignDetail);
        if (CollectionUtils.isNotEmpty(conflictDiscountDetails)) {
            // Only the first conflicting discount is reported, and it is that discount, not this
            // one, that goes into the result.
            return new ConflictDiscountDetailInfo(conflictDiscountDetails.get(0), ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
        }
        // Goods availability is checked last, so it runs only after every earlier check has
        // passed.
        if (!isDetailAvailable(orderInfo, newOrderInfo, discountCampaignDetail)) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }

        // Null means no conflict was found and the detail can be applied.
        return null;
    }

    @Override
    public void calculateOnly(OrderInfo orderInfo, OrderInfo targetOrder, AbstractDiscountDetail discountDetail) {
        // The cast is unguarded; a detail of another type throws ClassCastException, so it should
        // have passed checkOnly first.
        OrderMultiDiscountCampaignDetail campaignDetail = (OrderMultiDiscountCampaignDetail) discountDetail;
        OrderMultiDiscountCampaign campaign = campaignDetail.getCampaign();

        Map<Long, Integer> categoryDiscountRate = campaign.getCategoryDiscountRate();

        List<GoodsInfo> discountableGoods = OrderUtil.getDiscountableGoods(orderInfo, targetOrder, campaignDetail, calculatorConfig);

        List<GoodsInfo> availableDiscountableGoods = discountableGoods;
        // Time filtering applies only when the detail asks for it; otherwise all discountable
        // goods go on.
        if (campaignDetail.isNeedCheckTime()) {
            availableDiscountableGoods = GoodsUtil.filterGoodsByOrderTime(availableDiscountableGoods, DiscountTimeLimitUtils.getAvailableTimeForCampaignDetailOfOrderTime(campaignDetail, orderInfo, calculatorConfig));
        }

        //排除商品券关联的商品
        availableDiscountableGoods = GoodsUtil.filterOffGoodsInfoByGoodsNo(availableDiscountableGoods, OrderUtil.getGoodsCouponRelatedGoodsNo(orderInfo));
        // Zero-price goods are dropped after coupon-linked goods are removed.
        availableDiscountableGoods = GoodsUtil.filterOffGoodsOfPriceZero(availableDiscountableGoods);

        List<String> calcDiscountGoodsNoList = new LinkedList<>();
        Map<String, Integer> goodsDiscountRateMap = new HashMap<>();
        // Side goods and goods whose main category has no rate are left out of both the goods
        // number list and the rate map here.
        for (GoodsInfo goodsInfo : availableDiscountableGoods) {
            if (goodsInfo.isSide()) {
                continue;
            }
            Integer discountRate = categoryDiscountRate.get(GoodsUtil.getMainCateId(goodsInfo));
            if (discountRate == null) {
                continue;
            }
            goodsDiscountRateMap.put(goodsInfo.getGoodsNo(), discountRate);
            calcDiscountGoodsNoList.add(goodsInfo.getGoodsNo());
        }

        // When side goods are allowed, sides linked to the selected goods are appended to the
        // calculation list without an entry in the rate map; the set gives the lookup used to find
        // them.
        if (calculatorConfig.isSideGoodsSupportDiscountForType(globalDiscountType)) {
            Set<String> calcDiscountGoodsNoSet = Sets.newHashSet(calcDiscountGoodsNoList);
            List<GoodsInfo> needCalcSideGoodsInfoList = GoodsUtil.getNeedCalcSideGoodsInfoList(targetOrder.getGoodsInfoList(), calcDiscountGoodsNoSet);
            if (CollectionUtils.isNotEmpty(needCalcSideGoodsInfoList)) {
                calcDiscountGoodsNoList.addAll(GoodsUtil.getGoodsNoListFromGoodsInfoList(needCalcSideGoodsInfoList));
            }
        }

        // Per-goods rates come from goodsDiscountRateMap and rounding follows
        // ROUND_ON_ALL_GOODS_TOTAL_PRICE; the order's actual total is adjusted by this method at
        // its end.
        CalculateDiscountResult result = GoodsDiscountOperator.strategy(CalculateStrategy.GoodsDiscountRoundStrategy.ROUND_ON_ALL_GOODS_TOTAL_PRICE).calcGoodsDiscount(
                CalculateGoodsDiscountParam.builder()
                        .orderInfo(targetOrder)
                        .discountGoodsNoList(calcDiscountGoodsNoList)
                        .goodsNoDiscountRateMap(goodsDiscountRateMap)
                        .discountRate(100)
                        .attrDiscounted(calculatorConfig.isAttrSupportDiscountForType(globalDiscountType))
                        .modifyActualPrice(false)
                        .build());

        GoodsUtil.markDiscountGoods(targetOrder.getGoodsInfoList(), GoodsUtil.getGoodsNo(result.getMainGoodsList()));
        // The discount is the original total minus the rounded discounted total; for example 1000
        // and 853.5 give 1000 - 854 = 146, since Math.round rounds halves up.
        long discountAmount = result.getTotalAmount() - Math.round(result.getTotalAmountAfterDiscount().doubleValue());
        campaignDetail.setDiscountAmount(discountAmount);
        campaignDetail.setMainGoodsList(result.getMainGoodsList());
        campaignDetail.setGoodsDiscountAmount(GoodsDiscountDetailUtils.filterOffInvalidDetail(result.getGoodsDiscountDetailList()));
        // The detail is added and the total reduced with no guard, so calling this twice on the
        // same order subtracts the discount twice.
        targetOrder.addDiscountDetail(campaignDetail);
        targetOrder.setActualTotalPrice(targetOrder.getActualTotalPrice() - discountAmount);
    }

    /**
     * Repeats the filter pipeline of calculateOnly and returns true as soon as one goods
     * qualifies. It differs in using OrderUtil.matchComboGoods for combos and in excluding only
     * normal side dishes rather than every side goods.
     */
    private boolean isDetailAvailable(OrderInfo currentOrder, OrderInfo newOrderInfo, OrderMultiDiscountCampaignDetail campaignDetail) {
        List<GoodsInfo> discountableGoods = OrderUtil.getDiscountableGoods(currentOrder, newOrderInfo, campaignDetail, calculatorConfig);
        Map<Long, Integer> categoryDiscountRate = campaignDetail.getCampaign().getCategoryDiscountRate();
        List<GoodsInfo> calcGoodsInfoList = discountableGoods;
        //过滤排除不在指定时间段的商品
        if (campaignDetail.isNeedCheckTime()) {
            calcGoodsInfoList = GoodsUtil.filterGoodsByOrderTime(calcGoodsInfoList, DiscountTimeLimitUtils.getAvailableTimeForCampaignDetailOfOrderTime(campaignDetail, currentOrder, calculatorConfig));
        }
        //排除商品券关联的商品
        calcGoodsInfoList = GoodsUtil.filterOffGoodsInfoByGoodsNo(calcGoodsInfoList, OrderUtil.getGoodsCouponRelatedGoodsNo(currentOrder));
        calcGoodsInfoList = GoodsUtil.filterOffGoodsOfPriceZero(calcGoodsInfoList);
        for (GoodsInfo goodsInfo : calcGoodsInfoList) {
            if (!OrderUtil.matchComboGoods(goodsInfo, calculatorConfig, globalDiscountType)) {
                continue;
            }
            // A goods whose main category has no rate cannot make the detail available.
            if (!categoryDiscountRate.containsKey(GoodsUtil.getMainCateId(goodsInfo))) {
                continue;
            }

            //排除普通配菜
            if (goodsInfo.isNormalSideDish()) {
                continue;
            }
            return true;
        }
        // Reached when no goods survive all filters, including an empty discountable list.
        return false;
    }

    @Override
    public OrderMultiDiscountMatchResult matchUpgradableCampaign(OrderInfo targetOrder, AbstractCampaignDetail oldDiscountDetail,
                                                                 List<AbstractCampaign> availableCampaigns, Date currentDate) {
        // Returns null for every input, so callers must treat null as no upgradable campaign.
        return null;
    }

}
