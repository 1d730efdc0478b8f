/*
 * Static helpers that reshape share-group inputs (discount-group details, shared relations,
 * share-group entity items, discount details, campaigns and an order's discounts) into lookup
 * maps, sets and item lists. Each method stands alone, keeps no state and needs no call order.
 * Most return a new mutable collection on null or empty input, but listEntityNo and
 * buildDisplayNameSet return the JDK's immutable empty list and set. Some methods skip null
 * elements and null keys, while others read every element directly.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.util;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelation;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.DiscountGroupDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareFlagOfSharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareGroupEntityItem;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 折扣均摊组相关util
 */
public class ShareGroupUtils {
    /**
     * 以折扣均摊组ID为key，折扣均摊组为值，构造Map
     *
     * @param discountGroupDetailList 折扣均摊组集合
     * @return 以折扣均摊组ID为key的Map
     */
    public static Map<Long, DiscountGroupDetail> buildByDiscountGroupId(List<DiscountGroupDetail> discountGroupDetailList) {
        // Null or empty input yields a fresh mutable map, so callers may add to the result either
        // way.
        if (CollectionUtils.isEmpty(discountGroupDetailList)) {
            return new HashMap<>();
        }

        Map<Long, DiscountGroupDetail> result = new HashMap<>();
        for (DiscountGroupDetail detail : discountGroupDetailList) {
            // Null details and details without an ID are dropped. When two details share an ID the
            // later one wins, e.g. A(id 5) then B(id 5) leaves only B under key 5.
            if (detail != null && detail.getDiscountGroupId() != null) {
                result.put(detail.getDiscountGroupId(), detail);
            }
        }
        return result;
    }

    /**
     * 以 SharedRelationEntity 为维度，构造Map
     *
     * @param flagOfEntityList ShareFlagOfSharedRelationEntity list
     * @return 以 SharedRelationEntity 为维度的 ShareFlagOfSharedRelationEntity Map
     */
    public static Map<SharedRelationEntity, ShareFlagOfSharedRelationEntity> buildFlagOfEntityMap(List<ShareFlagOfSharedRelationEntity> flagOfEntityList) {
        if (CollectionUtils.isEmpty(flagOfEntityList)) {
            return new HashMap<>();
        }
        // Pre-sized to the list length, since each element adds at most one entry.
        Map<SharedRelationEntity, ShareFlagOfSharedRelationEntity> map = new HashMap<>(flagOfEntityList.size());
        for (ShareFlagOfSharedRelationEntity relationEntity : flagOfEntityList) {
            // Null flags or flags without a shared relation entity are skipped. Keys follow
            // SharedRelationEntity's equality, so equal entities collapse and the last flag wins.
            if (relationEntity != null && relationEntity.getSharedRelationEntity() != null) {
                map.put(relationEntity.getSharedRelationEntity(), relationEntity);
            }
        }
        return map;
    }

    public static Map<SharedRelation, Integer> buildSharedRelationMap(List<SharedRelation> sharedRelationList) {
        // The map is created before the empty check, so both paths return a mutable map. Equal
        // relations collapse to one key holding the value of the last one.
        Map<SharedRelation, Integer> sharedRelationMap = new HashMap<>();
        if (CollectionUtils.isEmpty(sharedRelationList)) {
            return sharedRelationMap;
        }
        for (SharedRelation sharedRelation : sharedRelationList) {
            sharedRelationMap.put(sharedRelation, sharedRelation.getRelation());
        }

        return sharedRelationMap;
    }

    /**
     * 提取 ShareGroupEntityItem list 中的 entityNo
     *
     * @param itemList ShareGroupEntityItem list
     * @return entityNo list
     */
    public static List<String> listEntityNo(List<ShareGroupEntityItem> itemList) {
        if (CollectionUtils.isEmpty(itemList)) {
            // On empty input this list is immutable, unlike the ArrayList returned otherwise, so
            // callers must not add to it.
            return Collections.emptyList();
        }

        // Keeps input order and duplicates, giving one entry per item, including null entityNo
        // values.
        List<String> entityNoList = new ArrayList<>(itemList.size());
        for (ShareGroupEntityItem item : itemList) {
            entityNoList.add(item.getEntityNo());
        }
        return entityNoList;
    }

    /**
     * 提取 ShareGroupEntityItem list 中的 displayName，set 格式
     *
     * @param itemList ShareGroupEntityItem list
     * @return displayName set for ShareGroupEntityItem
     */
    public static Set<String> buildDisplayNameSet(List<ShareGroupEntityItem> itemList) {
        if (CollectionUtils.isEmpty(itemList)) {
            // As in listEntityNo, the empty-input result is immutable.
            return Collections.emptySet();
        }

        // Collecting into a set merges items that share a display name, so the result may be
        // smaller than the input.
        Set<String> entityNoList = Sets.newLinkedHashSet();
        for (ShareGroupEntityItem item : itemList) {
            // The display name is read through the item's shared relation entity, not from the
            // item itself.
            entityNoList.add(item.getShareRelationEntity().getDisplayName());
        }
        return entityNoList;
    }

    /**
     * 提取所有 ShareGroupEntityItem 内的 goodsNoList，并返回一个集合
     *
     * @param shareGroupEntityItemList 折扣均摊组基本信息
     * @return 所有 ShareGroupEntityItem 内的 goodsNoList 集合
     */
    public static Set<String> getGoodsNoFromShareGroupEntityItemList(List<ShareGroupEntityItem> shareGroupEntityItemList) {
        if (CollectionUtils.isEmpty(shareGroupEntityItemList)) {
            // Null or empty input gives a fresh mutable set.
            return new HashSet<>();
        }

        Set<String> goodsNoSet = new HashSet<>();
        for (ShareGroupEntityItem shareGroupEntityItem : shareGroupEntityItemList) {
            // Unions every item's goods numbers, so a number listed in several items appears once,
            // e.g. [g1,g2] and [g2,g3] give {g1,g2,g3}.
            goodsNoSet.addAll(shareGroupEntityItem.getGoodsNoList());
        }
        return goodsNoSet;
    }

    /**
     * 将折扣详情list 转成 ShareGroupEntityItem list
     *
     * @param discountDetailList 折扣详情list
     * @return ShareGroupEntityItem list
     */
    public static List<ShareGroupEntityItem> buildItemListByDetailList(List<AbstractDiscountDetail> discountDetailList) {
        if (CollectionUtils.isEmpty(discountDetailList)) {
            return new ArrayList<>();
        }

        List<ShareGroupEntityItem> shareGroupEntityItemList = new ArrayList<>(discountDetailList.size());
        for (AbstractDiscountDetail discountDetail : discountDetailList) {
            // Produces one item per detail in the same order, with the conversion delegated to
            // ShareGroupEntityItem.
            shareGroupEntityItemList.add(ShareGroupEntityItem.buildEntityItemByDetail(discountDetail));
        }
        return shareGroupEntityItemList;
    }

    /**
     * 构建营销活动对应的 ShareGroupEntityItem list
     *
     * @param campaign           营销活动
     * @param goodsInfoList      商品信息
     * @param mode               折扣模式
     * @return 营销活动对应的 ShareGroupEntityItem list
     */
    public static List<ShareGroupEntityItem> buildItemListByCampaign(AbstractCampaign campaign,
                                                                     List<GoodsInfo> goodsInfoList,
                                                                     DiscountMode mode
    ) {
        // A null campaign yields an empty mutable list, and no item is built.
        if (campaign == null) {
            return new ArrayList<>();
        }
        // The result wraps the single item built from the campaign, its goods and the discount
        // mode.
        return Lists.newArrayList(ShareGroupEntityItem.buildEntityItemByCampaign(campaign, goodsInfoList, mode));
    }

    /**
     * 根据全局折扣类型，构建 ShareGroupEntityItem list
     *
     * @param type      全局折扣类型
     * @param goodsList 商品信息
     * @return ShareGroupEntityItem list
     */
    public static List<ShareGroupEntityItem> buildItemListByGlobalType(GlobalDiscountType type, List<GoodsInfo> goodsList) {
        // A null type yields an empty list, and no member-price item is built.
        if (type == null) {
            return new ArrayList<>();
        }
        // The item comes from the member-price builder for the given global type, whatever that
        // type is.
        ShareGroupEntityItem entityItem = ShareGroupEntityItem.buildEntityItemForMemberPrice(type);
        // The item's goods numbers are then set to those drawn from goodsList, so the item covers
        // exactly the given goods.
        entityItem.setGoodsNoList(GoodsUtil.getGoodsNoListFromGoodsInfoList(goodsList));
        return Lists.newArrayList(entityItem);
    }

    /**
     * 从 order 构建 SharedRelationEntity 为维度的 ShareFlagOfSharedRelationEntity list
     *
     * @param orderInfo 订单信息
     * @return 仅包含券与营销活动折扣详情的 ShareFlagOfSharedRelationEntity list
     */
    public static List<ShareFlagOfSharedRelationEntity> buildFlagOfEntityListByOrder(OrderInfo orderInfo) {
        // orderInfo is read without a null check, so callers must pass a non-null order.
        List<AbstractDiscountDetail> discountDetailList = orderInfo.getDiscountDetails();
        if (CollectionUtils.isEmpty(discountDetailList)) {
            return new ArrayList<>();
        }

        List<ShareFlagOfSharedRelationEntity> resultList = new ArrayList<>(discountDetailList.size());
        for (AbstractDiscountDetail detail : discountDetailList) {
            // Only coupon and campaign details become flags. Any other discount detail is skipped,
            // so the result can be shorter than the order's discount list.
            if (detail instanceof CouponDetail || detail instanceof AbstractCampaignDetail) {
                resultList.add(ShareFlagOfSharedRelationEntity.buildFlagOfEntityByDetail(detail));
            }
        }
        return resultList;
    }

    /**
     * 提取折扣均摊组集合中所有折扣均摊组ID组成Set
     *
     * @param discountGroupDetailList 折扣均摊组集合
     * @return 折扣均摊组ID组成Set集合
     */
    public static Set<Long> buildDiscountGroupIdSet(List<DiscountGroupDetail> discountGroupDetailList) {
        if (CollectionUtils.isEmpty(discountGroupDetailList)) {
            return new HashSet<>();
        }

        // Null details and null IDs are skipped, and repeated IDs collapse. For the same input
        // this set equals the key set of buildByDiscountGroupId.
        Set<Long> discountGroupIdSet = new HashSet<>();
        for (DiscountGroupDetail discountGroupDetail : discountGroupDetailList) {
            if (discountGroupDetail != null && discountGroupDetail.getDiscountGroupId() != null) {
                discountGroupIdSet.add(discountGroupDetail.getDiscountGroupId());
            }
        }
        return discountGroupIdSet;
    }
}
