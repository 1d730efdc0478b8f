/*
 * Finds which promotions an order can use and which promotions already on it could be upgraded, by
 * running each promotion's processor match against a prepared copy of the order. A promotion
 * already applied is matched on a copy stripped of its own details, and an unused one on a copy
 * stripped of all discount details. For upgrades, every applied detail is rebuilt as a
 * CommonDiscountDetail and matched again on an order with it cancelled. The new result is then
 * compared step by step with the earlier use. Share relations always come from the original order.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.util;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.rms.promotioncenter.calculatorv2.PromotionCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc.AbstractCampaignCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc.GoodsNthDiscountCampaignCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc.GoodsNthReduceCampaignCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc.GoodsNthSpecialCampaignCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.conditions.ICondition;
import com.sankuai.rms.promotioncenter.calculatorv2.conditions.biz.GoodsStringCharacterDistributeCondition;
import com.sankuai.rms.promotioncenter.calculatorv2.properties.GoodsNoProperty;
import com.sankuai.rms.promotioncenter.calculatorv3.PromotionCalculatorV2;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.Promotion;
import com.sankuai.rms.promotioncenter.calculatorv3.contexts.biz.MatchPromotionContext;
import com.sankuai.rms.promotioncenter.calculatorv3.converters.PromotionConverterFactory;
import com.sankuai.rms.promotioncenter.calculatorv3.enums.PreferentialTypeEnum;
import com.sankuai.rms.promotioncenter.calculatorv3.processors.IPromotionApi;
import com.sankuai.rms.promotioncenter.calculatorv3.processors.PromotionApiFactory;
import com.sankuai.rms.promotioncenter.calculatorv3.result.calc.CommonDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv3.result.match.CommonMatchResult;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PromotionUtils {

    /**
     * 返回所有命中的，可用的优惠信息
     *
     * @param orderInfo
     * @param promotionList
     * @return
     */
    public static List<CommonMatchResult> batchMatchAllUsablePromotion(OrderInfo orderInfo, List<Promotion> promotionList, Date defaultCheckTime) {
        if (orderInfo == null || CollectionUtils.isEmpty(promotionList)) {
            return Lists.newArrayList();
        }
        List<CommonMatchResult> result = Lists.newArrayList();
        OrderInfo orderWithoutDiscount = null;
        for (Promotion promotion : promotionList) {
            // The processor is chosen by the promotion's group key; a promotion with no processor
            // is left out of the result.
            IPromotionApi api = PromotionApiFactory.getPromotionProcessor(promotion.exportPromotionGroupKey(null));
            if (api == null) {
                continue;
            }

            CommonMatchResult matchResult;
            // An applied promotion is matched again without its own details, so its earlier use
            // neither blocks nor inflates the new match.
            if (hasUsedCurrentPromotion(orderInfo,promotion)) {
                OrderInfo orderWithoutDiscount_copy = copyAndRemovePromotion(orderInfo, promotion, (defaultCheckTime != null));
                Date checkTime ;
                // APPLY_TIME reuses the time recorded when the promotion was applied,
                // CHECK_OUT_TIME uses null so no time check runs, and any other type uses
                // defaultCheckTime.
                switch (promotion.getExecuteType()) {
                    case APPLY_TIME:
                        checkTime = DiscountDetailUtils.queryDiscountApplyTime(orderInfo, promotion);
                        break;
                    case CHECK_OUT_TIME:
                        checkTime = null;
                        break;
                    default:
                        checkTime = defaultCheckTime;
                        break;
                }

                MatchPromotionContext.MatchPromotionContextBuilder ctxBuilder = MatchPromotionContext.builder()
                        .orderInfo(orderWithoutDiscount_copy)
                        .promotion(promotion)
                        .defaultCheckTime(checkTime);
                matchResult = api.match(
                        ctxBuilder
                        .needCheckTime(checkTime != null)
                        .shareRelationMatrix(ShareRelationUtils.generateShareRelationMatrixByOrder(orderInfo, promotion))
                        .build()
                );
            } else {
                // The copy with all details removed is built only when first needed, then shared
                // by every unused promotion in this call.
                if (orderWithoutDiscount == null) {
                    orderWithoutDiscount = DiscountDetailUtils.copyOrderAndRemoveDiscountDetails(orderInfo);
                }
                MatchPromotionContext.MatchPromotionContextBuilder ctxBuilder = MatchPromotionContext.builder()
                        .orderInfo(orderWithoutDiscount)
                        .promotion(clonePromotionAndRemoveGoodsNoCondition(promotion))
                        .defaultCheckTime(defaultCheckTime);
                matchResult = api.match(
                        ctxBuilder
                                .needCheckTime(defaultCheckTime != null)
                                .shareRelationMatrix(ShareRelationUtils.generateShareRelationMatrixByOrder(orderInfo, promotion))
                                .build()
                );
            }

            // Only usable results are kept, in promotionList order; a null order or an empty list
            // gives an empty result.
            if (matchResult != null && matchResult.isUsable()) {
                result.add(matchResult);
            }
        }
        return result;
    }


    public static boolean hasUsedCurrentPromotion(OrderInfo orderInfo,Promotion promotion) {
        // A null order or promotion, or an order with no details, counts as not used.
        if (orderInfo == null || promotion == null || CollectionUtils.isEmpty(orderInfo.getDiscountDetails())) {
            return false;
        }
        List<AbstractDiscountDetail> usedDiscountDetails = DiscountDetailUtils.queryPromotionDiscountDetail(orderInfo, promotion);
        return CollectionUtils.isNotEmpty(usedDiscountDetails);
    }

    /**
     * 移除对应订单下特定的某个优惠的使用情况，复制后返回新订单（移除掉discountDetail的，以及discountDetail关联的商品信息）
     *
     * @param orderInfo
     * @param promotion
     * @return
     */
    private static OrderInfo copyAndRemovePromotion(OrderInfo orderInfo, Promotion promotion, boolean needCheckTime) {
        List<AbstractDiscountDetail> usedDiscountDetails = DiscountDetailUtils.queryPromotionDiscountDetail(orderInfo, promotion);
        // When the promotion has no details on the order, the given order itself is returned, not
        // a copy.
        if (CollectionUtils.isEmpty(usedDiscountDetails)) {
            return orderInfo;
        }

        for (AbstractDiscountDetail discountDetail : usedDiscountDetails) {
            // XOR skips details whose time-check flag differs from needCheckTime. A detail applied
            // with a check (true) is kept when a check time is passed (true ^ true = false) and
            // skipped when none is passed (true ^ false = true).
            if (discountDetail.isNeedCheckTime() ^ needCheckTime) {
                continue;
            }
            if (discountDetail instanceof CommonDiscountDetail) {
                // Each removal returns the order that the next pass starts from, so several
                // details of one promotion are removed in turn.
                orderInfo = ((CommonDiscountDetail) discountDetail).copyAndRemoveFromOrder(orderInfo);
            } else {
                GlobalDiscountType campaignType = discountDetail.getGlobalDiscountType();
                // A non-common detail is treated as a campaign detail whose type has an
                // AbstractCampaignCalculator; any other kind makes these casts throw
                // ClassCastException.
                AbstractCampaignCalculator campaignCalculator = (AbstractCampaignCalculator) PromotionCalculator.getInstance().getCalculatorByDiscountType(campaignType);
                orderInfo = campaignCalculator.removeCampaignDetailAndRemoveDiscountGoods(orderInfo, (AbstractCampaignDetail) discountDetail);

                if (campaignCalculator instanceof GoodsNthDiscountCampaignCalculator ||
                        campaignCalculator instanceof GoodsNthReduceCampaignCalculator ||
                        campaignCalculator instanceof GoodsNthSpecialCampaignCalculator) {
                    /**
                     * 针对第N件打折，第N件减免，第N件特价，需要将一并影响到的其他同类商品的打折信息，也要同样处理
                     */
                    OrderUtil.recoverGoodsFromDiscountByGoodsDetailBeanList(orderInfo, discountDetail.getDiscountGoodsDetailList());
                }


            }
        }
        return orderInfo;
    }


    /**
     * 对订单已使用的促销活动逐个进行匹配，并返回可升级的促销活动
     *
     * @param orderInfo
     * @return 当前使用过的促销活动升级优惠参数
     */
    public static Map<String, CommonMatchResult> queryUpgradablePromotion(OrderInfo orderInfo, Date defaultCheckTime) {
        // The map holds only the details found upgradable, keyed by discount number; a later
        // detail with the same number replaces an earlier one.
        if (orderInfo == null || CollectionUtils.isEmpty(orderInfo.getDiscountDetails())) {
            return Maps.newHashMap();
        }
        Map<String, CommonMatchResult> result = Maps.newHashMap();
        for (AbstractDiscountDetail discountDetail : orderInfo.getDiscountDetails()) {
            // An older detail is included only when the converter factory supports its discount
            // mode. It is converted to CommonDiscountDetail so one upgrade path serves both kinds,
            // and a null conversion is skipped.
            if(!(discountDetail instanceof CommonDiscountDetail)) {
                boolean supportConvertToPromotion = PromotionConverterFactory.supportConvertToPromotion(discountDetail, DiscountMode.valueOf(discountDetail.getDiscountMode()));
                if(!supportConvertToPromotion) {
                    continue;
                }
            }
            CommonDiscountDetail commonDiscountDetail;
            if(discountDetail instanceof CommonDiscountDetail) {
                commonDiscountDetail = (CommonDiscountDetail) discountDetail;
            } else {
                commonDiscountDetail = PromotionConverterFactory.getConverter(discountDetail,
                        DiscountMode.valueOf(discountDetail.getDiscountMode()))
                        .convertToNewVersionDiscountDetail(discountDetail,orderInfo,defaultCheckTime);
            }
            if (commonDiscountDetail == null) {
                continue;
            }
            Promotion usedPromotion = commonDiscountDetail.getPromotion();
            // Only campaign-based promotions that support upgrade are checked again; for example,
            // a detail with isNeedCheckTime true is passed over when defaultCheckTime is null.
            if (usedPromotion!= null && usedPromotion.isBasedOnCampaign()
                    /* 之前使用时是否校验时间需与本次是否传入校验时间一致 */
                    && !(commonDiscountDetail.isNeedCheckTime() && defaultCheckTime == null)
                    && !(!commonDiscountDetail.isNeedCheckTime() && defaultCheckTime != null)
                    && usedPromotion.supportUpgrade()) {
                //进行升级检测
                IPromotionApi promotionProcessor = PromotionApiFactory.getPromotionProcessor(usedPromotion.exportPromotionGroupKey(null));
                if (promotionProcessor == null) {
                    continue;
                }
                //创建一个新的 订单，清空优惠信息
                OrderInfo newOrderInfo = orderInfo.copyOrderAndCancelPromotion(orderInfo, commonDiscountDetail);
                if(newOrderInfo == null){
                    continue;
                }
                /* 如果优惠支持动态条件信息，且当前优惠集合为减金额优惠, 需要先进行一次优惠计算 */
                if(usedPromotion.supportDynamicConditionGoods() && PreferentialTypeEnum.REDUCE.getCode() == usedPromotion.getPreferential().getType()){
                    newOrderInfo = PromotionCalculatorV2.INSTANCE.calculateOrder(newOrderInfo, null).getCalculatedOrderInfo();
                    // If the recalculation yields no order, this detail is skipped.
                    if(newOrderInfo == null){
                        continue;
                    }
                }
                // The detail derives its own check time from defaultCheckTime; a null result turns
                // the time check off.
                Date checkTime = commonDiscountDetail.getCheckTime(defaultCheckTime);

                MatchPromotionContext.MatchPromotionContextBuilder matchCtxBuilder = MatchPromotionContext.builder()
                        .orderInfo(newOrderInfo)
                        .promotion(usedPromotion)
                        .shareRelationMatrix(ShareRelationUtils.generateShareRelationMatrixByOrder(orderInfo, usedPromotion));
                CommonMatchResult commonMatchResult = promotionProcessor.match(
                        matchCtxBuilder
                                .needCheckTime(checkTime != null)
                                .defaultCheckTime(checkTime)
                                .build()
                );
                // A result is kept only if it is usable and strictly better than the earlier use,
                // as judged by isPromotionUpgrdable.
                if (commonMatchResult == null || !commonMatchResult.isUsable() || !isPromotionUpgrdable(commonDiscountDetail, commonMatchResult)) {
                    continue;
                }
                result.put(commonDiscountDetail.getDiscountNo(), commonMatchResult);
            }
        }
        return result;
    }

    /**
     * 依次比较最高门槛值、可用门槛值和可用优惠次数，匹配结果更高时可升级
     * @param preUsedDiscountDetail
     * @param commonMatchResult
     * @return
     */
    private static boolean isPromotionUpgrdable(CommonDiscountDetail preUsedDiscountDetail, CommonMatchResult commonMatchResult) {
        // Either argument being null means not upgradable.
        if(preUsedDiscountDetail == null || commonMatchResult == null){
            return false;
        }
        if(preUsedDiscountDetail == null && commonMatchResult != null) {
            return true;
        }

        if(preUsedDiscountDetail != null && commonMatchResult == null) {
            return false;
        }
        // Each later step counts only on a tie in the step before. Example: with highest
        // thresholds 100 and 100, a used threshold of 50 against a usable 80 gives true. With 50
        // and 50, a used count of 1 against a usable 2 gives true. When all three are equal the
        // result is false, since the last test is strict.
        BigDecimal preLevel = preUsedDiscountDetail.getHighestLevelThresholdValue(preUsedDiscountDetail.getPromotion().getPreferential().getLevelList());
        BigDecimal matchLevel = commonMatchResult.getHighestLevelThresholdValue(commonMatchResult.getPromotion().getPreferential().getLevelList());

        if(matchLevel.compareTo(preLevel) > 0) {
            return true;
        } else if (matchLevel.compareTo(preLevel) < 0) {
            return false;
        }

        BigDecimal prePromotionUsedLevel = preUsedDiscountDetail.getPromotionUsedThresholdValue(preUsedDiscountDetail.getPromotion().getPreferential().getLevelList());
        BigDecimal matchMaxLevel = commonMatchResult.getPromotionMaxUsableThresholdValue(commonMatchResult.getPromotion().getPreferential().getLevelList());
        if(matchMaxLevel.compareTo(prePromotionUsedLevel) > 0) {
            return true;
        } else if(matchMaxLevel.compareTo(prePromotionUsedLevel) < 0) {
            return false;
        }

        BigDecimal preTimes = preUsedDiscountDetail.getPromotionUsedDiscountCount();
        BigDecimal matchTimes = commonMatchResult.getPromotionMaxUsableDiscountCount();
        return matchTimes.compareTo(preTimes) > 0;
    }



    /**
     * Builds a new Promotion holding the activity, preferential, original campaign and coupon, and
     * support flags of the given one, with condition lists built anew; the given promotion's own
     * lists are not modified. A null promotion gives null, and a null pre- or post-condition list
     * throws NullPointerException in the loops.
     */
    private static Promotion clonePromotionAndRemoveGoodsNoCondition(Promotion promotion) {
        if(promotion == null){
            return null;
        }
        Promotion result = new Promotion();
        result.setActivity(promotion.getActivity());
        result.setPreferential(promotion.getPreferential());
        result.setOriginalCampaign(promotion.getOriginalCampaign());
        result.setOriginalCoupon(promotion.getOriginalCoupon());
        result.setSupportComboGoods(promotion.isSupportComboGoods());
        result.setSupportSideGoods(promotion.isSupportSideGoods());
        result.setSupportWeightGoods(promotion.isSupportWeightGoods());
        result.setSupportPriceChangeGoods(promotion.isSupportPriceChangeGoods());
        List<ICondition> copyPreCondition = Lists.newArrayList();
        List<ICondition> preConditionList = promotion.getPreConditionList();
        // Conditions that are not GoodsStringCharacterDistributeCondition are copied in their
        // original order.
        for(ICondition condition: preConditionList){
            if(!(condition instanceof GoodsStringCharacterDistributeCondition)) {
                copyPreCondition.add(condition);
                continue;
            }
            GoodsStringCharacterDistributeCondition distributeCondition = (GoodsStringCharacterDistributeCondition) condition;
            if(distributeCondition.getProperty() instanceof GoodsNoProperty){
                continue;
            }
            copyPreCondition.add(condition);
        }
        result.setPreConditionList(copyPreCondition);

        List<ICondition> copyPostCondition = Lists.newArrayList();
        List<ICondition> postConditionList = promotion.getPostConditionList();
        // Post conditions go through the same filter as the pre conditions above.
        for(ICondition condition: postConditionList){
            if(!(condition instanceof GoodsStringCharacterDistributeCondition)) {
                copyPostCondition.add(condition);
                continue;
            }
            GoodsStringCharacterDistributeCondition distributeCondition = (GoodsStringCharacterDistributeCondition) condition;
            if(distributeCondition.getProperty() instanceof GoodsNoProperty){
                continue;
            }
            copyPostCondition.add(condition);
        }
        result.setPostConditionList(copyPostCondition);

        return result;
    }

}
