/*
 * Builds and queries the share-relation matrix, which records for each discount entity the other
 * entities it coexists with or excludes, grouped by SharedRelationType. A matrix can come from
 * three sources: the discount details already applied to an order, that order plus one candidate
 * Promotion whose relations are merged in, or a ShareGroupParam carrying legacy pairwise relations
 * and per-entity share flags. Coupon rules and coupon share flags are expanded into
 * type-to-entity-set maps by buildSharedRelationSetByCoupon, and campaign rules by
 * convertFromAbstractCampaignDetail. checkGoodsConflictOfDiscountDetail reads a finished matrix to
 * find the goods two details both touch when they are not allowed to coexist.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.util;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.activities.AbstractActivity;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ShareRelationCheckItem;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ShareRelationMatrix;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ConflictConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.CampaignSharedRelation;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelation;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponType;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareFlagOfSharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareGroupParam;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.Promotion;
import com.sankuai.rms.promotioncenter.calculatorv3.converters.coupon.CashCouponToPromotionConverter;
import com.sankuai.rms.promotioncenter.calculatorv3.converters.coupon.DeliveryCouponToPromotionConverter;
import com.sankuai.rms.promotioncenter.calculatorv3.converters.coupon.DiscountCouponToPromotionConverter;
import com.sankuai.rms.promotioncenter.calculatorv3.converters.coupon.GoodsCouponToPromotionConverter;
import com.sankuai.rms.promotioncenter.calculatorv3.key.bo.PromotionGroupKey;
import com.sankuai.rms.promotioncenter.calculatorv3.result.calc.CommonDiscountDetail;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.SharedRelationType;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.VersionEnum;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * ShareRelationUtils: 计价共享关系工具
 */
public class ShareRelationUtils {
    /**
     * Returns the goods numbers that both details relate to when the matrix does not rate their
     * pair COEXIST. The lookup passes detail1's entity first and detail2's entity second.
     */
    public static final Set<String> checkGoodsConflictOfDiscountDetail(CommonDiscountDetail discountDetail1,
                                                                       AbstractDiscountDetail discountDetail2,
                                                                       ShareRelationMatrix shareRelationMatrix) {
        // A missing detail gives the same result as a coexisting pair, so callers see no conflict
        // for it.
        if (discountDetail1 == null || discountDetail2 == null) {
            return Sets.newHashSet();
        }
        // A null matrix falls back to ShareRelationMatrix.getEmptyShareRelationMatrix(), so the
        // lookup below always has a matrix to query.
        ShareRelationMatrix realShareRelationMatrix = shareRelationMatrix == null ? ShareRelationMatrix.getEmptyShareRelationMatrix() : shareRelationMatrix;
        //共享项
        ShareRelationCheckItem shareRelationCheckItem1 = discountDetail1.exportShareRelationCheckItem();
        ShareRelationCheckItem shareRelationCheckItem2 = discountDetail2.exportShareRelationCheckItem();

        // Only COEXIST ends the check here; any other type, such as ORDER_UNIQUE, goes on to
        // compare goods.
        SharedRelationType relationShip = realShareRelationMatrix.getShareRelationShip(shareRelationCheckItem1.getSharedRelationEntity(), shareRelationCheckItem2.getSharedRelationEntity());
        if (relationShip == SharedRelationType.COEXIST) {
            return Sets.newHashSet();
        }
        // If either side relates to no goods, the two cannot overlap. Example: detail1 goods
        // {A,B}, detail2 goods {B,C}, relation ORDER_UNIQUE gives {B}.
        if (CollectionUtils.isEmpty(shareRelationCheckItem1.getAllRelatedGoodsNoSet())
                || CollectionUtils.isEmpty(shareRelationCheckItem2.getAllRelatedGoodsNoSet())) {
            return Sets.newHashSet();
        } else {
            return Sets.newHashSet(CollectionUtils.intersection(shareRelationCheckItem1.getAllRelatedGoodsNoSet(),
                    shareRelationCheckItem2.getAllRelatedGoodsNoSet()));
        }
    }

    /**
     * 根据订单构建共享关系矩阵
     */
    public static ShareRelationMatrix generateShareRelationMatrixByOrder(OrderInfo orderInfo) {
        // Created first, so every exit returns a non-null matrix. An absent order, or one without
        // discount details, gets a fresh matrix with no version or share group set.
        ShareRelationMatrix shareRelationMatrix = new ShareRelationMatrix();
        if (orderInfo == null || CollectionUtils.isEmpty(orderInfo.getDiscountDetails())) {
            return shareRelationMatrix;
        }

        // A null used version counts as OLD_VERSION, so orders without a version get per-detail
        // rows.
        shareRelationMatrix.setVersion(orderInfo.getUsedShareRelationVersion() == null ? VersionEnum.OLD_VERSION.getValue() : orderInfo.getUsedShareRelationVersion());
        shareRelationMatrix.setShareGroup(orderInfo.getShareGroup());

        // From NEW_VERSION on, the matrix carries only the version and share group. Per-entity
        // relation rows are built only for older versions, from the details below.
        if (shareRelationMatrix.getVersion() >= VersionEnum.NEW_VERSION.getValue()) {
            return shareRelationMatrix;
        }

        // Each detail adds one row keyed by its exported entity. A later detail with an equal
        // entity replaces the earlier row, because put overwrites.
        for (AbstractDiscountDetail discountDetail : orderInfo.getDiscountDetails()) {
            SharedRelationEntity sharedRelationEntity = discountDetail.exportSharedRelationEntity();
            // Without an entity the detail has no key in the matrix, so it is skipped.
            if (sharedRelationEntity == null) {
                continue;
            }
            if (discountDetail instanceof AbstractCampaignDetail) {
                AbstractCampaignDetail abstractCampaignDetail = (AbstractCampaignDetail) discountDetail;
                // Campaign rows combine the rule's configured shared relations with the
                // member-price rule in convertFromAbstractCampaignDetail. The detail's discount
                // mode value is resolved with DiscountMode.valueOf.
                Map<SharedRelationType, Set<SharedRelationEntity>> relationTypeSetMap = convertFromAbstractCampaignDetail(abstractCampaignDetail.getCampaignRule(),
                        DiscountMode.valueOf(abstractCampaignDetail.getDiscountMode()));

                // Campaign rows are stored even when the converted map is empty, unlike coupon and
                // common rows.
                shareRelationMatrix.getSharedRelationMap().put(sharedRelationEntity, relationTypeSetMap);
            } else if (discountDetail instanceof CouponDetail) {
                AbstractActivity activity = null;
                CouponDetail couponDetail = (CouponDetail) discountDetail;
                // Each coupon goes to the converter that matches its global discount type. The
                // converted activity is used only to read the relation map it carries and is not
                // kept.
                switch (couponDetail.getGlobalDiscountType()) {
                    case GOODS_COUPON:
                        activity = GoodsCouponToPromotionConverter.INSTANCE.convertPromotionBaseInfo(orderInfo, couponDetail.getCouponInfo());
                        break;
                    case CASH_COUPON:
                        activity = CashCouponToPromotionConverter.INSTANCE.convertPromotionBaseInfo(orderInfo, couponDetail.getCouponInfo());
                        break;
                    case DELIVERY_COUPON:
                        activity = DeliveryCouponToPromotionConverter.INSTANCE.convertPromotionBaseInfo(orderInfo, couponDetail.getCouponInfo());
                        break;
                    case DISCOUNT_COUPON:
                        activity = DiscountCouponToPromotionConverter.INSTANCE.convertPromotionBaseInfo(orderInfo, couponDetail.getCouponInfo());
                        break;
                    default:
                        break;
                }

                // Only a non-empty coupon relation map becomes a row.
                if (activity != null && CollectionUtils.isNotEmpty(activity.getSharedRelationTypeSetMap())) {
                    shareRelationMatrix.getSharedRelationMap().put(sharedRelationEntity, activity.getSharedRelationTypeSetMap());
                }
            } else if (discountDetail instanceof CommonDiscountDetail) {
                CommonDiscountDetail commonDiscountDetail = (CommonDiscountDetail) discountDetail;
                // A CommonDiscountDetail already holds a Promotion, so its activity's relation map
                // is reused as is.
                Map<SharedRelationType, Set<SharedRelationEntity>> sharedRelationTypeSetMap = commonDiscountDetail.getPromotion().getActivity().getSharedRelationTypeSetMap();
                if (CollectionUtils.isEmpty(sharedRelationTypeSetMap)) {
                    continue;
                }
                shareRelationMatrix.getSharedRelationMap().put(sharedRelationEntity, sharedRelationTypeSetMap);
            }
        }
        return shareRelationMatrix;
    }

    /**
     * 根据券获取券对应的共享关系
     * <p>
     * 共享时与活动/自定义/会员类优惠共存(ORDER_COEXIST_GOODS_DEFAULT)，否则互斥(ORDER_UNIQUE)；
     * 可叠加且非折扣券时与支持共享配置的券共存，否则互斥；券自身始终共存(COEXIST)
     *
     * @param couponInfo 券
     * @return 共享关系
     */
    public static Map<SharedRelationType, Set<SharedRelationEntity>> buildSharedRelationSetByCoupon(CouponInfo couponInfo) {

        Map<SharedRelationType, Set<SharedRelationEntity>> sharedRelationTypeSetMap = Maps.newHashMap();
        // Holds only the coupon's own entity, which becomes the COEXIST group.
        Set<SharedRelationEntity> teamBuyFreeSet = new HashSet<>();
        Set<SharedRelationEntity> typesUnique = new HashSet<>();
        Set<SharedRelationEntity> typesRelatedCoexistGoods = new HashSet<>();

        Set<SharedRelationEntity> sharedRelationEntitiesForCoupon = Sets.newHashSet();
        Set<SharedRelationEntity> sharedRelationEntitiesForCouponWithOtherCoupon = Sets.newHashSet();
        // One pass over every global discount type fills two candidate sets. The first holds types
        // in CAMPAIGN, CUSTOM or VIP mode. The second holds types that
        // ConflictConfig.DEFAULT_INSTANCE marks as coupons supporting share-relation
        // configuration. One type can land in both sets.
        for (GlobalDiscountType globalDiscountType : GlobalDiscountType.values()) {
            if (globalDiscountType.getMode() == DiscountMode.CAMPAIGN ||
                    globalDiscountType.getMode() == DiscountMode.CUSTOM ||
                    globalDiscountType.getMode() == DiscountMode.VIP) {
                sharedRelationEntitiesForCoupon.add(globalDiscountType.getSharedRelationEntity());
            }

            if (ConflictConfig.DEFAULT_INSTANCE.isSupportShareRelationConfigureCoupon(globalDiscountType)) {
                sharedRelationEntitiesForCouponWithOtherCoupon.add(globalDiscountType.getSharedRelationEntity());
            }

        }

        // The shared flag alone decides where the first candidate set goes.
        if (couponInfo.isShared()) {
            //共享时与活动/自定义/会员类优惠共存
            typesRelatedCoexistGoods.addAll(sharedRelationEntitiesForCoupon);
        } else {
            //不共享时与活动/自定义/会员类优惠互斥
            typesUnique.addAll(sharedRelationEntitiesForCoupon);
        }

        // The coupon-to-coupon set is ORDER_UNIQUE when the coupon can't overlay, or when its type
        // equals CouponType.DISCOUNT's value even if it can. Example: overlay true and DISCOUNT
        // type gives ORDER_UNIQUE; overlay true and any other type gives
        // ORDER_COEXIST_GOODS_DEFAULT.
        if (!couponInfo.isOverlay() ||
                couponInfo.getType() == CouponType.DISCOUNT.getValue()
        ) {
            //不可叠加或折扣券时与支持共享配置的券互斥
            typesUnique.addAll(sharedRelationEntitiesForCouponWithOtherCoupon);
        } else {
            //可叠加时与支持共享配置的券共存
            typesRelatedCoexistGoods.addAll(sharedRelationEntitiesForCouponWithOtherCoupon);
        }

        /**
         * 与当前券自身共享
         */
        teamBuyFreeSet.add(SharedRelationEntity.buildEntityByCoupon(couponInfo));

        // Empty groups are left out of the map. A type found in both candidate sets can appear
        // under both ORDER_COEXIST_GOODS_DEFAULT and ORDER_UNIQUE, for example when the coupon is
        // shared but not overlayable.
        if (CollectionUtils.isNotEmpty(typesRelatedCoexistGoods)) {
            sharedRelationTypeSetMap.put(SharedRelationType.ORDER_COEXIST_GOODS_DEFAULT, typesRelatedCoexistGoods);
        }

        if (CollectionUtils.isNotEmpty(typesUnique)) {
            sharedRelationTypeSetMap.put(SharedRelationType.ORDER_UNIQUE, typesUnique);
        }

        // COEXIST is always present and always holds exactly the coupon's own entity.
        sharedRelationTypeSetMap.put(SharedRelationType.COEXIST, teamBuyFreeSet);

        return sharedRelationTypeSetMap;
    }

    /**
     * Collects the entity of every global discount type whose mode is listed by
     * CalculatorConfig.INSTANCE.getModesRelatedToCouponShared().
     */
    private static Set<SharedRelationEntity> buildEntitySetForCouponSupportConfigure() {
        Set<SharedRelationEntity> sharedRelationEntities = Sets.newHashSet();
        for (GlobalDiscountType globalDiscountType : GlobalDiscountType.values()) {
            if (CalculatorConfig.INSTANCE.getModesRelatedToCouponShared().contains(globalDiscountType.getMode())) {
                sharedRelationEntities.add(globalDiscountType.getSharedRelationEntity());
            }
        }
        return sharedRelationEntities;
    }


    /**
     * Same filter as the coupon-to-coupon candidate set in buildSharedRelationSetByCoupon,
     * returned as a set of its own.
     */
    private static Set<SharedRelationEntity> buildEntitySetForCouponWithOtherCoupon() {
        Set<SharedRelationEntity> sharedRelationEntities = Sets.newHashSet();
        for (GlobalDiscountType globalDiscountType : GlobalDiscountType.values()) {

            if (ConflictConfig.DEFAULT_INSTANCE.isSupportShareRelationConfigureCoupon(globalDiscountType)) {
                sharedRelationEntities.add(globalDiscountType.getSharedRelationEntity());
            }

        }
        return sharedRelationEntities;
    }



    /**
     * 根据订单及新的promotion获取共享关系矩阵
     *
     * @param orderInfo     订单
     * @param abstractAfter 新的promotion
     * @return 新的共享关系矩阵(not null)
     */
    public static ShareRelationMatrix generateShareRelationMatrixByOrder(OrderInfo orderInfo, Promotion abstractAfter) {
        // Starts from the order-only matrix, so its version cut-off still applies to the order's
        // details. The candidate promotion below is added whatever the version.
        ShareRelationMatrix shareRelationMatrix = generateShareRelationMatrixByOrder(orderInfo);
        if (abstractAfter == null) {
            return shareRelationMatrix;
        }
        // A promotion without an entity, or with an empty relation map, leaves the order matrix
        // unchanged.
        SharedRelationEntity sharedRelationEntity = abstractAfter.getSharedRelationEntity();
        if (sharedRelationEntity == null) {
            return shareRelationMatrix;
        }
        if (CollectionUtils.isEmpty(abstractAfter.getActivity().getSharedRelationTypeSetMap())) {
            return shareRelationMatrix;
        }

        // If the order already has a row for the same entity, the promotion's map and the existing
        // row are combined with MapUtils.union, with the promotion's map passed first. Otherwise
        // the promotion's map is stored as the row.
        if (shareRelationMatrix.getSharedRelationMap().get(sharedRelationEntity) != null) {
            shareRelationMatrix.getSharedRelationMap().put(sharedRelationEntity, MapUtils.union(abstractAfter.getActivity().getSharedRelationTypeSetMap(), shareRelationMatrix.getSharedRelationMap().get(sharedRelationEntity)));
        } else {
            shareRelationMatrix.getSharedRelationMap().put(sharedRelationEntity, abstractAfter.getActivity().getSharedRelationTypeSetMap());
        }
        return shareRelationMatrix;
    }

    /**
     * Starts from the campaign's configured shared relations. For a campaign whose promotion group
     * key under the given mode is a member-campaign key, it then adds MEMBER_GOODS_SPECIAL to
     * ORDER_UNIQUE unless getSharedWithMemberPrice is TRUE. A null value counts as not shared.
     */
    public static Map<SharedRelationType, Set<SharedRelationEntity>> convertFromAbstractCampaignDetail(AbstractCampaign campaign, DiscountMode discountMode) {
        Map<SharedRelationType, Set<SharedRelationEntity>> result = convertFromSharedRelationList(campaign.getCampaignSharedRelation());
        // The member key list is rebuilt on every call, and contains relies on PromotionGroupKey
        // equality.
        if (getAllMemberCampaignPromotionGroupKey().contains(campaign.exportPromotionGroupKey(discountMode))) {
            Boolean sharedWithMemberPrice = campaign.getSharedWithMemberPrice();
            if (sharedWithMemberPrice == null || !sharedWithMemberPrice) {
                // The ORDER_UNIQUE set is created and stored only when absent, so configured
                // unique entities are extended, not replaced.
                Set<SharedRelationEntity> sharedRelationEntities = result.get(SharedRelationType.ORDER_UNIQUE);
                if (sharedRelationEntities == null) {
                    sharedRelationEntities = Sets.newHashSet();
                    result.put(SharedRelationType.ORDER_UNIQUE, sharedRelationEntities);
                }
                sharedRelationEntities.add(GlobalDiscountType.MEMBER_GOODS_SPECIAL.getSharedRelationEntity());
            }
        }
        return result;
    }

    /**
     * Inverts the per-type conflict map from DiscountEntityUtilsV2 into relation type to entity
     * set. Example: {A→ORDER_UNIQUE, B→ORDER_UNIQUE, C→COEXIST} becomes {ORDER_UNIQUE→{A,B},
     * COEXIST→{C}}.
     */
    private static Map<SharedRelationType, Set<SharedRelationEntity>> convertFromSharedRelationList(List<CampaignSharedRelation> sharedRelationList) {
        Map<GlobalDiscountType, SharedRelationType> globalDiscountTypeConflictMap = DiscountEntityUtilsV2.getDiscountTypeConflictMap(sharedRelationList);
        if (CollectionUtils.isEmpty(globalDiscountTypeConflictMap)) {
            return Maps.newHashMap();
        }
        Map<SharedRelationType, Set<SharedRelationEntity>> result = Maps.newHashMap();
        for (Map.Entry<GlobalDiscountType, SharedRelationType> entry : globalDiscountTypeConflictMap.entrySet()) {
            SharedRelationType sharedRelationType = entry.getValue();
            Set<SharedRelationEntity> sharedRelationEntities = result.get(sharedRelationType);
            if (sharedRelationEntities == null) {
                sharedRelationEntities = Sets.newHashSet();
                result.put(sharedRelationType, sharedRelationEntities);
            }
            sharedRelationEntities.add(entry.getKey().getSharedRelationEntity());
        }
        return result;
    }

    /**
     * Delegates unchanged to ShareRelationUtilsV2.
     */
    public static Map<String, List<AbstractDiscountDetail>> getOrderConflictTypeDiscounts(List<AbstractDiscountDetail> orderDetails, ShareRelationMatrix shareRelationMatrix) {
        return ShareRelationUtilsV2.getOrderConflictTypeDiscounts(orderDetails, shareRelationMatrix);
    }

    /**
     * One key per member campaign discount type, in the order that type list returns, in a new
     * list on each call.
     */
    public static List<PromotionGroupKey> getAllMemberCampaignPromotionGroupKey() {
        List<PromotionGroupKey> result = Lists.newArrayList();
        for (GlobalDiscountType globalDiscountType : GlobalDiscountType.getAllMemberCampaignDiscountType()) {
            result.add(new PromotionGroupKey(globalDiscountType));
        }
        return result;
    }

    /**
     * Builds a matrix in four steps: version, then legacy pairwise rows, then share-flag rows,
     * then the new share group. shareGroupParam is dereferenced at once, so it must not be null.
     */
    public static ShareRelationMatrix generateShareRelationMatrixByShareGroupParam(ShareGroupParam shareGroupParam) {
        VersionEnum versionEnum = VersionEnum.valueOf(shareGroupParam.getUsedShareRelationVersion());
        // A version that VersionEnum.valueOf can't resolve falls back to OLD_VERSION.
        VersionEnum usedVersion = versionEnum == null ? VersionEnum.OLD_VERSION : versionEnum;
        ShareRelationMatrix shareRelationMatrix = new ShareRelationMatrix();
        shareRelationMatrix.setVersion(usedVersion.getValue());
        Map<SharedRelationEntity, Map<SharedRelationType, Set<SharedRelationEntity>>> oldMap = generateShareRelationMatrixByOldSharedRelationList(shareGroupParam.getOldSharedRelationList());
        // The legacy rows replace the matrix's map only when at least one row was built.
        if (CollectionUtils.isNotEmpty(oldMap)) {
            shareRelationMatrix.setSharedRelationMap(oldMap);
        }
        Map<SharedRelationEntity, Map<SharedRelationType, Set<SharedRelationEntity>>> map = generateShareRelationMatrixByShareFlagList(shareGroupParam.getShareFlagList());
        if (CollectionUtils.isNotEmpty(map)) {
            // putAll runs after the legacy rows, so a share-flag row for an entity fully replaces
            // any legacy row for that entity instead of merging with it.
            shareRelationMatrix.getSharedRelationMap().putAll(map);
        }
        shareRelationMatrix.setShareGroup(shareGroupParam.getNewShareGroup());
        return shareRelationMatrix;
    }

    /**
     * Each legacy record links two entities with a relation code. Both entities are normalized
     * through their global discount type, and only a side that is a pay coupon gets a row.
     */
    private static Map<SharedRelationEntity, Map<SharedRelationType, Set<SharedRelationEntity>>> generateShareRelationMatrixByOldSharedRelationList(List<SharedRelation> sharedRelationList) {
        Map<SharedRelationEntity, Map<SharedRelationType, Set<SharedRelationEntity>>> matrix = new HashMap<>();
        if (CollectionUtils.isEmpty(sharedRelationList)) {
            return matrix;
        }
        for (SharedRelation sharedRelation : sharedRelationList) {
            GlobalDiscountType discountType1 = SharedRelationEntity.getGlobalDiscountType(sharedRelation.getEntity());
            GlobalDiscountType discountType2 = SharedRelationEntity.getGlobalDiscountType(sharedRelation.getRelationEntity());
            SharedRelationEntity entity1 = SharedRelationEntity.buildEntityByGlobalDiscountType(discountType1);
            SharedRelationEntity entity2 = SharedRelationEntity.buildEntityByGlobalDiscountType(discountType2);
            // Example: record (X, Y, ORDER_UNIQUE code) with X a pay coupon gives row X =
            // {ORDER_UNIQUE→{Y}, COEXIST→{X}}. If Y is also a pay coupon, row Y is built the same
            // way from the other side.
            if (GlobalDiscountType.isPayCoupon(discountType1)) {
                Map<SharedRelationType, Set<SharedRelationEntity>> sharedTypeSetMap = matrix.get(entity1);
                // A row that exists but is empty is replaced by a fresh map, just like a missing
                // row.
                if (CollectionUtils.isEmpty(sharedTypeSetMap)) {
                    sharedTypeSetMap = new HashMap<>();
                    matrix.put(entity1, sharedTypeSetMap);
                }
                /**
                 * 按关系类型
                 */
                convertFromOldSharedRelation(entity2, sharedRelation.getRelation(), sharedTypeSetMap);
                /**
                 * 默认共享
                 */
                convertFromOldSharedRelation(entity1, SharedRelationType.COEXIST.getValue(), sharedTypeSetMap);
            }
            // Mirror of the branch above, with the roles of the two entities swapped.
            if (GlobalDiscountType.isPayCoupon(discountType2)) {
                Map<SharedRelationType, Set<SharedRelationEntity>> sharedTypeSetMap = matrix.get(entity2);
                if (CollectionUtils.isEmpty(sharedTypeSetMap)) {
                    sharedTypeSetMap = new HashMap<>();
                    matrix.put(entity2, sharedTypeSetMap);
                }
                /**
                 * 按关系类型
                 */
                convertFromOldSharedRelation(entity1, sharedRelation.getRelation(), sharedTypeSetMap);
                /**
                 * 默认共享
                 */
                convertFromOldSharedRelation(entity2, SharedRelationType.COEXIST.getValue(), sharedTypeSetMap);
            }

        }
        return matrix;
    }

    /**
     * Adds the entity under the relation type decoded from the code, creating the set when needed.
     * Codes that SharedRelationType.valueOf can't resolve are ignored.
     */
    private static void convertFromOldSharedRelation(SharedRelationEntity entity, int relationType, Map<SharedRelationType, Set<SharedRelationEntity>> relationMap) {
        SharedRelationType sharedRelationType = SharedRelationType.valueOf(relationType);
        if (sharedRelationType == null) {
            return;
        }
        Set<SharedRelationEntity> entities = relationMap.get(sharedRelationType);
        if (CollectionUtils.isEmpty(entities)) {
            entities = new HashSet<>();
            relationMap.put(sharedRelationType, entities);
        }
        entities.add(entity);
    }

    /**
     * One row per flag entry, keyed by its entity. When two entries have equal entities, the later
     * one wins.
     */
    private static Map<SharedRelationEntity, Map<SharedRelationType, Set<SharedRelationEntity>>> generateShareRelationMatrixByShareFlagList(List<ShareFlagOfSharedRelationEntity> shareFlagList) {
        Map<SharedRelationEntity, Map<SharedRelationType, Set<SharedRelationEntity>>> matrix = new HashMap<>();
        if (CollectionUtils.isEmpty(shareFlagList)) {
            return matrix;
        }
        for (ShareFlagOfSharedRelationEntity shareFlagOfSharedRelationEntity : shareFlagList) {
            Map<SharedRelationType, Set<SharedRelationEntity>> sharedRelationMap =
                    convertFromShareFlag(shareFlagOfSharedRelationEntity);
            matrix.put(shareFlagOfSharedRelationEntity.getSharedRelationEntity(), sharedRelationMap);
        }
        return matrix;
    }

    /**
     * Picks a rule by the entity's discount type, checked in this order: COUPON mode, pay-offline
     * voucher, then campaign-based. The first match wins. An unknown entity or any other type gets
     * an empty row.
     */
    private static Map<SharedRelationType, Set<SharedRelationEntity>> convertFromShareFlag(ShareFlagOfSharedRelationEntity shareFlagOfSharedRelationEntity) {
        if (shareFlagOfSharedRelationEntity == null) {
            return new HashMap<>();
        }
        GlobalDiscountType discountType = SharedRelationEntity.getGlobalDiscountType(shareFlagOfSharedRelationEntity.getSharedRelationEntity());
        if (discountType == null) {
            return new HashMap<>();
        }
        if (discountType.getMode() == DiscountMode.COUPON) {
            return convertFromShareFlagForCoupon(shareFlagOfSharedRelationEntity);
        } else if (GlobalDiscountType.isPayOfflineVoucher(discountType)) {
            return convertFromShareFlagForPayOfflineCoupon(shareFlagOfSharedRelationEntity);
        } else if (GlobalDiscountType.isCampaignBasedDiscountType(discountType)) {
            return convertFromShareFlagForCampaign(shareFlagOfSharedRelationEntity);
        }
        return new HashMap<>();
    }

    /**
     * The row gets ORDER_UNIQUE {MEMBER_GOODS_SPECIAL} only when the flag is exactly false. A true
     * or null flag leaves the row empty, matching the member-price rule in
     * convertFromAbstractCampaignDetail.
     */
    private static Map<SharedRelationType, Set<SharedRelationEntity>> convertFromShareFlagForCampaign(ShareFlagOfSharedRelationEntity shareFlagOfSharedRelationEntity) {
        Map<SharedRelationType, Set<SharedRelationEntity>> map = new HashMap<>();
        if (shareFlagOfSharedRelationEntity == null) {
            return map;
        }
        if (Objects.equals(shareFlagOfSharedRelationEntity.getShareRelationFlag(), false)) {
            map.put(SharedRelationType.ORDER_UNIQUE, Sets.newHashSet(SharedRelationEntity.buildEntityByGlobalDiscountType(GlobalDiscountType.MEMBER_GOODS_SPECIAL)));
        }
        return map;
    }

    /**
     * When the flag is exactly false, the voucher is unique against every entity whose mode is
     * listed by getModesRelatedToPayOfflineVoucherShared, except itself. COEXIST with its own
     * entity is added in every case, and a null flag is treated like true.
     */
    private static Map<SharedRelationType, Set<SharedRelationEntity>> convertFromShareFlagForPayOfflineCoupon(ShareFlagOfSharedRelationEntity shareFlagOfSharedRelationEntity) {
        Map<SharedRelationType, Set<SharedRelationEntity>> map = new HashMap<>();
        SharedRelationEntity entity = SharedRelationEntity.buildEntityByGlobalDiscountType(
                SharedRelationEntity.getGlobalDiscountType(shareFlagOfSharedRelationEntity.getSharedRelationEntity())
        );
        if (Objects.equals(shareFlagOfSharedRelationEntity.getShareRelationFlag(), false)) {
            Set<SharedRelationEntity> excludeMySelf = buildEntitySetForPayOfflineCouponSupportConfigure();
            // The entity removed is the one rebuilt from the discount type, so the voucher's own
            // type never ends up unique against itself.
            excludeMySelf.remove(entity);
            map.put(SharedRelationType.ORDER_UNIQUE, excludeMySelf);
        }
        // COEXIST takes the flag's own entity, not the rebuilt one, so any id it carries is kept.
        convertFromOldSharedRelation(shareFlagOfSharedRelationEntity.getSharedRelationEntity(), SharedRelationType.COEXIST.getValue(), map);
        return map;
    }

    /**
     * Collects the entity of every global discount type whose mode is listed by
     * CalculatorConfig.INSTANCE.getModesRelatedToPayOfflineVoucherShared().
     */
    private static Set<SharedRelationEntity> buildEntitySetForPayOfflineCouponSupportConfigure() {
        Set<SharedRelationEntity> sharedRelationEntities = Sets.newHashSet();
        for (GlobalDiscountType globalDiscountType : GlobalDiscountType.values()) {
            if (CalculatorConfig.INSTANCE.getModesRelatedToPayOfflineVoucherShared().contains(globalDiscountType.getMode())) {
                sharedRelationEntities.add(globalDiscountType.getSharedRelationEntity());
            }
        }
        return sharedRelationEntities;
    }

    /**
     * Turns the flag into a CouponInfo and runs it through buildSharedRelationSetByCoupon, so
     * flag-configured coupons follow the same share and overlay rules as real coupons.
     */
    private static Map<SharedRelationType, Set<SharedRelationEntity>> convertFromShareFlagForCoupon(ShareFlagOfSharedRelationEntity shareFlagOfSharedRelationEntity) {
        GlobalDiscountType discountType = SharedRelationEntity.getGlobalDiscountType(shareFlagOfSharedRelationEntity.getSharedRelationEntity());
        CouponInfo couponInfo = new CouponInfo();
        // The coupon type comes from the discount type's sub-type value, so the DISCOUNT check in
        // buildSharedRelationSetByCoupon works here too.
        couponInfo.setType(discountType.getSubTypeValue());
        // The template id is set only when the entity id is non-empty, and then it is parsed as a
        // long.
        if (!StringUtilV2.isEmpty(shareFlagOfSharedRelationEntity.getSharedRelationEntity().getDiscountEntityId())) {
            couponInfo.setTemplateId(Long.valueOf(shareFlagOfSharedRelationEntity.getSharedRelationEntity().getDiscountEntityId()));
        }
        // Overlay and share flags are copied straight from the flag entry. They drive the two
        // routing decisions in buildSharedRelationSetByCoupon.
        couponInfo.setOverlay(shareFlagOfSharedRelationEntity.getOverlay());
        couponInfo.setShared(shareFlagOfSharedRelationEntity.getShareRelationFlag());
        return buildSharedRelationSetByCoupon(couponInfo);
    }

    /**
     * Collects the entity of each type returned by
     * CalculatorConfig.INSTANCE.typesRelatedToCouponOverlay() into a new HashSet.
     */
    private static Set<SharedRelationEntity> buildEntitySetForCouponExcludeThirdMember() {
        Set<SharedRelationEntity> sharedRelationEntities = new HashSet<>();
        for (GlobalDiscountType globalDiscountType : CalculatorConfig.INSTANCE.typesRelatedToCouponOverlay()) {
            sharedRelationEntities.add(globalDiscountType.getSharedRelationEntity());
        }
        return sharedRelationEntities;
    }


}
