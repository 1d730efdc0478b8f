/*
 * Holds fixed lists of dot-separated field paths and hands back the list registered for a given
 * DiffMethodEnum value. Each path names a field inside a calculation result, walking from a root
 * field through nested fields; list-named segments are followed directly by element fields, while
 * segments under usableCouponInfoMap and upgradableCampaigns carry an extra "*" segment. The
 * static block binds seven enum values to the five lists once, during class initialization, and
 * getIgnoreKeyList is then a plain map lookup. The class stores and returns these strings only; it
 * never reads or compares result objects itself.
 */
package com.sankuai.sjst.rms.order.calculator.diff.utils;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.sjst.rms.order.calculator.diff.model.DiffMethodEnum;

import java.util.List;
import java.util.Map;

/**
 * 配置忽略的key信息
 */
public class DiffIgnoreKeyUtils {
    /**
     * Campaign-match paths, built as one block per root: campaignMatchResultList,
     * conflictCampaignList, unusableCampaignList and upgradableCampaigns.*. Each root repeats the
     * same seven campaign fields plus skuId, createdTime, categoryId and combo under
     * conditionGoodsList, discountGoodsList, elementMatchResultList.defaultDiscountGoodsList and
     * elementMatchResultList.relatedGoodsList, so 7 + 4 × 4 = 23 entries per root;
     * unusableCampaignList adds additionalSkuIds for 24. A field newly added to one root's block
     * is not picked up by the others, so it has to be written under all four roots. This one list
     * instance serves three enum values in the static block.
     */
    public static final List<String> MATCH_CAMPAIGN_IGNORE_KEY_LIST = Lists.newArrayList(
            "campaignMatchResultList.campaign.discountModeType",
            "campaignMatchResultList.campaign.purchaseLimit.purchaseLimitForWeightGoods",
            "campaignMatchResultList.campaign.comboIdList",
            "campaignMatchResultList.campaign.excludeComboIdList",
            "campaignMatchResultList.campaign.excludeSkuIdList",
            "campaignMatchResultList.campaign.discountGoodsConditionList",
            "campaignMatchResultList.campaign.additionalSkuIdList",
            "campaignMatchResultList.conditionGoodsList.skuId",
            "campaignMatchResultList.conditionGoodsList.createdTime",
            "campaignMatchResultList.conditionGoodsList.categoryId",
            "campaignMatchResultList.conditionGoodsList.combo",
            "campaignMatchResultList.discountGoodsList.skuId",
            "campaignMatchResultList.discountGoodsList.createdTime",
            "campaignMatchResultList.discountGoodsList.categoryId",
            "campaignMatchResultList.discountGoodsList.combo",
            "campaignMatchResultList.elementMatchResultList.defaultDiscountGoodsList.skuId",
            "campaignMatchResultList.elementMatchResultList.defaultDiscountGoodsList.createdTime",
            "campaignMatchResultList.elementMatchResultList.defaultDiscountGoodsList.categoryId",
            "campaignMatchResultList.elementMatchResultList.defaultDiscountGoodsList.combo",
            "campaignMatchResultList.elementMatchResultList.relatedGoodsList.skuId",
            "campaignMatchResultList.elementMatchResultList.relatedGoodsList.createdTime",
            "campaignMatchResultList.elementMatchResultList.relatedGoodsList.categoryId",
            "campaignMatchResultList.elementMatchResultList.relatedGoodsList.combo",
            "conflictCampaignList.campaign.discountModeType",
            "conflictCampaignList.campaign.purchaseLimit.purchaseLimitForWeightGoods",
            "conflictCampaignList.campaign.comboIdList",
            "conflictCampaignList.campaign.excludeComboIdList",
            "conflictCampaignList.campaign.excludeSkuIdList",
            "conflictCampaignList.campaign.discountGoodsConditionList",
            "conflictCampaignList.campaign.additionalSkuIdList",
            "conflictCampaignList.discountGoodsList.skuId",
            "conflictCampaignList.discountGoodsList.combo",
            "conflictCampaignList.discountGoodsList.categoryId",
            "conflictCampaignList.discountGoodsList.createdTime",
            "conflictCampaignList.conditionGoodsList.skuId",
            "conflictCampaignList.conditionGoodsList.combo",
            "conflictCampaignList.conditionGoodsList.categoryId",
            "conflictCampaignList.conditionGoodsList.createdTime",
            "conflictCampaignList.elementMatchResultList.relatedGoodsList.skuId",
            "conflictCampaignList.elementMatchResultList.relatedGoodsList.combo",
            "conflictCampaignList.elementMatchResultList.relatedGoodsList.categoryId",
            "conflictCampaignList.elementMatchResultList.relatedGoodsList.createdTime",
            "conflictCampaignList.elementMatchResultList.defaultDiscountGoodsList.skuId",
            "conflictCampaignList.elementMatchResultList.defaultDiscountGoodsList.combo",
            "conflictCampaignList.elementMatchResultList.defaultDiscountGoodsList.categoryId",
            "conflictCampaignList.elementMatchResultList.defaultDiscountGoodsList.createdTime",
            "unusableCampaignList.additionalSkuIds",
            "unusableCampaignList.campaign.discountModeType",
            "unusableCampaignList.campaign.purchaseLimit.purchaseLimitForWeightGoods",
            "unusableCampaignList.campaign.comboIdList",
            "unusableCampaignList.campaign.excludeComboIdList",
            "unusableCampaignList.campaign.excludeSkuIdList",
            "unusableCampaignList.campaign.discountGoodsConditionList",
            "unusableCampaignList.campaign.additionalSkuIdList",
            "unusableCampaignList.discountGoodsList.skuId",
            "unusableCampaignList.discountGoodsList.combo",
            "unusableCampaignList.discountGoodsList.categoryId",
            "unusableCampaignList.discountGoodsList.createdTime",
            "unusableCampaignList.conditionGoodsList.skuId",
            "unusableCampaignList.conditionGoodsList.combo",
            "unusableCampaignList.conditionGoodsList.categoryId",
            "unusableCampaignList.conditionGoodsList.createdTime",
            "unusableCampaignList.elementMatchResultList.relatedGoodsList.skuId",
            "unusableCampaignList.elementMatchResultList.relatedGoodsList.combo",
            "unusableCampaignList.elementMatchResultList.relatedGoodsList.categoryId",
            "unusableCampaignList.elementMatchResultList.relatedGoodsList.createdTime",
            "unusableCampaignList.elementMatchResultList.defaultDiscountGoodsList.skuId",
            "unusableCampaignList.elementMatchResultList.defaultDiscountGoodsList.combo",
            "unusableCampaignList.elementMatchResultList.defaultDiscountGoodsList.categoryId",
            "unusableCampaignList.elementMatchResultList.defaultDiscountGoodsList.createdTime",
            "upgradableCampaigns.*.discountGoodsList.skuId",
            "upgradableCampaigns.*.discountGoodsList.combo",
            "upgradableCampaigns.*.discountGoodsList.categoryId",
            "upgradableCampaigns.*.discountGoodsList.createdTime",
            "upgradableCampaigns.*.conditionGoodsList.skuId",
            "upgradableCampaigns.*.conditionGoodsList.combo",
            "upgradableCampaigns.*.conditionGoodsList.categoryId",
            "upgradableCampaigns.*.conditionGoodsList.createdTime",
            "upgradableCampaigns.*.elementMatchResultList.relatedGoodsList.skuId",
            "upgradableCampaigns.*.elementMatchResultList.relatedGoodsList.combo",
            "upgradableCampaigns.*.elementMatchResultList.relatedGoodsList.categoryId",
            "upgradableCampaigns.*.elementMatchResultList.relatedGoodsList.createdTime",
            "upgradableCampaigns.*.elementMatchResultList.defaultDiscountGoodsList.skuId",
            "upgradableCampaigns.*.elementMatchResultList.defaultDiscountGoodsList.combo",
            "upgradableCampaigns.*.elementMatchResultList.defaultDiscountGoodsList.categoryId",
            "upgradableCampaigns.*.elementMatchResultList.defaultDiscountGoodsList.createdTime",
            "upgradableCampaigns.*.campaign.discountModeType",
            "upgradableCampaigns.*.campaign.purchaseLimit.purchaseLimitForWeightGoods",
            "upgradableCampaigns.*.campaign.comboIdList",
            "upgradableCampaigns.*.campaign.excludeComboIdList",
            "upgradableCampaigns.*.campaign.excludeSkuIdList",
            "upgradableCampaigns.*.campaign.discountGoodsConditionList",
            "upgradableCampaigns.*.campaign.additionalSkuIdList",
            "usableCouponInfoMap.*.goodsBuyFreeRuleMatchResult.presentGoodsList.createdTime"
    );

    /**
     * Coupon-match paths repeat the same twelve coupon-rule fields under three roots:
     * usableCouponInfoMap.*.coupon, unusableCouponInfoList.coupon and usableCouponList. Under
     * usableCouponList the rule fields come right after the list name, with no coupon segment, so
     * a path copied from the other roots must drop "coupon." to fit here. Only the
     * usableCouponInfoMap root also lists goodsBuyFreeRuleMatchResult goodsNo and createdTime
     * fields, giving 12 × 3 + 4 = 40 entries. Several paths end at a whole list such as goodsList
     * rather than at a leaf field.
     */
    public static final List<String> MATCH_COUPON_IGNORE_KEY_LIST = Lists.newArrayList(
        "usableCouponInfoMap.*.coupon.timeLimit.unavailableDate",
        "usableCouponInfoMap.*.coupon.timeLimit.unavailableTimeList",
        "usableCouponInfoMap.*.coupon.timeLimit.unavailableWeekdayList",
        "usableCouponInfoMap.*.coupon.cashCouponRule.itemIdList",
        "usableCouponInfoMap.*.coupon.cashCouponRule.comboIdList",
        "usableCouponInfoMap.*.coupon.goodsCouponRule.itemIdList",
        "usableCouponInfoMap.*.coupon.goodsCouponRule.comboIdList",
        "usableCouponInfoMap.*.coupon.goodsCouponRule.goodsBuyFreeRule.conditionGoodsLimit.goodsList",
        "usableCouponInfoMap.*.coupon.goodsCouponRule.goodsBuyFreeRule.presentGoodsLimit.goodsList",
        "usableCouponInfoMap.*.coupon.discountCouponRule.itemIdList",
        "usableCouponInfoMap.*.coupon.discountCouponRule.comboIdList",
        "usableCouponInfoMap.*.coupon.discountCouponRule.goodsPackageSingleDiscountRule.conditionGoodsLimit.goodsList",
        "usableCouponInfoMap.*.goodsBuyFreeRuleMatchResult.conditionGoodsList.goodsNo",
        "usableCouponInfoMap.*.goodsBuyFreeRuleMatchResult.conditionGoodsList.createdTime",
        "usableCouponInfoMap.*.goodsBuyFreeRuleMatchResult.presentGoodsList.goodsNo",
        "usableCouponInfoMap.*.goodsBuyFreeRuleMatchResult.presentGoodsList.createdTime",
        "unusableCouponInfoList.coupon.timeLimit.unavailableDate",
        "unusableCouponInfoList.coupon.timeLimit.unavailableTimeList",
        "unusableCouponInfoList.coupon.timeLimit.unavailableWeekdayList",
        "unusableCouponInfoList.coupon.cashCouponRule.itemIdList",
        "unusableCouponInfoList.coupon.cashCouponRule.comboIdList",
        "unusableCouponInfoList.coupon.goodsCouponRule.itemIdList",
        "unusableCouponInfoList.coupon.goodsCouponRule.comboIdList",
        "unusableCouponInfoList.coupon.goodsCouponRule.goodsBuyFreeRule.conditionGoodsLimit.goodsList",
        "unusableCouponInfoList.coupon.goodsCouponRule.goodsBuyFreeRule.presentGoodsLimit.goodsList",
        "unusableCouponInfoList.coupon.discountCouponRule.itemIdList",
        "unusableCouponInfoList.coupon.discountCouponRule.comboIdList",
        "unusableCouponInfoList.coupon.discountCouponRule.goodsPackageSingleDiscountRule.conditionGoodsLimit.goodsList",
        "usableCouponList.timeLimit.unavailableDate",
        "usableCouponList.timeLimit.unavailableTimeList",
        "usableCouponList.timeLimit.unavailableWeekdayList",
        "usableCouponList.cashCouponRule.itemIdList",
        "usableCouponList.cashCouponRule.comboIdList",
        "usableCouponList.goodsCouponRule.itemIdList",
        "usableCouponList.goodsCouponRule.comboIdList",
        "usableCouponList.goodsCouponRule.goodsBuyFreeRule.conditionGoodsLimit.goodsList",
        "usableCouponList.goodsCouponRule.goodsBuyFreeRule.presentGoodsLimit.goodsList",
        "usableCouponList.discountCouponRule.itemIdList",
        "usableCouponList.discountCouponRule.comboIdList",
        "usableCouponList.discountCouponRule.goodsPackageSingleDiscountRule.conditionGoodsLimit.goodsList"
    );

    /**
     * Member-price paths are all rooted at calculatedOrderInfo and cover per-goods fields of
     * discountDetails plus the whole goodsNo2GoodsInfoMap entry. Several of the same strings also
     * appear in CALCULATE_ORDER_IGNORE_KEY_LIST, but the two are separate lists, so editing one
     * leaves the other unchanged.
     */
    public static final List<String> MATCH_MEMBER_PRICE_IGNORE_KEY_LIST = Lists.newArrayList(
            "calculatedOrderInfo.discountDetails.mainGoodsList.skuId",
            "calculatedOrderInfo.discountDetails.discountGoodsList.skuId",
            "calculatedOrderInfo.discountDetails.goods.skuId",
            "calculatedOrderInfo.discountDetails.goods.discountWeightCount",
            "calculatedOrderInfo.discountDetails.goods.isWeight",
            "calculatedOrderInfo.discountDetails.goods.discountCount",
            "calculatedOrderInfo.goodsNo2GoodsInfoMap"
    );

    /**
     * Order-calculation paths, grouped by blank lines. The first groups repeat campaign and
     * couponInfo.cashCouponRule fields under five roots: calculatedOrderInfo.discountDetails,
     * errorDiscountInfo.discountDetails, errorDiscountInfo.conflictDiscountDetail,
     * errorDiscountInfoList.discountDetails and errorDiscountInfoList.conflictDiscountDetail, each
     * with the same nine fields. Later groups list goods-level fields such as skuId and
     * categoryId, plus whole map fields such as goodsNo2GoodsInfoMap, both under
     * calculatedOrderInfo and at the top level. An ArrayList keeps insertion order and any
     * repeated string, so every entry written here comes back from getIgnoreKeyList exactly as
     * listed.
     */
    public static final List<String> CALCULATE_ORDER_IGNORE_KEY_LIST = Lists.newArrayList(
            "calculatedOrderInfo.discountDetails.campaign.discountModeType",
            "calculatedOrderInfo.discountDetails.campaign.purchaseLimit.purchaseLimitForWeightGoods",
            "calculatedOrderInfo.discountDetails.campaign.comboIdList",
            "calculatedOrderInfo.discountDetails.campaign.excludeComboIdList",
            "calculatedOrderInfo.discountDetails.campaign.excludeSkuIdList",
            "calculatedOrderInfo.discountDetails.campaign.discountGoodsConditionList",
            "calculatedOrderInfo.discountDetails.campaign.goodsLimit.goodsList",
            "calculatedOrderInfo.discountDetails.couponInfo.cashCouponRule.comboIdList",
            "calculatedOrderInfo.discountDetails.couponInfo.cashCouponRule.itemIdList",

            "errorDiscountInfo.discountDetails.campaign.discountModeType",
            "errorDiscountInfo.discountDetails.campaign.purchaseLimit.purchaseLimitForWeightGoods",
            "errorDiscountInfo.discountDetails.campaign.comboIdList",
            "errorDiscountInfo.discountDetails.campaign.excludeComboIdList",
            "errorDiscountInfo.discountDetails.campaign.excludeSkuIdList",
            "errorDiscountInfo.discountDetails.campaign.discountGoodsConditionList",
            "errorDiscountInfo.discountDetails.campaign.goodsLimit.goodsList",
            "errorDiscountInfo.discountDetails.couponInfo.cashCouponRule.comboIdList",
            "errorDiscountInfo.discountDetails.couponInfo.cashCouponRule.itemIdList",

            "errorDiscountInfo.conflictDiscountDetail.campaign.discountModeType",
            "errorDiscountInfo.conflictDiscountDetail.campaign.purchaseLimit.purchaseLimitForWeightGoods",
            "errorDiscountInfo.conflictDiscountDetail.campaign.comboIdList",
            "errorDiscountInfo.conflictDiscountDetail.campaign.excludeComboIdList",
            "errorDiscountInfo.conflictDiscountDetail.campaign.excludeSkuIdList",
            "errorDiscountInfo.conflictDiscountDetail.campaign.discountGoodsConditionList",
            "errorDiscountInfo.conflictDiscountDetail.campaign.goodsLimit.goodsList",
            "errorDiscountInfo.conflictDiscountDetail.couponInfo.cashCouponRule.comboIdList",
            "errorDiscountInfo.conflictDiscountDetail.couponInfo.cashCouponRule.itemIdList",

            "errorDiscountInfoList.discountDetails.campaign.discountModeType",
            "errorDiscountInfoList.discountDetails.campaign.purchaseLimit.purchaseLimitForWeightGoods",
            "errorDiscountInfoList.discountDetails.campaign.comboIdList",
            "errorDiscountInfoList.discountDetails.campaign.excludeComboIdList",
            "errorDiscountInfoList.discountDetails.campaign.excludeSkuIdList",
            "errorDiscountInfoList.discountDetails.campaign.discountGoodsConditionList",
            "errorDiscountInfoList.discountDetails.campaign.goodsLimit.goodsList",
            "errorDiscountInfoList.discountDetails.couponInfo.cashCouponRule.comboIdList",
            "errorDiscountInfoList.discountDetails.couponInfo.cashCouponRule.itemIdList",

            "errorDiscountInfoList.conflictDiscountDetail.campaign.discountModeType",
            "errorDiscountInfoList.conflictDiscountDetail.campaign.purchaseLimit.purchaseLimitForWeightGoods",
            "errorDiscountInfoList.conflictDiscountDetail.campaign.comboIdList",
            "errorDiscountInfoList.conflictDiscountDetail.campaign.excludeComboIdList",
            "errorDiscountInfoList.conflictDiscountDetail.campaign.excludeSkuIdList",
            "errorDiscountInfoList.conflictDiscountDetail.campaign.discountGoodsConditionList",
            "errorDiscountInfoList.conflictDiscountDetail.campaign.goodsLimit.goodsList",
            "errorDiscountInfoList.conflictDiscountDetail.couponInfo.cashCouponRule.comboIdList",
            "errorDiscountInfoList.conflictDiscountDetail.couponInfo.cashCouponRule.itemIdList",

            "calculatedOrderInfo.discountDetails.discountGoodsList.skuId",
            "calculatedOrderInfo.discountDetails.discountGoodsList.categoryId",
            "calculatedOrderInfo.discountDetails.conditionGoodsList.skuId",
            "calculatedOrderInfo.discountDetails.conditionGoodsList.categoryId",
            "calculatedOrderInfo.discountDetails.discountGoods.skuId",
            "calculatedOrderInfo.discountDetails.discountGoods.categoryId",
            "calculatedOrderInfo.discountDetails.mainGoodsList.skuId",
            "calculatedOrderInfo.discountDetails.mainGoodsList.categoryId",
            "calculatedOrderInfo.discountDetails.mainGoodsList.createdTime",
            "calculatedOrderInfo.discountDetails.mainGoodsList.isCombo",
            "calculatedOrderInfo.discountDetails.mainGoodsList.isWeight",
            "calculatedOrderInfo.discountDetails.mainGoodsList.combo",
            "calculatedOrderInfo.discountDetails.mainGoodsList.discountWeightCount",
            "calculatedOrderInfo.discountDetails.mainGoodsList.side",
            "calculatedOrderInfo.discountDetails.goods.skuId",
            "calculatedOrderInfo.discountDetails.goods.categoryId",
            "calculatedOrderInfo.discountDetails.goods.isWeight",
            "calculatedOrderInfo.discountDetails.goods.discountWeightCount",
            "calculatedOrderInfo.discountDetails.goodsDiscountAmount.goodsAmountBeforeDiscount",
            "calculatedOrderInfo.discountDetails.goodsDiscountAmount.attrAmountBeforeDiscount",
            "calculatedOrderInfo.discountDetails.discountAffectGoodsList.skuId",
            "calculatedOrderInfo.discountDetails.discountAffectGoodsList.categoryId",
            "calculatedOrderInfo.discountDetails.discountAffectGoodsList.createdTime",
            "calculatedOrderInfo.discountDetails.goodsCouponPresentGoodsList.skuId",
            "calculatedOrderInfo.discountDetails.goodsCouponPresentGoodsList.categoryId",
            "calculatedOrderInfo.discountDetails.goodsCouponConditionGoodsList.skuId",
            "calculatedOrderInfo.discountDetails.goodsCouponConditionGoodsList.categoryId",
            "calculatedOrderInfo.discountDetails.discountCouponConditionGoodsList.skuId",
            "calculatedOrderInfo.discountDetails.discountCouponConditionGoodsList.categoryId",
            "calculatedOrderInfo.discountDetails.discountCouponDiscountGoodsList.skuId",
            "calculatedOrderInfo.discountDetails.discountCouponDiscountGoodsList.categoryId",
            "calculatedOrderInfo.discountDetails.elementDetailList.mainGoodsList.skuId",
            "calculatedOrderInfo.discountDetails.elementDetailList.mainGoodsList.categoryId",
            "calculatedOrderInfo.goodsNo2GoodsInfoMap",
            "calculatedOrderInfo.feeNo2GoodsInfoMap",
            "calculatedOrderInfo.rootNo2GoodsInfoListMap",
            "calculatedOrderInfo.usedShareRelationVersion",
            "goodsNo2GoodsInfoMap",

            "errorDiscountInfo.conflictDiscountDetail.mainGoodsList.skuId",
            "errorDiscountInfo.conflictDiscountDetail.mainGoodsList.categoryId",
            "errorDiscountInfo.conflictDiscountDetail.discountGoods.skuId",
            "errorDiscountInfo.conflictDiscountDetail.discountGoods.categoryId",
            "errorDiscountInfo.conflictDiscountDetail.discountGoodsList.skuId",
            "errorDiscountInfo.conflictDiscountDetail.discountGoodsList.categoryId",
            "errorDiscountInfo.conflictDiscountDetail.discountAffectGoodsList.skuId",
            "errorDiscountInfo.conflictDiscountDetail.discountAffectGoodsList.categoryId",

            "errorDiscountInfoList.conflictDiscountDetail.goods.skuId",
            "errorDiscountInfoList.conflictDiscountDetail.goods.categoryId",
            "errorDiscountInfoList.conflictDiscountDetail.mainGoodsList.skuId",
            "errorDiscountInfoList.conflictDiscountDetail.mainGoodsList.categoryId",
            "errorDiscountInfoList.conflictDiscountDetail.discountGoods.skuId",
            "errorDiscountInfoList.conflictDiscountDetail.discountGoods.categoryId",
            "errorDiscountInfoList.conflictDiscountDetail.discountGoodsList.skuId",
            "errorDiscountInfoList.conflictDiscountDetail.discountGoodsList.categoryId",
            "errorDiscountInfoList.conflictDiscountDetail.goods.skuId",
            "errorDiscountInfoList.conflictDiscountDetail.goods.categoryId"
    );

    /**
     * Fee-calculation paths currently hold a single entry, rooted at serviceFeeCalInfo and
     * reaching goodsAmountBeforeDiscount inside each serviceFeeDiscountDetailList element.
     */
    public static final List<String> CALCULATE_FEE_CAL_INFO_IGNORE_KEY_LIST = Lists.newArrayList(
            "serviceFeeCalInfo.serviceFeeDiscountDetailList.goodsDiscountAmount.goodsAmountBeforeDiscount"
    );
    /**
     * 调用方法名key映射表
     */
    private static final Map<DiffMethodEnum, List<String>> METHOD_IGNORE_KEY_LIST_MAPPER;

    static {
        // Runs once when the class is initialized, after the list fields above have been assigned,
        // because static initializers run top to bottom; if this block moved above them, the lists
        // would not yet be set when they are put. The map is written only here, and class
        // initialization makes these writes visible to every thread that later calls
        // getIgnoreKeyList, even though HashMap itself is unsynchronized.
        METHOD_IGNORE_KEY_LIST_MAPPER = Maps.newHashMap();
        // The three campaign-match enum values map to the very same list object, not to copies.
        // Lists.newArrayList returns a modifiable ArrayList and the field is public, so an add or
        // remove on MATCH_CAMPAIGN_IGNORE_KEY_LIST changes what all three values return.
        METHOD_IGNORE_KEY_LIST_MAPPER.put(DiffMethodEnum.MATCH_TIME_EXPIRED_CAMPAIGN, MATCH_CAMPAIGN_IGNORE_KEY_LIST);
        METHOD_IGNORE_KEY_LIST_MAPPER.put(DiffMethodEnum.MATCH_CAMPAIGN, MATCH_CAMPAIGN_IGNORE_KEY_LIST);
        METHOD_IGNORE_KEY_LIST_MAPPER.put(DiffMethodEnum.MATCH_MEMBER_CAMPAIGN, MATCH_CAMPAIGN_IGNORE_KEY_LIST);
        // Coupon matching gets its own list, which holds paths under coupon roots only, with no
        // campaign paths.
        METHOD_IGNORE_KEY_LIST_MAPPER.put(DiffMethodEnum.MATCH_COUPON, MATCH_COUPON_IGNORE_KEY_LIST);
        // The member-price and order-calculation methods get separate lists even though some of
        // their calculatedOrderInfo.discountDetails paths are identical.
        METHOD_IGNORE_KEY_LIST_MAPPER.put(DiffMethodEnum.MATCH_MEMBER_PRICE, MATCH_MEMBER_PRICE_IGNORE_KEY_LIST);
        METHOD_IGNORE_KEY_LIST_MAPPER.put(DiffMethodEnum.CALCULATE_ORDER, CALCULATE_ORDER_IGNORE_KEY_LIST);
        // Only the seven enum values put in this block have an entry; the map is keyed by enum
        // value, so a key put twice would keep only its last list.
        METHOD_IGNORE_KEY_LIST_MAPPER.put(DiffMethodEnum.CALCULATE_FEE_CAL_INFO, CALCULATE_FEE_CAL_INFO_IGNORE_KEY_LIST);
    }

    /**
     * Looks up the path list registered for dme and returns the stored list itself, so changes
     * made through the returned list appear in the public field and in later lookups. For example,
     * passing MATCH_MEMBER_CAMPAIGN returns the same object as MATCH_CAMPAIGN_IGNORE_KEY_LIST.
     */
    public static List<String> getIgnoreKeyList(DiffMethodEnum dme) {
        // HashMap.get returns null both for a DiffMethodEnum constant not put in the static block
        // and for a null argument, so callers must treat null as having no paths registered rather
        // than as an empty list.
        return METHOD_IGNORE_KEY_LIST_MAPPER.get(dme);
    }
}
