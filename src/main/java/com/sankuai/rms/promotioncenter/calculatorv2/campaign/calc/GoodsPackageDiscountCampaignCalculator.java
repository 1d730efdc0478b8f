/*
 * Computes goods-package discount campaigns. It matches order goods against the campaign's SKU
 * conditions and thresholds, re-validates a detail already on an order, and applies per-goods
 * discount rates to the order. Matching runs from filterRuleMatchedGoodsList, which applies the
 * rule and SKU filters, into buildMatchResultByConditionGoods, which groups the condition goods
 * into threshold elements. checkOnly returns null when a detail is still valid, and calculateOnly
 * then writes that detail into calcedOrderInfo, changing its goods, discount details and actual
 * total price. Upgrade and removal work on a clone of the order, so the caller's OrderInfo is left
 * unchanged.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateDiscountResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateGoodsDiscountParam;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo.UnusableDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.TimeLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CampaignUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ExecutionType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsPackageDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SingleCampaignMatchModel;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsPackageDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsPackageDiscountMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsPackageElementMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.operator.GoodsDiscountOperator;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.PromptUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.RegionLimitUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品组合折扣 算价器
 *
 */
public class GoodsPackageDiscountCampaignCalculator extends AbstractGoodsPackageCampaignCalculator {

    /**
     * Global discount type used as the key for every calculatorConfig lookup here: SKU filtering,
     * side-goods support and attribute discount support.
     */
    private final GlobalDiscountType GLOBAL_DISCOUNT_TYPE = GlobalDiscountType.GOODS_PACKAGE_DISCOUNT_CAMPAIGN;

    /**
     * Binds this calculator to the GOODS_PACKAGE_DISCOUNT campaign type value.
     */
    public GoodsPackageDiscountCampaignCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig, CampaignType.GOODS_PACKAGE_DISCOUNT.getValue());
    }

    @Override
    protected AbstractCampaignMatchResult initMatchResult(AbstractCampaign abstractCampaign) {
        // The result is bound to the campaign up front; buildMatchResultByConditionGoods later
        // fills in its element list and SKU counts.
        return new GoodsPackageDiscountMatchResult((GoodsPackageDiscountCampaign) abstractCampaign);
    }

    @Override
    protected List<GoodsInfo> filterRuleMatchedGoodsList(OrderInfo orderInfo, AbstractCampaign abstractCampaign) {
        // 在先满足初步的规则（分类/商品号/品牌/商品属性）后，在匹配根据如下几点：
        // 1、满足sku条件
        List<GoodsInfo> goodsInfoList = super.filterRuleMatchedGoodsList(orderInfo, abstractCampaign);
        // Narrows the goods that passed the category, goods-number, brand and attribute rules to
        // those whose SKU appears in the campaign's condition SKU combo list.
        return filterGoodsBySkuId(goodsInfoList, ((GoodsPackageDiscountCampaign) abstractCampaign)
                .listConditionSkuComboIdList(), calculatorConfig, GLOBAL_DISCOUNT_TYPE);
    }

    @Override
    protected AbstractCampaignMatchResult buildMatchResultByConditionGoods(AbstractCampaignMatchResult result,
                                                                 SingleCampaignMatchModel singleCampaignMatchModel) {
        // Both casts assume the model carries a GoodsPackageDiscountCampaign and that the result
        // came from initMatchResult.
        GoodsPackageDiscountCampaign campaign = (GoodsPackageDiscountCampaign) singleCampaignMatchModel.getAbstractCampaign();
        GoodsPackageDiscountMatchResult campaignMatchResult = (GoodsPackageDiscountMatchResult) result;

        List<GoodsInfo> ruleMatchedConditionGoods = singleCampaignMatchModel.getConditionGoodsList();
        // Groups the condition goods into package elements that satisfy the campaign's thresholds,
        // honouring the same-goods mode; an empty list means not even the lowest threshold is
        // reached.
        List<GoodsPackageElementMatchResult> packageElementMatchResultList =
                buildMatchPackageThresholdResult(ruleMatchedConditionGoods, campaign.getThresholdList(),
                        campaign.isSameGoodsDiscount());
        if (CollectionUtils.isEmpty(packageElementMatchResultList)) {
            int lowestThreshold = campaign.getLowestThreshold();
            // Same-goods campaigns report the lowest threshold itself; other campaigns report the
            // shortfall, e.g. lowest threshold 3 with 1 matched item gives a message for 2
            // missing.
            String unusableReasonMsg = campaign.isSameGoodsDiscount()
                    ? PromptUtils.buildMessageForMatchCampaignWhenSameGoodsThresholdCountNotSuitable(lowestThreshold)
                    : PromptUtils.buildMessageForMatchCampaignWhenThresholdCountMissing(
                            lowestThreshold - GoodsUtil.sumGoodsInfoCount(ruleMatchedConditionGoods));
            UnusableReason unusableReason = UnusableReason.builder()
                    .code(CampaignUnusableReason.THRESHOLD_NOT_SUITABLE.getCode())
                    .msg(unusableReasonMsg).build();

            // A new unusable result is returned, and the passed-in result is left as it was.
            GoodsPackageDiscountMatchResult unusableMatchResult = new GoodsPackageDiscountMatchResult(campaign);
            unusableMatchResult.setUsable(false);
            unusableMatchResult.setUnusableReasonList(Lists.newArrayList(unusableReason));
            return unusableMatchResult;
        }

        campaignMatchResult.setElementMatchResultList(packageElementMatchResultList);
        // The per-SKU discount count map is derived from the matched elements together with the
        // condition goods.
        campaignMatchResult.setSkuIdDiscountCountMap(getTotalSkuCountMap(packageElementMatchResultList,
                ruleMatchedConditionGoods));
        return campaignMatchResult;
    }

    @Override
    public GoodsPackageDiscountMatchResult matchUpgradableCampaign(OrderInfo orderInfo,
                                                                   AbstractCampaignDetail campaignDetail,
                                                                   List<AbstractCampaign> candidateCampaigns,
                                                                   Date checkTime) {
        // Any other detail type means there is nothing to upgrade, signalled by null.
        if (!(campaignDetail instanceof GoodsPackageDiscountCampaignDetail)) {
            return null;
        }
        GoodsPackageDiscountCampaignDetail detail = (GoodsPackageDiscountCampaignDetail) campaignDetail;
        GoodsPackageDiscountCampaign campaign = detail.getCampaign();

        // The campaign is matched again on a copy from which this detail is removed and its
        // discounted goods are restored, so the old discount neither blocks nor skews the new
        // match.
        OrderInfo orderInfoCopy = cancelCampaign(orderInfo, detail);
        // With no time check required, a null checkTime disables time matching. APPLY_TIME
        // campaigns use the detail's recorded apply time instead of the given time. Otherwise the
        // caller's checkTime is kept.
        if (!detail.isNeedCheckTime()) {
            checkTime = null;
        } else if (campaign.getExecutionType().intValue() == ExecutionType.APPLY_TIME.getValue()){
            checkTime = new Date(campaignDetail.getApplyTime());
        }

        SingleCampaignMatchModel model = new SingleCampaignMatchModel();
        model.setOrderInfo(orderInfoCopy);
        model.setAbstractCampaign(campaign);
        model.setCheckTime(checkTime);
        GoodsPackageDiscountMatchResult result = (GoodsPackageDiscountMatchResult)
                matchCampaign(model);

        // Null means no upgrade, whether or not the campaign matched at all.
        if (result == null || !result.isUsable()) {
            return null;
        }
        // An upgrade needs strictly more discounted goods than the current detail; e.g. 4 against
        // 4 returns null and 5 against 4 returns the result.
        if (result.sumTotalDiscountGoodsCount() <= detail.sumTotalDiscountGoodsCount()) {
            return null;
        }

        return result;
    }

    /**
     * 用于折扣叠加时，升级计算过程中，移除已存在的组合折扣detail、恢复相应商品的折扣信息（设置为原价）
     * 按detail中记录的优惠商品的goodsNo，去恢复原价
     */
    private OrderInfo cancelCampaign(OrderInfo orderInfo, GoodsPackageDiscountCampaignDetail detail) {
        // Works on a clone so the caller's order keeps its discount detail and prices.
        OrderInfo orderInfoCopy = CloneUtils.clone(orderInfo);
        OrderUtil.removeDiscountDetailByDiscountNo(orderInfoCopy, detail.getDiscountNo());
        // Only the goods recorded as discounted in the detail are restored to their original
        // price, not every condition goods.
        OrderUtil.recoverGoodsFromDiscountByGoodsNo(orderInfoCopy, detail.getDiscountGoodsNoList());

        return orderInfoCopy;
    }

    @Override
    public OrderInfo removeCampaignDetailAndRemoveDiscountGoods(OrderInfo orderInfo,
                                                                AbstractCampaignDetail campaignDetail) {
        // Null tells the caller this calculator does not handle the given detail type.
        if (!(campaignDetail instanceof GoodsPackageDiscountCampaignDetail)) {
            return null;
        }
        OrderInfo orderInfoCopy = CloneUtils.clone(orderInfo);
        OrderUtil.removeDiscountDetailByDiscountNo(orderInfoCopy, campaignDetail.getDiscountNo());
        // Unlike cancelCampaign, this restores every condition goods of the detail, not only the
        // discounted ones.
        OrderUtil.recoverGoodsFromDiscountByGoodsNo(orderInfoCopy, campaignDetail.getConditionGoodsNoList());

        return orderInfoCopy;
    }

    @Override
    public ConflictDiscountDetailInfo checkOnly(OrderInfo sourceOrderInfo, OrderInfo calcedOrderInfo,
                                                AbstractDiscountDetail discountDetail, Date checkTime) {
        // 1、判断detail类型，detail需要是商品组合detail
        if (!(discountDetail instanceof GoodsPackageDiscountCampaignDetail)) {
            // A detail of the wrong type is reported as a rule mismatch rather than rejected with
            // an exception.
            return new ConflictDiscountDetailInfo(discountDetail,
                            UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }

        // 2、校验活动规则
        GoodsPackageDiscountCampaignDetail goodsPackageDiscountCampaignDetail =
                (GoodsPackageDiscountCampaignDetail) discountDetail;
        // The checks run in a fixed order and the first failure is returned, so a detail failing
        // several checks reports only the earliest reason.
        GoodsPackageDiscountCampaign campaign = goodsPackageDiscountCampaignDetail.getCampaign();
        if (!campaign.validateCampaignRule()) {
            return new ConflictDiscountDetailInfo(discountDetail,
                    UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }

        // 3、传入校验时间时，判断detail的活动时间是否满足
        if (checkTime != null
                && !isCampaignDetailTimeSuitable(calcedOrderInfo, goodsPackageDiscountCampaignDetail)) {
            // Time is checked only when a checkTime is supplied, and suitability is judged from
            // calcedOrderInfo and the detail rather than from checkTime itself.
            return new ConflictDiscountDetailInfo(discountDetail, UnusableDiscountType.TIME_NOT_MATCH);
        }

        // 4、判断区域是否匹配
        if (!RegionLimitUtils.isAreaAvailable(calcedOrderInfo.getAreaIdList(), campaign.getRegionLimit())) {
            // Region is judged from the calculated order's area ids against the campaign's region
            // limit.
            return new ConflictDiscountDetailInfo(discountDetail, UnusableDiscountType.REGION_NOT_MATCH);
        }

        // 5、判断订单中是否存在与当前折扣冲突的折扣
        List<AbstractDiscountDetail> conflictDiscountDetailList = getConflictDiscountsInOrder(calcedOrderInfo, goodsPackageDiscountCampaignDetail);
        if (CollectionUtils.isNotEmpty(conflictDiscountDetailList)) {
            // Only the first conflicting detail in the order is reported, and it is reported in
            // place of this detail.
            return new ConflictDiscountDetailInfo(conflictDiscountDetailList.get(0),
                    UnusableDiscountType.DIRECT_CONFLICT);
        }

        // 6、判断商品是否满足活动条件
        List<GoodsDetailBean> goodsDetailList = goodsPackageDiscountCampaignDetail.getConditionGoodsDetailList();
        // Goods-number lookup over the calculated order, shared by the condition, order-time and
        // threshold checks below.
        Map<String, GoodsInfo> goodsNo2GoodsMap = GoodsUtil.mapByGoodsNo(calcedOrderInfo.getGoodsInfoList());
        // Each condition goods in the detail must still be found by goods number in the order,
        // with a SKU in the campaign's condition combos.
        if (!GoodsUtil.checkGoodsNoAndSkuMatchCampaign(goodsNo2GoodsMap, goodsDetailList,
                campaign.listConditionSkuComboIdList())) {
            return new ConflictDiscountDetailInfo(discountDetail, UnusableDiscountType.CONDITION_NOT_MATCH);
        }

        // 7、判断商品数目是否一致
        if (!GoodsUtil.isGoodsCountEqual(calcedOrderInfo.getGoodsInfoList(), goodsDetailList)) {
            // Rejects the detail when the order's goods counts no longer equal those recorded in
            // the detail.
            return new ConflictDiscountDetailInfo(discountDetail, UnusableDiscountType.CONDITION_NOT_MATCH);
        }

        // 8、判断规则内的下单时间是否满足条件
        if (discountDetail.isNeedCheckTime()
                && ExecutionType.ORDER_TIME.getValue() == campaign.getExecutionType()) {
            // Per-goods order time is checked only when the detail needs time checks and the
            // campaign runs on ORDER_TIME; APPLY_TIME campaigns skip this step.
            TimeLimit timeLimit = campaign.getTimeLimit();
            if (!GoodsUtil.checkGoodsOrderTime(goodsNo2GoodsMap, GoodsUtil.getGoodsNo(goodsDetailList), timeLimit)) {
                return new ConflictDiscountDetailInfo(discountDetail, UnusableDiscountType.TIME_NOT_MATCH);
            }
        }

        // 9、判断商品数目和门槛匹配
        List<GoodsPackageDiscountCampaignDetail.GoodsPackageDiscountElementDetail> elementDetailList =
                goodsPackageDiscountCampaignDetail.getElementDetailList();

        // Each element's main goods, looked up in the current order, must still meet that
        // element's threshold under the same-goods rule; one failing element rejects the whole
        // detail.
        for (GoodsPackageDiscountCampaignDetail.GoodsPackageDiscountElementDetail elementDetail : elementDetailList) {
            if (!checkGoodsCountAndThresholdCount(GoodsUtil.getOrderGoodsInfoByGoodsNo(goodsNo2GoodsMap,
                            elementDetail.getMainGoodsList()),
                            elementDetail.getThreshold(), campaign.isSameGoodsDiscount())) {
                return new ConflictDiscountDetailInfo(discountDetail, UnusableDiscountType.CONDITION_NOT_MATCH);
            }
        }

        // Null means no conflict: the detail can still be applied.
        return null;
    }

    @Override
    public void calculateOnly(OrderInfo sourceOrderInfo, OrderInfo calcedOrderInfo,
                              AbstractDiscountDetail discountDetail) {
        // The cast is unchecked, so callers must pass a GoodsPackageDiscountCampaignDetail,
        // normally one that has passed checkOnly.
        GoodsPackageDiscountCampaignDetail goodsPackageDiscountCampaignDetail =
                (GoodsPackageDiscountCampaignDetail) discountDetail;
        // Discount rate per goods number, one rate per element threshold.
        Map<String, Integer> goodsNoDiscountRateMap = getGoodsDiscountRateMap(
                goodsPackageDiscountCampaignDetail.getCampaign(),
                goodsPackageDiscountCampaignDetail.getElementDetailList());
        // A mutable copy of the map keys, so side goods can be added without changing the rate
        // map.
        List<String> discountGoods = Lists.newArrayList(goodsNoDiscountRateMap.keySet());

        // 配置支持非主商品折扣时，把需要计算的非主商品加入折扣商品
        if (calculatorConfig.isSideGoodsSupportDiscountForType(GLOBAL_DISCOUNT_TYPE)) {
            // Side goods are looked up relative to the discounted main goods set and are added to
            // the discount list only when the config enables them for this discount type. They get
            // no entry in goodsNoDiscountRateMap.
            List<GoodsInfo> sideGoodsInfoList = GoodsUtil.getNeedCalcSideGoodsInfoList(
                    calcedOrderInfo.getGoodsInfoList(), Sets.newHashSet(discountGoods));
            if (CollectionUtils.isNotEmpty(sideGoodsInfoList)) {
                discountGoods.addAll(GoodsUtil.getGoodsNoListFromGoodsInfoList(sideGoodsInfoList));
            }
        }

        // 算单价，得到优惠的商品列表
        CalculateDiscountResult goodsDiscountResult = GoodsDiscountOperator.strategy(
                calcedOrderInfo.getCalculateStrategy().getGoodsDiscountRoundStrategy())
                .calcGoodsDiscount(CalculateGoodsDiscountParam.builder()
                        .orderInfo(calcedOrderInfo)
                        .discountGoodsNoList(discountGoods)
                        // 各商品的折扣率取自goodsNoDiscountRateMap，整体折扣率传100
                        .goodsNoDiscountRateMap(goodsNoDiscountRateMap)
                        .discountRate(100)
                        // 该服务所产生的单价优惠是否支持做属性
                        .attrDiscounted(calculatorConfig.isAttrSupportDiscountForType(GLOBAL_DISCOUNT_TYPE))
                        // 该服务是否修改折扣后实际总价
                        .modifyActualPrice(true)
                        .build());

        // 标记产生折扣的商品
        GoodsUtil.markDiscountGoods(calcedOrderInfo.getGoodsInfoList(),
                GoodsUtil.getGoodsNo(goodsDiscountResult.getMainGoodsList()));

        // Real discount is the pre-discount total minus the rounded post-discount total; e.g.
        // total 10000 and after-discount 8549.6 round to 8550, giving 1450.
        long goodsDiscountAmountReal = goodsDiscountResult.getTotalAmount()
                - Math.round(goodsDiscountResult.getTotalAmountAfterDiscount().doubleValue());

        // The detail keeps the per-goods discount breakdown as well as the rounded total.
        goodsPackageDiscountCampaignDetail.setGoodsDiscountAmount(goodsDiscountResult.getGoodsDiscountDetailList());
        goodsPackageDiscountCampaignDetail.setDiscountAmount(goodsDiscountAmountReal);

        // The detail is added, and the same amount is subtracted from the actual total price, so
        // the order's total and its discount details stay in step.
        calcedOrderInfo.addDiscountDetail(goodsPackageDiscountCampaignDetail);
        // 总优惠应立即扣减到实收总价中
        calcedOrderInfo.setActualTotalPrice(calcedOrderInfo.getActualTotalPrice() - goodsDiscountAmountReal);
    }

    /**
     * 获取商品折扣比例
     * 商品组合中同一级门槛的所有商品具备相同的折扣比例
     */
    protected Map<String, Integer> getGoodsDiscountRateMap(GoodsPackageDiscountCampaign campaign,
                                                List<GoodsPackageDiscountCampaignDetail.GoodsPackageDiscountElementDetail> elementDetailList) {
        // Goods numbers are keys, so a goods number listed under two elements keeps the rate of
        // the element visited last.
        Map<String, Integer> goodsNoDiscountRateMap = new HashMap<>();
        for (GoodsPackageDiscountCampaignDetail.GoodsPackageDiscountElementDetail elementDetail : elementDetailList) {
            // The rate depends only on the element's threshold, so all main goods in one element
            // share it.
            int discountRate = campaign.getDiscountRateByThreshold(elementDetail.getThreshold());
            for (GoodsDetailBean goodsDetailBean : elementDetail.getMainGoodsList()) {
                goodsNoDiscountRateMap.put(goodsDetailBean.getGoodsNo(), discountRate);
            }
        }

        return goodsNoDiscountRateMap;
    }

}
