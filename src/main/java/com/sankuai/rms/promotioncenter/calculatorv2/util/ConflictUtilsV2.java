/*
 * Works out which discount details already on an order conflict with a new detail, a matched
 * campaign or a member-price type, using share-group checks and then relaxing some of the reported
 * conflicts. Each public entry point builds share-group items for the order's details and for the
 * candidate. It then runs PromotionCalculator's share-relation check, which returns two maps keyed
 * by share relation entity: order-level unique conflicts and goods-level unique conflicts. Private
 * helpers then edit those maps in place, removing or moving items that time windows or
 * dynamic-condition goods types show can coexist. The callers therefore get a result that has
 * already been changed after the raw check.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.util;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.PromotionCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.CheckShareGroupResult;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareGroupEntityItem;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareGroupParam;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.handle.ShareGroupHandler;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConflictUtilsV2 {

    /**
     * Runs the share check of the new detail against every order detail, then relaxes order-level
     * conflicts before goods-level ones. Both helpers mutate the lists held inside the returned
     * result rather than copying them. A null result, or one where both maps are empty, is
     * returned unchanged because there is nothing to relax.
     */
    private static CheckShareGroupResult getDetailConflictInOrderOfCheck(OrderInfo orderInfo, AbstractDiscountDetail newDetail, CalculatorConfig config) {
        List<AbstractDiscountDetail> orderDetails = orderInfo.getDiscountDetails();

        List<ShareGroupEntityItem> orderItemList = ShareGroupUtils.buildItemListByDetailList(orderDetails);
        ShareGroupParam param = ShareGroupHandler.buildShareGroupParamByOrderAndDetail(orderInfo, Lists.newArrayList(newDetail));
        List<ShareGroupEntityItem> newDetailItemList = ShareGroupUtils.buildItemListByDetailList(Lists.newArrayList(newDetail));
        CheckShareGroupResult shareRelationResult = PromotionCalculator.getInstance().checkDiscountShareRelation(orderItemList, newDetailItemList, param);
        if (shareRelationResult == null || (CollectionUtils.isEmpty(shareRelationResult.getOrderUniqueResultMap())
                && CollectionUtils.isEmpty(shareRelationResult.getOrderCoexistGoodsUniqueResultMap()))) {
            return shareRelationResult;
        }

        handledWithOrderUnique(shareRelationResult, orderDetails, newDetail, config, orderInfo);

        handledWithGoodsUnique(shareRelationResult, orderDetails, newDetail, config);

        return shareRelationResult;
    }

    /**
     * Drops goods-level conflicts that the config marks as not binding. An order detail leaves the
     * new detail's goods-unique list when either it or the new detail has a global type in
     * getDiscountTypesWithDynamicConditionGoods.
     */
    private static void handledWithGoodsUnique(CheckShareGroupResult shareRelationResult, List<AbstractDiscountDetail> orderDetails, AbstractDiscountDetail newDetail,
                                               CalculatorConfig config) {
        if (CollectionUtils.isEmpty(shareRelationResult.getOrderCoexistGoodsUniqueResultMap())) {
            return;
        }

        // The item is built from the new detail only to get its share relation entity, which is
        // the key under which the check stored the conflicts of this candidate.
        ShareGroupEntityItem item = ShareGroupEntityItem.buildEntityItemByDetail(newDetail);
        List<ShareGroupEntityItem> goodsUniqueItemList = shareRelationResult.getOrderCoexistGoodsUniqueResultMap().get(item.getShareRelationEntity());
        if (CollectionUtils.isEmpty(goodsUniqueItemList)) {
            return;
        }
        Set<GlobalDiscountType> discountTypesWithDynamicConditionGoods = config.getDiscountTypesWithDynamicConditionGoods();
        // If the new detail's own type is in the set, the condition holds for every order detail,
        // so all of them are removed from the list.
        for (AbstractDiscountDetail orderDetail : orderDetails) {
            // if one detail is discount type with dynamic condition goods, then remove the constraints(conditions and exclusions) of goods involved in the detail.
            if (discountTypesWithDynamicConditionGoods.contains(newDetail.getGlobalDiscountType())
                    || discountTypesWithDynamicConditionGoods.contains(orderDetail.getGlobalDiscountType())) {
                // List.remove(Object) matches by equals, so the freshly built item removes the
                // stored one only when the two compare equal. Because the list is the one stored
                // in the result map, the removal changes the caller's result directly.
                goodsUniqueItemList.remove(ShareGroupEntityItem.buildEntityItemByDetail(orderDetail));
            }
        }


    }


    /**
     * Clears order-level conflicts between campaign-based details that ConflictUtils judges not to
     * clash, for example because their effective times differ. Nothing happens when the new detail
     * is not campaign-based, so other discount types keep every order-level conflict the check
     * reported.
     */
    private static void handledWithOrderUnique(CheckShareGroupResult shareRelationResult, List<AbstractDiscountDetail> orderDetails, AbstractDiscountDetail newDetail
        , CalculatorConfig config, OrderInfo orderInfo) {
        if (CollectionUtils.isEmpty(shareRelationResult.getOrderUniqueResultMap())) {
            return;
        }

        if (GlobalDiscountType.isCampaignBasedDiscountType(newDetail.getGlobalDiscountType())) {
            ShareGroupEntityItem item = ShareGroupEntityItem.buildEntityItemByDetail(newDetail);
            List<ShareGroupEntityItem> orderUniqueItemList = shareRelationResult.getOrderUniqueResultMap().get(item.getShareRelationEntity());

            if (CollectionUtils.isEmpty(orderUniqueItemList)) {
                return;
            }

            // The effective times are computed over a copy of the order details plus the new
            // detail, so the new detail's window is in the map. The order's own list is left
            // unchanged.
            List<AbstractDiscountDetail> details = Lists.newArrayList(orderDetails);
            details.add(newDetail);
            Map<String, List<String>> discountDetailActualEffectiveTimes = DiscountTimeLimitUtils.getDiscountDetailActualEffectiveTimes(details, config, orderInfo);
            for (AbstractDiscountDetail orderDetail : orderDetails) {
                ShareGroupEntityItem orderDetailItem = ShareGroupEntityItem.buildEntityItemByDetail(orderDetail);
                // Only campaign-based order details that are already listed as conflicts are
                // tested again, which makes both casts below apply to campaign details.
                if (GlobalDiscountType.isCampaignBasedDiscountType(orderDetail.getGlobalDiscountType()) && orderUniqueItemList.contains(orderDetailItem)) {

                    if (!ConflictUtils.isCampaignDiscountConflict((AbstractCampaignDetail)newDetail
                            , (AbstractCampaignDetail) orderDetail, config, discountDetailActualEffectiveTimes, orderInfo)) {
                        // Removing while iterating orderDetails is fine, because the list being
                        // changed is the result's list and not the one being looped over.
                        orderUniqueItemList.remove(orderDetailItem);
                    }
                }
            }
        }
    }


    /**
     * 两者均为基于活动的优惠且 detail 的应用时间非 0 时，过滤掉应用时间晚于 detail 的明细
     */
    private static List<AbstractDiscountDetail> filterByApplyTime(List<AbstractDiscountDetail> orderDetails, AbstractDiscountDetail detail) {
        List<AbstractDiscountDetail> discountDetails = new ArrayList<>();
        for (AbstractDiscountDetail discountDetail : orderDetails) {
            if (GlobalDiscountType.isCampaignBasedDiscountType(discountDetail.getGlobalDiscountType())
                    && GlobalDiscountType.isCampaignBasedDiscountType(detail.getGlobalDiscountType())
                    && detail.getApplyTime() != 0
                    && detail.getApplyTime() < discountDetail.getApplyTime()) {
                continue;
            }
            discountDetails.add(discountDetail);
        }
        return discountDetails;
    }



    /**
     * 获取匹配的活动，是否和当前订单中的明细存在冲突
     */
    public static CheckShareGroupResult getConflictDetailListOfMatchCampaign(OrderInfo orderInfo,
                                                                             AbstractCampaign campaign, boolean excludeCurrentCampaignDetails,
                                                                             List<GoodsInfo> goodsInfoList, DiscountMode discountMode) {
        // Builds order items and campaign items, runs the share check, and then hands the raw
        // result to the time-window filter. The filter may move some order-unique conflicts over
        // to the coexist map.
        List<AbstractDiscountDetail> orderDetails = orderInfo.getDiscountDetails();

        List<ShareGroupEntityItem> orderItemList = ShareGroupUtils.buildItemListByDetailList(orderDetails);

        ShareGroupParam param = ShareGroupHandler.buildShareGroupParamByOrderAndCampaign(orderInfo, campaign, discountMode);

        List<ShareGroupEntityItem> campaignItemList = ShareGroupUtils.buildItemListByCampaign(campaign, goodsInfoList, discountMode);
        CheckShareGroupResult shareRelationResult = PromotionCalculator.getInstance().checkDiscountShareRelation(orderItemList, campaignItemList, param);

        // 根据活动中的实际生效时刻进行处理shareRelationResult
        CheckShareGroupResult checkShareGroupResult = filterItemByCampaignAvailableTime(shareRelationResult, campaignItemList.get(0).getShareRelationEntity(), orderDetails, campaign,
                excludeCurrentCampaignDetails);
        return checkShareGroupResult;
    }

    /**
     * 获取匹配的会员价活动，是否和当前订单中的明细存在冲突
     */
    public static CheckShareGroupResult getConflictDetailListOfMatchMemberPrice(OrderInfo orderInfo,
                                                                                GlobalDiscountType discountTypeToBeCheck, List<GoodsInfo> goodsInfoList) {
        // Unlike the campaign path, the param comes only from the order, and no time or
        // dynamic-goods relaxation is applied, so the raw check result is returned.
        List<ShareGroupEntityItem> orderItemList = ShareGroupUtils.buildItemListByDetailList(orderInfo.getDiscountDetails());

        ShareGroupParam param = ShareGroupParam.buildShareGroupParamFromOrderInfo(orderInfo);

        List<ShareGroupEntityItem> memberPriceItemList = ShareGroupUtils.buildItemListByGlobalType(discountTypeToBeCheck, goodsInfoList);
        CheckShareGroupResult shareRelationResult = PromotionCalculator.getInstance().checkDiscountShareRelation(orderItemList, memberPriceItemList, param);

        return shareRelationResult;
    }

    /**
     * Returns the order details that conflict with newDetail, either order-wide or on shared
     * goods. An order with no details gives a new empty list without running any check.
     */
    public static List<AbstractDiscountDetail> getConflictDetailsOfCheck(OrderInfo orderInfo, AbstractDiscountDetail newDetail, CalculatorConfig config) {
        if (CollectionUtils.isEmpty(orderInfo.getDiscountDetails())) {
            return new ArrayList<>();
        }
        CheckShareGroupResult shareRelationResult = getDetailConflictInOrderOfCheck(orderInfo, newDetail, config);

        // When relaxation has emptied both maps, the result is an empty list rather than an empty
        // lookup.
        if (CollectionUtils.isEmpty(shareRelationResult.getOrderUniqueResultMap())
                && CollectionUtils.isEmpty(shareRelationResult.getOrderCoexistGoodsUniqueResultMap())) {
            return new ArrayList<>();
        }

        // The entity built from newDetail is the key under which both maps hold its remaining
        // conflicts. The matching items are then mapped back to the order's detail objects.
        SharedRelationEntity sharedRelationEntity = SharedRelationEntity.buildEntityByDetail(newDetail);
        List<ShareGroupEntityItem> orderUniqueItems = shareRelationResult.getOrderUniqueResultMap().get(sharedRelationEntity);
        List<ShareGroupEntityItem> goodsCoexistItems = shareRelationResult.getOrderCoexistGoodsUniqueResultMap().get(sharedRelationEntity);
        return ShareGroupHandler.buildDetailListByItemList(orderInfo.getDiscountDetails(), orderUniqueItems, goodsCoexistItems, new ArrayList<>());
    }

    /**
     * 根据活动中的实际生效时刻进行处理shareRelationResult
     */
    private static CheckShareGroupResult filterItemByCampaignAvailableTime(CheckShareGroupResult shareRelationResult,
                                                                           SharedRelationEntity sharedRelationEntity, List<AbstractDiscountDetail> orderDetails,
                                                                           AbstractCampaign campaign, boolean excludeCurrentCampaignDetails) {
        // Keeps a campaign-based conflict in the order-unique map only when ConflictUtils says the
        // campaign's available time clashes with it, and moves the others to the coexist-goods
        // map. The result is returned untouched when the candidate is not campaign-based or when
        // it has no order-unique conflicts.
        List<ShareGroupEntityItem> uniqueItemList = shareRelationResult.getOrderUniqueResultMap().get(sharedRelationEntity);

        GlobalDiscountType discountType = SharedRelationEntity.getGlobalDiscountType(sharedRelationEntity);
        // 不为空且是基于活动的优惠信息
        if (CollectionUtils.isEmpty(uniqueItemList) || discountType == null
                || !GlobalDiscountType.isCampaignBasedDiscountType(discountType)) {
            return shareRelationResult;
        }

        List<ShareGroupEntityItem> leftUniqueItemList = new ArrayList<>();
        List<ShareGroupEntityItem> campaignDetailsList = new ArrayList<>();
        // Non-campaign conflicts go straight to leftUniqueItemList and are never reconsidered,
        // while campaign-based ones are passed on to the time check. Null items are dropped from
        // both groups.
        for (ShareGroupEntityItem item : uniqueItemList) {
            if (item == null) {
                continue;
            }
            if (ShareGroupEntityItem.getGlobalDiscountType(item) != null
                    && GlobalDiscountType.isCampaignBasedDiscountType(ShareGroupEntityItem.getGlobalDiscountType(item))) {
                campaignDetailsList.add(item);
            } else {
                leftUniqueItemList.add(item);
            }
        }
        if (CollectionUtils.isEmpty(campaignDetailsList)) {
            return shareRelationResult;
        }
        // Only campaign items that buildDetailEntityMap pairs with an order detail are put back
        // into either list below.
        Map<AbstractDiscountDetail, ShareGroupEntityItem> detailEntityMap = ShareGroupHandler.buildDetailEntityMap(orderDetails, campaignDetailsList);
        List<AbstractDiscountDetail> details = Lists.newArrayList(detailEntityMap.keySet());
        List<AbstractDiscountDetail> conflictDetailList = ConflictUtils.getConflictDetailByCampaignAvailableTime(details, campaign, excludeCurrentCampaignDetails);

        List<ShareGroupEntityItem> coexistEntityList = shareRelationResult.getOrderCoexistGoodsUniqueResultMap().get(sharedRelationEntity);
        if (CollectionUtils.isEmpty(coexistEntityList)) {
            coexistEntityList = new ArrayList<>();
        }

        // Example: unique list [A(campaign), B(other), C(campaign)] and conflictDetailList holding
        // only A's detail gives a unique list of [B, A], with C added to the coexist list.
        for (AbstractDiscountDetail detail : details) {
            if (conflictDetailList.contains(detail)) {
                leftUniqueItemList.add(detailEntityMap.get(detail));
            } else {
                coexistEntityList.add(detailEntityMap.get(detail));
            }
        }
        // Both keys are removed first and then written back only when non-empty, so an empty list
        // never stays under the key. An existing coexist list taken from the map was appended to
        // in place before it is put back.
        shareRelationResult.getOrderUniqueResultMap().remove(sharedRelationEntity);
        if (CollectionUtils.isNotEmpty(leftUniqueItemList)) {
            shareRelationResult.getOrderUniqueResultMap().put(sharedRelationEntity, leftUniqueItemList);
        }

        shareRelationResult.getOrderCoexistGoodsUniqueResultMap().remove(sharedRelationEntity);
        if (CollectionUtils.isNotEmpty(coexistEntityList)){
            shareRelationResult.getOrderCoexistGoodsUniqueResultMap().put(sharedRelationEntity, coexistEntityList);
        }

        return shareRelationResult;
    }


    /**
     * Returns true when checking detail against conflictDetail puts an order-unique entry under
     * conflictDetail's relation entity. Any null argument gives false, and so does a null result
     * or an empty order-unique map. The param is built from both details, so both take part in the
     * check's context.
     */
    public static boolean isOrderConflictWithDetails(AbstractDiscountDetail detail, AbstractDiscountDetail conflictDetail, OrderInfo orderInfo) {
        if (detail == null || conflictDetail == null || orderInfo == null) {
            return false;
        }
        List<ShareGroupEntityItem> detailItemList = ShareGroupUtils.buildItemListByDetailList(Lists.newArrayList(detail));
        ShareGroupParam param = ShareGroupHandler.buildShareGroupParamByOrderAndDetail(orderInfo, Lists.newArrayList(detail, conflictDetail));
        List<ShareGroupEntityItem> conflictItemList = ShareGroupUtils.buildItemListByDetailList(Lists.newArrayList(conflictDetail));
        CheckShareGroupResult result = PromotionCalculator.getInstance().checkDiscountShareRelation(detailItemList, conflictItemList, param);
        if (result != null && !CollectionUtils.isEmpty(result.getOrderUniqueResultMap())) {
            return result.getOrderUniqueResultMap().get(conflictItemList.get(0).getShareRelationEntity()) != null;
        }
        return false;
    }


    /**
     * 获取活动与订单明细的订单级互斥冲突结果，排除与该活动自身相同的条目
     */
    public static CheckShareGroupResult getOrderUniqueConflictDetailListExcludeSameCampaign(OrderInfo orderInfo, AbstractCampaign campaign, DiscountMode discountMode) {
        // Passes false and an empty goods list into the campaign match, so details of the campaign
        // itself are not set aside by the time filter. Items whose relation entity equals the
        // campaign's own are removed afterwards instead.
        CheckShareGroupResult conflictResult = ConflictUtilsV2.getConflictDetailListOfMatchCampaign(orderInfo, campaign, false, new ArrayList<GoodsInfo>(), discountMode);
        SharedRelationEntity campaignShareRelationEntity = SharedRelationEntity.buildEntityByCampaign(campaign, discountMode);
        // This returns early when the result is null or has no order-unique list for the
        // campaign's entity, so the loop below always has a list to walk.
        if (conflictResult == null || !CollectionUtils.isNotEmpty(conflictResult.getOrderUniqueResultMap().get(campaignShareRelationEntity))) {
            return conflictResult;
        }
        List<ShareGroupEntityItem> uniqueResultList = conflictResult.getOrderUniqueResultMap().get(campaignShareRelationEntity);
        List<ShareGroupEntityItem> newUniqueResult = new ArrayList<>();
        // Example: [campaign's own entity, X] becomes [X]. If every item was the campaign's own,
        // an empty list is stored under the key rather than the key being removed.
        for (ShareGroupEntityItem shareGroupEntityItem : uniqueResultList) {
            if (shareGroupEntityItem.getShareRelationEntity().equals(campaignShareRelationEntity)) {
                continue;
            }
            newUniqueResult.add(shareGroupEntityItem);
        }

        conflictResult.getOrderUniqueResultMap().remove(campaignShareRelationEntity);
        conflictResult.getOrderUniqueResultMap().put(campaignShareRelationEntity, newUniqueResult);
        return conflictResult;
    }
}
