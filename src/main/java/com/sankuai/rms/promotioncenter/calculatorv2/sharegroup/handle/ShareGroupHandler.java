/*
 * Works out how two discount entities on an order may be combined, and keeps the stored
 * shared-relation data in step when the set of configurable entities changes. Each entity is first
 * resolved to a GlobalDiscountType. The relation then comes from a ShareRelationMatrix, from
 * per-entity share flags, or from the ConflictConfig defaults. Updates come in two families. The
 * old-version methods edit a flat list of SharedRelation pairs, touching only ORDER_UNIQUE ones.
 * The new-version methods pick a subset of a ShareGroup (group details plus group-to-group
 * relations) and merge it into, or remove it from, another ShareGroup. Many methods change their
 * arguments in place, including entity ids and caller-owned lists.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.handle;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ShareRelationMatrix;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ConflictConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelation;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.chain.sharegroup.ShareGroupConfigHandlerChain;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.CheckShareGroupResult;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.DiscountGroupDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.DiscountGroupRelation;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.DiscountGroupSumDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareFlagOfSharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareGroup;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareGroupEntityItem;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareGroupParam;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.UpdateShareGroupParam;
import com.sankuai.rms.promotioncenter.calculatorv2.util.ShareGroupUtils;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.SharedRelationType;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.VersionEnum;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 功能描述：共享处理类
 *
 */
public class ShareGroupHandler {
    /**
     * Supplies the set of discount types that carry no entity id, and the discount modes whose
     * relation with a pay-offline voucher is decided by the voucher's own share flag.
     */
    private CalculatorConfig calculatorConfig;
    /**
     * Read once from calculatorConfig in the constructor. It gives the default conflict type for
     * any pair of global discount types.
     */
    private ConflictConfig conflictConfig;

    public ShareGroupHandler(CalculatorConfig calculatorConfig) {
        this.calculatorConfig = calculatorConfig;
        // The reference is copied here, so if calculatorConfig later swaps its ConflictConfig,
        // this handler keeps using the old one.
        this.conflictConfig = calculatorConfig.getConflictConfig();
    }

    /**
     * Every call builds a new handler over a freshly constructed default CalculatorConfig. Nothing
     * is cached between calls.
     */
    public static ShareGroupHandler getInstance() {
        return new ShareGroupHandler(new CalculatorConfig());
    }

    /**
     * Starts from the share flags already carried by the order and appends one more flag
     * describing the campaign under the given discount mode.
     */
    public static ShareGroupParam buildShareGroupParamByOrderAndCampaign(OrderInfo orderInfo, AbstractCampaign campaign,
                                                                         DiscountMode discountMode) {
        ShareGroupParam shareGroupParam = ShareGroupParam.buildShareGroupParamFromOrderInfo(orderInfo);
        // A null param from the order is passed straight back, so callers must handle null.
        if (shareGroupParam == null) {
            return shareGroupParam;
        }
        // When the order has no flags (null or empty), a new mutable list is installed so later
        // appends work. Otherwise the campaign flag is appended with no duplicate check, unlike
        // the detail-based variant below.
        if (CollectionUtils.isEmpty(shareGroupParam.getShareFlagList())) {
            shareGroupParam.setShareFlagList(
                    Lists.newArrayList(ShareFlagOfSharedRelationEntity.buildFlagOfEntityByCampaign(campaign, discountMode)));
        } else {
            shareGroupParam.getShareFlagList()
                    .add(ShareFlagOfSharedRelationEntity.buildFlagOfEntityByCampaign(campaign, discountMode));
        }
        return shareGroupParam;
    }

    /**
     * Like the campaign variant, but adds one flag per discount detail. detailList must not be
     * null because it is iterated directly.
     */
    public static ShareGroupParam buildShareGroupParamByOrderAndDetail(OrderInfo orderInfo,
                                                                       List<AbstractDiscountDetail> detailList) {
        ShareGroupParam shareGroupParam = ShareGroupParam.buildShareGroupParamFromOrderInfo(orderInfo);
        if (shareGroupParam == null) {
            return shareGroupParam;
        }
        if (CollectionUtils.isEmpty(shareGroupParam.getShareFlagList())) {
            // Guarantees a mutable list before the loop appends to it.
            shareGroupParam.setShareFlagList(new ArrayList<>());
        }
        for (AbstractDiscountDetail detail : detailList) {
            ShareFlagOfSharedRelationEntity shareFlag = ShareFlagOfSharedRelationEntity.buildFlagOfEntityByDetail(
                    detail);
            // Null flags are skipped, and a flag equal to one already present is not added again.
            // Two details that yield equal flags therefore contribute a single entry.
            if (shareFlag != null && !shareGroupParam.getShareFlagList().contains(shareFlag)) {
                shareGroupParam.getShareFlagList().add(shareFlag);
            }
        }
        return shareGroupParam;
    }

    /**
     * Resolves the relation between two entities through the matrix, after normalising ids for
     * types configured without an entity id. Both arguments may have their entity id overwritten
     * as a side effect.
     */
    public SharedRelationType getShareRelationBetEntity(SharedRelationEntity relationEntity,
                                                        SharedRelationEntity flagEntity, ShareRelationMatrix matrix) {
        GlobalDiscountType globalDiscountType = SharedRelationEntity.getGlobalDiscountType(relationEntity);
        GlobalDiscountType flagEntityGlobalDiscountType = SharedRelationEntity.getGlobalDiscountType(flagEntity);
        // An entity whose type cannot be resolved yields null, meaning no relation could be
        // determined.
        if (globalDiscountType == null || flagEntityGlobalDiscountType == null) {
            return null;
        }

        // Two equal coupon entities always coexist. The check runs before the ids are rewritten,
        // so it compares the original ids.
        if (GlobalDiscountType.isCouponEntity(globalDiscountType) && GlobalDiscountType.isCouponEntity(
                flagEntityGlobalDiscountType) && relationEntity.equals(flagEntity)) {
            return SharedRelationType.COEXIST;
        }
        // These calls change the caller's entities, so the matrix lookup below sees subtype-based
        // ids for types without an entity id.
        dealWithoutEntityId(relationEntity, globalDiscountType);
        dealWithoutEntityId(flagEntity, flagEntityGlobalDiscountType);
        return matrix.getShareRelationShip(relationEntity, flagEntity);
    }

    /**
     * 校验待使用的各项与订单已有各项的共享关系：订单互斥的项记入 orderUniqueResultMap，
     * 订单共享菜品互斥且商品有交集的项记入 orderCoexistGoodsUniqueResultMap，key 为待使用项的实体。
     * 新版本且两类优惠支持配置时按共享组矩阵判断；否则先按各实体的共享标记判断，
     * 没有标记时按旧版本共享关系（没有则按默认配置）判断。
     */
    public CheckShareGroupResult checkShareRelation(List<ShareGroupEntityItem> itemList,
                                                    List<ShareGroupEntityItem> flagItemList, ShareGroupParam param) {
        CheckShareGroupResult result = new CheckShareGroupResult();
        if (CollectionUtils.isEmpty(itemList) || CollectionUtils.isEmpty(flagItemList)) {
            return result;
        }
        ShareGroupParam shareGroupParam = param == null ? new ShareGroupParam() : param;
        Integer version = shareGroupParam.getUsedShareRelationVersion();
        ShareRelationMatrix matrix = ShareRelationMatrix.getEmptyShareRelationMatrix();
        if (version != null) {
            matrix.setVersion(version);
        }
        matrix.setShareGroup(shareGroupParam.getNewShareGroup());
        Map<SharedRelationEntity, ShareFlagOfSharedRelationEntity> flagMap = ShareGroupUtils.buildFlagOfEntityMap(
                shareGroupParam.getShareFlagList());
        Map<SharedRelation, Integer> relationValueMap = ShareGroupUtils.buildSharedRelationMap(
                shareGroupParam.getOldSharedRelationList());
        for (ShareGroupEntityItem flagItem : flagItemList) {
            if (flagItem == null || flagItem.getShareRelationEntity() == null) {
                continue;
            }
            for (ShareGroupEntityItem item : itemList) {
                if (item == null || item.getShareRelationEntity() == null) {
                    continue;
                }
                SharedRelationType relationType = getRelation(item.getShareRelationEntity(),
                        flagItem.getShareRelationEntity(), version, matrix, flagMap, relationValueMap);
                if (relationType == SharedRelationType.ORDER_UNIQUE) {
                    addResultItem(result.getOrderUniqueResultMap(), flagItem.getShareRelationEntity(), item);
                } else if (relationType == SharedRelationType.ORDER_COEXIST_GOODS_UNIQUE
                        && checkGoodsConflictBetEntity(item, flagItem, null)) {
                    addResultItem(result.getOrderCoexistGoodsUniqueResultMap(), flagItem.getShareRelationEntity(), item);
                }
            }
        }
        return result;
    }

    private SharedRelationType getRelation(SharedRelationEntity entity, SharedRelationEntity flagEntity, Integer version,
                                           ShareRelationMatrix matrix,
                                           Map<SharedRelationEntity, ShareFlagOfSharedRelationEntity> flagMap,
                                           Map<SharedRelation, Integer> relationValueMap) {
        // 矩阵查询会改写实体 id，这里用副本
        SharedRelationEntity entityCopy = copyEntity(entity);
        SharedRelationEntity flagEntityCopy = copyEntity(flagEntity);
        if (version != null && version >= VersionEnum.NEW_VERSION.getValue() && matrix.getShareGroup() != null
                && supportConfigureShareRelationType(entityCopy, flagEntityCopy, version)) {
            return getShareRelationBetEntity(entityCopy, flagEntityCopy, matrix);
        }
        // 共享标记只决定券、抵用券以及会员价与活动之间的关系
        if (isDecidedByShareFlag(entity, flagEntity)) {
            SharedRelationType relationType = getRelationInEntity(entity, flagEntity, flagMap);
            if (relationType != null) {
                return relationType;
            }
        }
        Integer relation = getRelationByGlobalDiscountType(SharedRelationEntity.getGlobalDiscountType(entity),
                SharedRelationEntity.getGlobalDiscountType(flagEntity), relationValueMap);
        return relation == null ? null : SharedRelationType.valueOf(relation);
    }

    private boolean isDecidedByShareFlag(SharedRelationEntity entity, SharedRelationEntity flagEntity) {
        GlobalDiscountType type = SharedRelationEntity.getGlobalDiscountType(entity);
        GlobalDiscountType flagType = SharedRelationEntity.getGlobalDiscountType(flagEntity);
        if (type == null || flagType == null) {
            return false;
        }
        return type.getMode() == DiscountMode.COUPON || flagType.getMode() == DiscountMode.COUPON
                || GlobalDiscountType.isPayOfflineVoucher(type) || GlobalDiscountType.isPayOfflineVoucher(flagType)
                || conflictConfig.isShareRelationInCampaignEntity(type, flagType);
    }

    private static SharedRelationEntity copyEntity(SharedRelationEntity entity) {
        try {
            return entity.clone();
        } catch (CloneNotSupportedException e) {
            return entity;
        }
    }

    private static void addResultItem(Map<SharedRelationEntity, List<ShareGroupEntityItem>> resultMap,
                                      SharedRelationEntity key, ShareGroupEntityItem item) {
        List<ShareGroupEntityItem> items = resultMap.get(key);
        if (items == null) {
            items = new ArrayList<>();
            resultMap.put(key, items);
        }
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    /**
     * Asks the share-group config handler chain whether the pair of global discount types may
     * carry a configured relation at the given version. The answer depends only on the two types,
     * not on the entity ids.
     */
    public boolean supportConfigureShareRelationType(SharedRelationEntity entity, SharedRelationEntity flagEntity,
                                                     Integer version) {
        if (entity == null || flagEntity == null) {
            return false;
        }
        GlobalDiscountType globalDiscountType = GlobalDiscountType.getByModeAndSubType(
                DiscountMode.valueOf(entity.getMode()), entity.getSubTypeValue());
        GlobalDiscountType flagEntityGlobalDiscountType = GlobalDiscountType.getByModeAndSubType(
                DiscountMode.valueOf(flagEntity.getMode()), flagEntity.getSubTypeValue());
        if (globalDiscountType == null || flagEntityGlobalDiscountType == null) {
            return false;
        }
        Boolean support = ShareGroupConfigHandlerChain.getInstance().getChain()
                .handle(globalDiscountType, flagEntityGlobalDiscountType, version);
        // A null answer from the chain counts as not supported.
        return support == null ? Boolean.FALSE : support;
    }

    /**
     * Checks against ConflictConfig.DEFAULT_INSTANCE rather than this handler's conflictConfig, so
     * a custom CalculatorConfig has no effect on this result.
     */
    public boolean isSupportConfigureForSingleEntity(SharedRelationEntity relationEntity, Integer version) {
        if (relationEntity == null) {
            return false;
        }
        GlobalDiscountType globalDiscountType = GlobalDiscountType.getByModeAndSubType(
                DiscountMode.valueOf(relationEntity.getMode()), relationEntity.getSubTypeValue());
        if (globalDiscountType == null) {
            return false;
        }
        return ConflictConfig.DEFAULT_INSTANCE.isSupportConfigureByVersion(globalDiscountType, version);
    }

    /**
     * For types configured without an entity id, the entity id becomes the subtype value as a
     * string. For example, subtype 3 becomes id "3", so all entities of that type then compare
     * equal on id.
     */
    private void dealWithoutEntityId(SharedRelationEntity entity, GlobalDiscountType globalDiscountType) {
        if (calculatorConfig.isWithoutEntityId(globalDiscountType)) {
            entity.setDiscountEntityId(String.valueOf(entity.getSubTypeValue()));
        }
    }

    /**
     * Decides the relation from the share flags stored per entity in flagMap. Pay-offline vouchers
     * are checked first, then pairs configured at campaign level, and coupon logic handles
     * everything else.
     */
    private SharedRelationType getRelationInEntity(SharedRelationEntity relationEntity,
                                                   SharedRelationEntity flagEntity,
                                                   Map<SharedRelationEntity, ShareFlagOfSharedRelationEntity> flagMap) {
        ShareFlagOfSharedRelationEntity relation = flagMap.get(relationEntity);
        ShareFlagOfSharedRelationEntity flag = flagMap.get(flagEntity);
        GlobalDiscountType globalDiscountType = SharedRelationEntity.getGlobalDiscountType(relationEntity);
        GlobalDiscountType flagEntityGlobalDiscountType = SharedRelationEntity.getGlobalDiscountType(flagEntity);
        if (globalDiscountType == null || flagEntityGlobalDiscountType == null) {
            return null;
        }
        // When neither entity has a flag in the map, there is nothing to decide from, so null is
        // returned.
        if (relation == null && flag == null) {
            return null;
        }

        // A pay-offline voucher on either side takes precedence over the campaign and coupon
        // routes.
        if (GlobalDiscountType.isPayOfflineVoucher(globalDiscountType) || GlobalDiscountType.isPayOfflineVoucher(
                flagEntityGlobalDiscountType)) {
            return getRelationByPayOfflineVoucher(relationEntity, flagEntity, relation, flag);
        }
        if (conflictConfig.isShareRelationInCampaignEntity(globalDiscountType, flagEntityGlobalDiscountType)) {
            return getRelationByCampaign(globalDiscountType, flagEntityGlobalDiscountType, relation, flag);
        } else {
            return getRelationByCoupon(relationEntity, flagEntity, relation, flag);
        }
    }


    /**
     * Uses the relation side's flag when that side is campaign-based and has a flag; otherwise it
     * uses the flag side's. Only one side's flag is ever consulted.
     */
    private SharedRelationType getRelationByCampaign(GlobalDiscountType relationType, GlobalDiscountType flagType,
                                                     ShareFlagOfSharedRelationEntity relation,
                                                     ShareFlagOfSharedRelationEntity flag) {
        Boolean shareRelationFlag = null;
        if (GlobalDiscountType.isCampaignBasedDiscountType(relationType) && relation != null) {
            shareRelationFlag = relation.getShareRelationFlag();
        } else {
            shareRelationFlag = flag == null ? null : flag.getShareRelationFlag();
        }
        // The chosen flag can only narrow the default conflict type down to ORDER_UNIQUE; it never
        // widens it.
        return getShareRelationFromShareFlag(relationType, flagType, shareRelationFlag);
    }

    /**
     * Coupon-oriented relation. An entity paired with itself coexists. Between two coupons, the
     * overlay flags decide. Between a coupon and a non-coupon, the coupon side's share flag
     * decides.
     */
    private SharedRelationType getRelationByCoupon(SharedRelationEntity relationEntity,
                                                   SharedRelationEntity flagEntity,
                                                   ShareFlagOfSharedRelationEntity relation,
                                                   ShareFlagOfSharedRelationEntity flag) {
        boolean shareRelationFlag;
        GlobalDiscountType globalDiscountType = SharedRelationEntity.getGlobalDiscountType(relationEntity);
        GlobalDiscountType flagEntityGlobalDiscountType = SharedRelationEntity.getGlobalDiscountType(flagEntity);
        // Equality is checked first, so identical entities coexist whatever their flags say.
        if (relationEntity.equals(flagEntity)) {
            return SharedRelationType.COEXIST;
        }
        // Between two coupons, a discount coupon on either side forces ORDER_UNIQUE. Otherwise
        // both must allow overlay; for example, overlay true and false gives false, which maps to
        // ORDER_UNIQUE.
        if (globalDiscountType.getMode() == DiscountMode.COUPON && flagEntityGlobalDiscountType.getMode()
                == DiscountMode.COUPON) {
            if (globalDiscountType == GlobalDiscountType.DISCOUNT_COUPON
                    || flagEntityGlobalDiscountType == GlobalDiscountType.DISCOUNT_COUPON) {
                return SharedRelationType.ORDER_UNIQUE;
            }
            // If either coupon lacks a flag, the overlay rule cannot be applied and null is
            // returned.
            if (relation != null && flag != null) {
                shareRelationFlag = relation.getOverlay() && flag.getOverlay();
            } else {
                return null;
            }
        } else if (globalDiscountType.getMode() == DiscountMode.COUPON) {
            // Only the relation side is a coupon, so its own share flag decides.
            if (relation == null) {
                return null;
            }
            shareRelationFlag = relation.getShareRelationFlag();
        } else {
            // The relation side is not a coupon, so the flag side's share flag decides.
            if (flag == null) {
                return null;
            }
            shareRelationFlag = flag.getShareRelationFlag();
        }
        return getShareRelationFromShareFlag(globalDiscountType, flagEntityGlobalDiscountType, shareRelationFlag);
    }

    /**
     * Relation when at least one side is a pay-offline voucher. Equal entities coexist. When the
     * other side's mode is in the configured related-modes list, the voucher's share flag decides;
     * otherwise the ConflictConfig default applies unchanged.
     */
    public SharedRelationType getRelationByPayOfflineVoucher(SharedRelationEntity relationEntity,
                                                             SharedRelationEntity flagEntity,
                                                             ShareFlagOfSharedRelationEntity relation,
                                                             ShareFlagOfSharedRelationEntity flag) {
        GlobalDiscountType globalDiscountType = SharedRelationEntity.getGlobalDiscountType(relationEntity);
        GlobalDiscountType flagEntityGlobalDiscountType = SharedRelationEntity.getGlobalDiscountType(flagEntity);
        if (relationEntity.equals(flagEntity)) {
            return SharedRelationType.COEXIST;
        }

        if (isSupportConfigureWithPayOfflineVoucher(globalDiscountType, flagEntityGlobalDiscountType)) {
            // Reads the flag of whichever side is the voucher. If both sides are vouchers, the
            // relation side's flag is used.
            Boolean relationOfPayOfflineVoucher =
                    GlobalDiscountType.isPayOfflineVoucher(globalDiscountType)
                            ? (relation == null ? null : relation.getShareRelationFlag())
                            : (flag == null ? null : flag.getShareRelationFlag());
            return getShareRelationFromShareFlag(globalDiscountType, flagEntityGlobalDiscountType,
                    relationOfPayOfflineVoucher);
        }
        // When the pair is not configurable, per-entity flags are ignored completely.
        return conflictConfig.checkConflictType(globalDiscountType, flagEntityGlobalDiscountType);
    }

    /**
     * A null or true flag defers to the ConflictConfig default for the pair, and false forces
     * ORDER_UNIQUE. A missing flag therefore behaves like a permissive one.
     */
    private SharedRelationType getShareRelationFromShareFlag(GlobalDiscountType globalDiscountType,
                                                             GlobalDiscountType flagEntityGlobalDiscountType,
                                                             Boolean shareRelationFlag) {
        if (shareRelationFlag == null || shareRelationFlag) {
            return conflictConfig.checkConflictType(globalDiscountType, flagEntityGlobalDiscountType);
        } else {
            return SharedRelationType.ORDER_UNIQUE;
        }
    }

    /**
     * Symmetric test: true when one side is a pay-offline voucher and the other side's discount
     * mode is listed in calculatorConfig as related to voucher sharing.
     */
    private boolean isSupportConfigureWithPayOfflineVoucher(GlobalDiscountType relationType,
                                                            GlobalDiscountType flagType) {
        if (GlobalDiscountType.isPayOfflineVoucher(relationType) && calculatorConfig.getModesRelatedToPayOfflineVoucherShared()
                .contains(flagType.getMode())) {
            return true;
        }
        if (GlobalDiscountType.isPayOfflineVoucher(flagType) && calculatorConfig.getModesRelatedToPayOfflineVoucherShared()
                .contains(relationType.getMode())) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the two items have at least one goods number in common, which is treated
     * as a goods conflict. Null items count as no conflict.
     */
    public boolean checkGoodsConflictBetEntity(ShareGroupEntityItem shareGroupEntityItem,
                                               ShareGroupEntityItem flag,
                                               Map<ShareGroupEntityItem, List<ShareGroupEntityItem>> goodsNoConflictMap) {
        if (shareGroupEntityItem == null || flag == null) {
            return false;
        }
        if (CollectionUtils.isNotEmpty(goodsNoConflictMap)) {
            List<ShareGroupEntityItem> conflictFlags = goodsNoConflictMap.get(flag);
            if (CollectionUtils.isNotEmpty(conflictFlags) && conflictFlags.contains(shareGroupEntityItem)) {
                return false;
            }
        }
        // An item with no goods numbers cannot overlap with another, so it never conflicts.
        if (CollectionUtils.isEmpty(shareGroupEntityItem.getGoodsNoList()) || CollectionUtils.isEmpty(
                flag.getGoodsNoList())) {
            return false;
        }
        // Example: goods [A, B] and [B, C] share B, so disjoint is false and the method returns
        // true.
        return !Collections.disjoint(shareGroupEntityItem.getGoodsNoList(), flag.getGoodsNoList());
    }

    /**
     * Uses the flag param when the first one is null. The group is old-version when its version
     * value is not known to VersionEnum, or compares below NEW_VERSION's value.
     */
    public boolean isOldVersionSharedGroup(UpdateShareGroupParam shareGroupParam,
                                           UpdateShareGroupParam flagShareGroupParam) {
        if (shareGroupParam == null) {
            shareGroupParam = flagShareGroupParam;
        }
        return VersionEnum.valueOf(shareGroupParam.getShareRelationVersion()) == null || shareGroupParam.
                getShareRelationVersion().compareTo(VersionEnum.NEW_VERSION.getValue()) < 0;
    }

    /**
     * 老版本：从 newSharedRelationList 中找出新增类型的 ORDER_UNIQUE 关系，去重后加入 oldPromotionSharedGroupList
     */
    public UpdateShareGroupParam addShareGroupParamForOldVersion(List<SharedRelationEntity> shareRelationEntityList,
                                                                 List<SharedRelationEntity> updateFlagEntityList,
                                                                 List<SharedRelation> oldPromotionSharedGroupList,
                                                                 List<SharedRelation> newSharedRelationList) {
        // With no candidate relations to add, the existing list is returned unchanged, labelled as
        // OLD_VERSION.
        if (CollectionUtils.isEmpty(newSharedRelationList)) {
            return UpdateShareGroupParam.builder().oldSharedRelationList(oldPromotionSharedGroupList)
                    .shareRelationVersion(VersionEnum.OLD_VERSION.getValue()).build();
        }
        // Candidates are ORDER_UNIQUE relations that touch types newly present in
        // updateFlagEntityList and absent from the current relations.
        List<SharedRelation> addShareRelation = getAddShareRelationForOldVersion(shareRelationEntityList,
                updateFlagEntityList, oldPromotionSharedGroupList, newSharedRelationList);
        if (CollectionUtils.isNotEmpty(addShareRelation)) {
            // Strips candidates already in the current list so nothing is stored twice. The
            // caller's oldPromotionSharedGroupList (a new list when it is null) is changed in
            // place, and that same list is returned in the param.
            if (oldPromotionSharedGroupList == null) {
                oldPromotionSharedGroupList = new ArrayList<>();
            }
            addShareRelation.removeAll(oldPromotionSharedGroupList);
            oldPromotionSharedGroupList.addAll(addShareRelation);
        }
        return UpdateShareGroupParam.builder().oldSharedRelationList(oldPromotionSharedGroupList)
                .shareRelationVersion(VersionEnum.OLD_VERSION.getValue()).build();
    }

    /**
     * 老版本：从 oldPromotionSharedGroupList 中删除变动类型的 ORDER_UNIQUE 关系
     */
    public UpdateShareGroupParam deleteShareGroupParamForOldVersion(List<SharedRelationEntity> shareRelationEntityList,
                                                                    List<SharedRelationEntity> flagRelationEntityList,
                                                                    List<SharedRelation> oldPromotionSharedGroupList) {
        // An empty current list has nothing to delete, so it is returned as is.
        if (CollectionUtils.isEmpty(oldPromotionSharedGroupList)) {
            return UpdateShareGroupParam.builder().oldSharedRelationList(oldPromotionSharedGroupList)
                    .shareRelationVersion(VersionEnum.OLD_VERSION.getValue()).build();
        }
        // Targets ORDER_UNIQUE relations in the current list that touch types appearing only in
        // the flag entity list.
        List<SharedRelation> deleteShareRelation = getDeleteShareRelationForOldVersion(shareRelationEntityList,
                flagRelationEntityList,
                oldPromotionSharedGroupList);
        if (CollectionUtils.isNotEmpty(deleteShareRelation)) {
            // Removes by equals from the caller's list in place.
            oldPromotionSharedGroupList.removeAll(deleteShareRelation);
        }
        return UpdateShareGroupParam.builder().oldSharedRelationList(oldPromotionSharedGroupList)
                .shareRelationVersion(VersionEnum.OLD_VERSION.getValue()).build();
    }

    public Set<GlobalDiscountType> getUpdateGlobalTypeForOldVersion(List<SharedRelationEntity> shareRelationEntityList,
                                                                    List<SharedRelationEntity> updateFlagEntityList) {
        // Both sets keep only the types that conflictConfig allows to be configured against pay
        // coupons. Each call returns a fresh mutable set, which is what makes the removeAll below
        // possible.
        Set<GlobalDiscountType> payCouponTypeOfEntityOld = getPayCouponTypeOfEntity(shareRelationEntityList);
        Set<GlobalDiscountType> payCouponTypeOfEntityNew = getPayCouponTypeOfEntity(updateFlagEntityList);
        // 只保留在第二批实体中出现、但第一批实体中没有的 global_type
        payCouponTypeOfEntityNew.removeAll(payCouponTypeOfEntityOld);
        return payCouponTypeOfEntityNew;
    }

    /**
     * Finds relations to add: types that are new in the flag entity list and not yet referenced by
     * any existing relation, then the ORDER_UNIQUE relations in updateSharedRelationList that
     * touch those types.
     */
    public List<SharedRelation> getAddShareRelationForOldVersion(List<SharedRelationEntity> shareRelationEntityList,
                                                                 List<SharedRelationEntity> flagRelationEntityList,
                                                                 List<SharedRelation> oldGlobalSharedRelationList,
                                                                 List<SharedRelation> updateSharedRelationList) {
        Set<GlobalDiscountType> changedGlobalTypes = getUpdateGlobalTypeForOldVersion(shareRelationEntityList,
                flagRelationEntityList);
        // 去掉原共享关系中已经出现过的 global_type
        changedGlobalTypes.removeAll(getPayCouponTypeOfShareRelationList(oldGlobalSharedRelationList));
        // If every changed type is already covered by an existing relation, there is nothing to
        // add.
        if (CollectionUtils.isEmpty(changedGlobalTypes)) {
            return new ArrayList<>();
        }
        return querySharedRelationByGlobalDiscountTypeList(updateSharedRelationList,
                Lists.newArrayList(changedGlobalTypes));
    }

    /**
     * Unlike the add path, types already referenced by existing relations are not excluded here,
     * because deletion targets exactly those relations in the old list.
     */
    public List<SharedRelation> getDeleteShareRelationForOldVersion(List<SharedRelationEntity> shareRelationEntityList,
                                                                    List<SharedRelationEntity> flagRelationEntityList,
                                                                    List<SharedRelation> oldGlobalSharedRelationList) {
        Set<GlobalDiscountType> changedGlobalTypes = getUpdateGlobalTypeForOldVersion(shareRelationEntityList,
                flagRelationEntityList);
        if (CollectionUtils.isEmpty(changedGlobalTypes)) {
            return new ArrayList<>();
        }
        return querySharedRelationByGlobalDiscountTypeList(oldGlobalSharedRelationList, Lists.newArrayList(changedGlobalTypes));
    }

    /**
     * Collects the pay-coupon-configurable types of a list of entities. Null entries are skipped,
     * and an empty or null input gives an empty mutable set.
     */
    private Set<GlobalDiscountType> getPayCouponTypeOfEntity(List<SharedRelationEntity> sharedRelationEntityList) {
        if (CollectionUtils.isEmpty(sharedRelationEntityList)) {
            return new HashSet<>();
        }
        Set<GlobalDiscountType> payOfflineVoucherTypeList = new HashSet<>();
        for (SharedRelationEntity shareRelationEntity : sharedRelationEntityList) {
            if (shareRelationEntity == null) {
                continue;
            }
            GlobalDiscountType globalDiscountType = GlobalDiscountType.getByModeAndSubType(
                    DiscountMode.valueOf(shareRelationEntity.getMode()), shareRelationEntity.getSubTypeValue());
            if (conflictConfig.isSupportShareRelationConfigurePayCoupon(globalDiscountType)) {
                payOfflineVoucherTypeList.add(globalDiscountType);
            }
        }
        return payOfflineVoucherTypeList;
    }

    /**
     * Collects the types at both ends of each relation, so a type is counted if it appears on
     * either side.
     */
    private Set<GlobalDiscountType> getPayCouponTypeOfShareRelationList(List<SharedRelation> sharedRelationList) {
        if (CollectionUtils.isEmpty(sharedRelationList)) {
            return new HashSet<>();
        }
        Set<GlobalDiscountType> payOfflineVoucherTypeList = new HashSet<>();
        for (SharedRelation sharedRelation : sharedRelationList) {
            GlobalDiscountType globalDiscountType = SharedRelationEntity.getGlobalDiscountType(
                    sharedRelation.getEntity());

            GlobalDiscountType relationGlobalDiscountType = SharedRelationEntity.getGlobalDiscountType(
                    sharedRelation.getRelationEntity());
            if (conflictConfig.isSupportShareRelationConfigurePayCoupon(globalDiscountType)) {
                payOfflineVoucherTypeList.add(globalDiscountType);
            }

            if (conflictConfig.isSupportShareRelationConfigurePayCoupon(relationGlobalDiscountType)) {
                payOfflineVoucherTypeList.add(relationGlobalDiscountType);
            }
        }
        return payOfflineVoucherTypeList;
    }

    /**
     * 按 global_type 查出 ORDER_UNIQUE 关系，去重后合并
     */
    private List<SharedRelation> querySharedRelationByGlobalDiscountTypeList(List<SharedRelation> sharedRelationList,
                                                                             List<GlobalDiscountType> discountTypeList) {
        // Gathers ORDER_UNIQUE relations for each requested type, preserving first-seen order.
        // Null types are skipped.
        List<SharedRelation> existSharedRelationList = new ArrayList<>();
        for (GlobalDiscountType globalDiscountType : discountTypeList) {
            if (globalDiscountType == null) {
                continue;
            }
            List<SharedRelation> sharedRelations = querySharedRelationByGlobalDiscountType(globalDiscountType,
                    sharedRelationList, SharedRelationType.ORDER_UNIQUE);
            if (CollectionUtils.isNotEmpty(sharedRelations)) {
                // Drops relations already gathered for an earlier type. For example, a relation
                // between types A and B is matched for both A and B but kept only once.
                sharedRelations.removeAll(existSharedRelationList);
                existSharedRelationList.addAll(sharedRelations);
            }
        }
        return existSharedRelationList;
    }

    /**
     * Copies into oldShareGroup the groups and relations of updateShareGroup that involve flag
     * entities but not the share entities. Groups already present in oldShareGroup are not added
     * again on their own. The result carries newRelationVersion.
     */
    public UpdateShareGroupParam addShareGroupParamForNewVersion(List<SharedRelationEntity> shareRelationEntityList,
                                                                 List<SharedRelationEntity> flagRelationEntityList,
                                                                 ShareGroup oldShareGroup,
                                                                 ShareGroup updateShareGroup,
                                                                 Integer newRelationVersion) {
        // With nothing to select from, or no entities on either side, the old group is returned
        // untouched.
        if (updateShareGroup == null || CollectionUtils.isEmpty(updateShareGroup.getDiscountGroupDetailList())
                || (CollectionUtils.isEmpty(shareRelationEntityList) && CollectionUtils.isEmpty(
                flagRelationEntityList))) {
            return UpdateShareGroupParam.builder().newShareGroup(oldShareGroup)
                    .shareRelationVersion(newRelationVersion).build();
        }
        // Ids of groups already in the old share group. These are excluded from standalone
        // selection so they are not duplicated.
        Set<Long> existGroupIdSet = new HashSet<>();
        if (oldShareGroup != null) {
            existGroupIdSet = ShareGroupUtils.buildDiscountGroupIdSet(oldShareGroup.getDiscountGroupDetailList());
        }
        ShareGroup addShareGroup = getUpdateShareGroupForNewVersion(shareRelationEntityList, flagRelationEntityList,
                updateShareGroup, existGroupIdSet, newRelationVersion);
        // When nothing qualifies, the old group is returned as is rather than a merged copy.
        if (CollectionUtils.isEmpty(addShareGroup.getDiscountGroupDetailList())) {
            return UpdateShareGroupParam.builder().newShareGroup(oldShareGroup)
                    .shareRelationVersion(newRelationVersion).build();
        }
        return UpdateShareGroupParam.builder()
                .newShareGroup(addShareGroupForNewVersion(oldShareGroup, addShareGroup))
                .shareRelationVersion(newRelationVersion).build();
    }

    /**
     * Appends the selected relations and details to the old group's lists in place, with no
     * deduplication. When there is no old group, a new one with empty mutable lists receives them.
     */
    private ShareGroup addShareGroupForNewVersion(ShareGroup oldShareGroup, ShareGroup addShareGroup) {
        List<DiscountGroupDetail> addDiscountGroupDetailList = addShareGroup.getDiscountGroupDetailList();
        List<DiscountGroupRelation> addDiscountGroupRelationList = addShareGroup.getDiscountGroupRelationList();
        if (oldShareGroup == null) {
            oldShareGroup = ShareGroup.builder().discountGroupDetailList(new ArrayList<>())
                    .discountGroupRelationList(new ArrayList<>()).build();
        }
        if (CollectionUtils.isNotEmpty(addDiscountGroupRelationList)) {
            oldShareGroup.getDiscountGroupRelationList().addAll(addDiscountGroupRelationList);
        }
        if (CollectionUtils.isNotEmpty(addDiscountGroupDetailList)) {
            oldShareGroup.getDiscountGroupDetailList().addAll(addDiscountGroupDetailList);
        }
        return oldShareGroup;
    }

    /**
     * Removes from updateShareGroup the groups and relations that involve flag entities but not
     * the share entities. An empty exclusion set is passed, so every matching group is a
     * candidate.
     */
    public UpdateShareGroupParam deleteShareGroupParamForNewVersion(List<SharedRelationEntity> shareRelationEntityList,
                                                                    List<SharedRelationEntity> flagRelationEntityList,
                                                                    ShareGroup updateShareGroup,
                                                                    Integer newRelationVersion) {
        if (updateShareGroup == null || CollectionUtils.isEmpty(updateShareGroup.getDiscountGroupDetailList())) {
            return UpdateShareGroupParam.builder().newShareGroup(updateShareGroup)
                    .shareRelationVersion(newRelationVersion).build();
        }
        ShareGroup deleteShareGroup = getUpdateShareGroupForNewVersion(shareRelationEntityList, flagRelationEntityList,
                updateShareGroup, new HashSet<>(), newRelationVersion);
        if (CollectionUtils.isEmpty(deleteShareGroup.getDiscountGroupDetailList())) {
            return UpdateShareGroupParam.builder().newShareGroup(updateShareGroup)
                    .shareRelationVersion(newRelationVersion).build();
        }
        return UpdateShareGroupParam.builder()
                .newShareGroup(deleteShareGroupForNewVersion(updateShareGroup, deleteShareGroup))
                .shareRelationVersion(newRelationVersion).build();
    }

    /**
     * Removes relations first, then removes each candidate detail only if its group id is no
     * longer referenced by any remaining relation. For example, group 7 stays when the kept
     * relation [7, 9] still refers to it.
     */
    private ShareGroup deleteShareGroupForNewVersion(ShareGroup updateShareGroup,
                                                     ShareGroup deleteShareGroup) {
        List<DiscountGroupDetail> deleteDiscountGroupDetailList = deleteShareGroup.getDiscountGroupDetailList();
        List<DiscountGroupRelation> deleteDiscountGroupRelationList = deleteShareGroup.getDiscountGroupRelationList();
        // A null group cannot be edited, so null is returned.
        if (updateShareGroup == null) {
            return null;
        }
        if (CollectionUtils.isNotEmpty(deleteDiscountGroupRelationList)) {
            updateShareGroup.getDiscountGroupRelationList().removeAll(deleteDiscountGroupRelationList);
        }
        if (CollectionUtils.isNotEmpty(deleteDiscountGroupDetailList)) {
            // The ids are computed after the relation removal above, so only surviving relations
            // can keep a detail alive.
            Set<Long> existGroupIdSet = getDiscountGroupIdList(updateShareGroup.getDiscountGroupRelationList());
            for (DiscountGroupDetail detail : deleteDiscountGroupDetailList) {
                if (detail == null) {
                    continue;
                }
                if (!existGroupIdSet.contains(detail.getDiscountGroupId())) {
                    updateShareGroup.getDiscountGroupDetailList().remove(detail);
                }
            }
        }
        return updateShareGroup;
    }

    /**
     * Union of all group ids referenced by the relations. Null relations and empty id lists are
     * skipped.
     */
    private Set<Long> getDiscountGroupIdList(List<DiscountGroupRelation> discountGroupRelationList) {
        if (CollectionUtils.isEmpty(discountGroupRelationList)) {
            return new HashSet<>();
        }
        Set<Long> existGroupIdSet = new HashSet<>();
        for (DiscountGroupRelation relation : discountGroupRelationList) {
            if (relation == null || CollectionUtils.isEmpty(relation.getDiscountGroupIdList())) {
                continue;
            }
            existGroupIdSet.addAll(relation.getDiscountGroupIdList());
        }
        return existGroupIdSet;
    }

    /**
     * 从 updateShareGroup 中找出与 flagRelationEntityList 有关、与 shareRelationEntityList 无关的分担组及分担关系
     *
     * @param shareRelationEntityList 待改动列表
     * @param flagRelationEntityList  标志改动列表
     * @param updateShareGroup        分担组
     * @param existGroupIdSet         已存在的分担组id，这些分担组不单独加入结果
     * @return 结果分担组，discountGroupDetailList 与 discountGroupRelationList 为找出的部分
     */
    private ShareGroup getUpdateShareGroupForNewVersion(List<SharedRelationEntity> shareRelationEntityList,
                                                        List<SharedRelationEntity> flagRelationEntityList,
                                                        ShareGroup updateShareGroup,
                                                        Set<Long> existGroupIdSet, Integer newRelationVersion) {
        // Normalises ids before any comparison, so entities of types without an entity id match by
        // subtype. The caller's entity objects are changed.
        dealMemberPriceWithEntityList(shareRelationEntityList);
        dealMemberPriceWithEntityList(flagRelationEntityList);
        if (CollectionUtils.isEmpty(flagRelationEntityList) || CollectionUtils.isEmpty(
                updateShareGroup.getDiscountGroupDetailList())) {
            return ShareGroup.builder().discountGroupDetailList(new ArrayList<>())
                    .discountGroupRelationList(new ArrayList<>()).build();
        }
        // Every valid group is indexed, including excluded and ORDER_UNIQUE ones, so the relation
        // loop below can still resolve both of its ends.
        Map<Long, DiscountGroupSumDetail> detailMap = new HashMap<>();
        List<DiscountGroupDetail> oldDiscountGroupDetailList = updateShareGroup.getDiscountGroupDetailList();
        List<DiscountGroupSumDetail> sumDetailList = DiscountGroupSumDetail.buildByDiscountGroupDetailList(
                oldDiscountGroupDetailList);
        List<DiscountGroupDetail> returnDiscountGroupDetailList = new ArrayList<>(oldDiscountGroupDetailList.size());
        Set<Long> existGroupIdSetAddition = new HashSet<>(existGroupIdSet);
        for (DiscountGroupSumDetail sumDetail : sumDetailList) {
            if (sumDetail == null || sumDetail.getDiscountGroupId() == null || CollectionUtils.isEmpty(
                    sumDetail.getDiscountEntityMap())) {
                continue;
            }
            detailMap.put(sumDetail.getDiscountGroupId(), sumDetail);
            // Groups already present in the target are skipped for standalone selection, but they
            // remain in detailMap.
            if (existGroupIdSet.contains(sumDetail.getDiscountGroupId())) {
                continue;
            }
            // ORDER_UNIQUE groups are never selected on their own, although the relation loop may
            // still pull them in as an end of a relation.
            if (sumDetail.getRelation() == SharedRelationType.ORDER_UNIQUE.getValue()) {
                continue;
            }
            // A group qualifies when it contains some flag entity and none of the share entities.
            if ((sumDetail.isExistSameShareRelationEntity(flagRelationEntityList)
                    && !sumDetail.isExistSameShareRelationEntity(shareRelationEntityList))) {
                returnDiscountGroupDetailList.add(sumDetail.getDiscountGroupDetail());
                existGroupIdSetAddition.add(sumDetail.getDiscountGroupId());
            }
        }
        // Without relations, only the standalone selection is returned.
        if (CollectionUtils.isEmpty(updateShareGroup.getDiscountGroupRelationList())) {
            return ShareGroup.builder().discountGroupDetailList(returnDiscountGroupDetailList)
                    .discountGroupRelationList(new ArrayList<>()).build();
        }
        List<DiscountGroupRelation> returnDiscountGroupRelationList = new ArrayList<>();
        for (DiscountGroupRelation groupRelation : updateShareGroup.getDiscountGroupRelationList()) {
            if (groupRelation == null || CollectionUtils.isEmpty(groupRelation.getDiscountGroupIdList())) {
                continue;
            }
            // Only the first two ids are read as the relation's ends, so a relation with fewer
            // than two ids cannot be evaluated. Ids beyond the second are ignored.
            if (groupRelation.getDiscountGroupIdList().size() < 2) {
                continue;
            }
            DiscountGroupSumDetail sumDetail = detailMap.get(groupRelation.getDiscountGroupIdList().get(0));
            DiscountGroupSumDetail flagDetail = detailMap.get(groupRelation.getDiscountGroupIdList().get(1));
            if (sumDetail == null || flagDetail == null) {
                continue;
            }
            // If either end contains a share entity, the whole relation is excluded.
            if (sumDetail.isExistSameShareRelationEntity(shareRelationEntityList)
                    || flagDetail.isExistSameShareRelationEntity(shareRelationEntityList)) {
                continue;
            }
            //关系两端的分担组中只要有一个包含标志改动实体即可将该关系加入结果
            if (sumDetail.isExistSameShareRelationEntity(flagRelationEntityList)
                    || flagDetail.isExistSameShareRelationEntity(flagRelationEntityList)) {
                returnDiscountGroupRelationList.add(groupRelation);
                // Each end group is added at most once, tracked through existGroupIdSetAddition.
                // Groups listed in existGroupIdSet are already in that set, so they are not added
                // here.
                if (!existGroupIdSetAddition.contains(sumDetail.getDiscountGroupId())) {
                    returnDiscountGroupDetailList.add(sumDetail.getDiscountGroupDetail());
                    existGroupIdSetAddition.add(sumDetail.getDiscountGroupId());
                }
                if (!existGroupIdSetAddition.contains(flagDetail.getDiscountGroupId())) {
                    returnDiscountGroupDetailList.add(flagDetail.getDiscountGroupDetail());
                    existGroupIdSetAddition.add(flagDetail.getDiscountGroupId());
                }
            }
        }
        return ShareGroup.builder().discountGroupDetailList(returnDiscountGroupDetailList)
                .discountGroupRelationList(returnDiscountGroupRelationList).build();
    }

    /**
     * Applies the entity-id normalisation to every entity whose type resolves. Entities with an
     * unresolvable type are left unchanged.
     */
    private void dealMemberPriceWithEntityList(List<SharedRelationEntity> relationEntityList) {
        if (CollectionUtils.isEmpty(relationEntityList)) {
            return;
        }
        for (SharedRelationEntity sharedRelation : relationEntityList) {
            GlobalDiscountType globalDiscountType = SharedRelationEntity.getGlobalDiscountType(sharedRelation);
            if (globalDiscountType == null) {
                continue;
            }
            dealWithoutEntityId(sharedRelation, globalDiscountType);
        }
    }

    /**
     * 返回 detailList 内所有存在于 flagRelationEntityList 但不存在于 relationEntityList、且关系不是 ORDER_UNIQUE 的 detail 集合
     *
     */
    public List<DiscountGroupDetail> getDiscountGroupForOnlyEntity(List<SharedRelationEntity> relationEntityList,
                                                                   List<SharedRelationEntity> flagRelationEntityList,
                                                                   List<DiscountGroupDetail> detailList) {
        if (CollectionUtils.isEmpty(flagRelationEntityList) || CollectionUtils.isEmpty(detailList)) {
            return new ArrayList<>();
        }
        // Matching relies on equals between the detail's entities and the SharedRelationEntity
        // objects in the two lists.
        List<DiscountGroupDetail> resultDetailList = new ArrayList<>(detailList.size());
        for (DiscountGroupDetail detail : detailList) {
            if (detail == null || CollectionUtils.isEmpty(detail.getDiscountEntityList())) {
                continue;
            }
            if (Collections.disjoint(detail.getDiscountEntityList(), flagRelationEntityList)) {
                continue;
            }
            if (!Collections.disjoint(detail.getDiscountEntityList(), relationEntityList)) {
                continue;
            }
            if (detail.getRelation() == SharedRelationType.ORDER_UNIQUE.getValue()) {
                continue;
            }
            resultDetailList.add(detail);
        }
        return resultDetailList;
    }

    /**
     * Keeps every detail that contains at least one of the given entities, whatever its relation
     * value, preserving input order.
     */
    public List<DiscountGroupDetail> getShareGroupForAllDiscount(List<SharedRelationEntity> relationEntityList,
                                                                 List<DiscountGroupDetail> detailList) {
        // Empty entity or detail input yields an empty list rather than null.
        if (CollectionUtils.isEmpty(relationEntityList) || CollectionUtils.isEmpty(detailList)) {
            return new ArrayList<>();
        }
        List<DiscountGroupDetail> resultDetailList = new ArrayList<>(detailList.size());
        for (DiscountGroupDetail detail : detailList) {
            if (detail == null || CollectionUtils.isEmpty(detail.getDiscountEntityList())) {
                continue;
            }
            if (Collections.disjoint(detail.getDiscountEntityList(), relationEntityList)) {
                continue;
            }
            resultDetailList.add(detail);
        }
        return resultDetailList;
    }

    /**
     * 返回 groupRelationList 中所有至少包含1个存在于 flagRelationEntityList 中分担关系"点"但不包含
     * 存在于 relationEntityList 中分担关系"点" 的分担关系"边"的集合
     */
    private List<DiscountGroupRelation> getGroupRelationForOnlyEntity(List<DiscountGroupDetail> detailList,
                                                                      List<DiscountGroupDetail> flagDetailList,
                                                                      ShareGroup shareGroup) {
        if (CollectionUtils.isEmpty(flagDetailList) || CollectionUtils.isEmpty(shareGroup.getDiscountGroupDetailList())) {
            return new ArrayList<>();
        }
        List<DiscountGroupRelation> discountGroupRelationList = shareGroup.getDiscountGroupRelationList();
        // Ids of the groups to exclude, and ids of the flag groups, taken from the key sets of the
        // id-indexed maps.
        List<Long> addIdList = new ArrayList<>(ShareGroupUtils.buildByDiscountGroupId(detailList).keySet());
        List<Long> flagIdList = new ArrayList<>(ShareGroupUtils.buildByDiscountGroupId(flagDetailList).keySet());
        List<DiscountGroupRelation> resultRelationList = new ArrayList<>(discountGroupRelationList.size());
        for (DiscountGroupRelation groupRelation : discountGroupRelationList) {
            if (groupRelation == null || CollectionUtils.isEmpty(groupRelation.getDiscountGroupIdList())) {
                continue;
            }
            // An edge qualifies when none of its ids belongs to an excluded group and at least one
            // belongs to a flag group.
            if (Collections.disjoint(groupRelation.getDiscountGroupIdList(), addIdList)
                    && !Collections.disjoint(groupRelation.getDiscountGroupIdList(), flagIdList)) {
                for (Long id : groupRelation.getDiscountGroupIdList()) {
                }
                resultRelationList.add(groupRelation);
            }
        }
        return resultRelationList;
    }

    /**
     * Looks up the stored relation value for a pair of global types, matching in either order.
     * When nothing is stored, it falls back to the ConflictConfig default, asked with the second
     * type first.
     */
    public Integer getRelationByGlobalDiscountType(GlobalDiscountType firstGlobalDiscountType,
                                                   GlobalDiscountType secondGlobalDiscountType,
                                                   Map<SharedRelation, Integer> relationValueMap) {
        if (firstGlobalDiscountType == null || secondGlobalDiscountType == null) {
            return null;
        }
        // Without stored relations, the default conflict type's value is returned directly.
        if (CollectionUtils.isEmpty(relationValueMap)) {
            return conflictConfig.checkConflictType(secondGlobalDiscountType,
                    firstGlobalDiscountType).getValue();
        }
        for (Map.Entry<SharedRelation, Integer> relationEntry : relationValueMap.entrySet()) {
            GlobalDiscountType globalDiscountType = SharedRelationEntity.getGlobalDiscountType(
                    relationEntry.getKey().getEntity());
            GlobalDiscountType relationEntityGlobalDiscountType = SharedRelationEntity.getGlobalDiscountType(
                    relationEntry.getKey().getRelationEntity());
            if (globalDiscountType == null || relationEntityGlobalDiscountType == null) {
                continue;
            }
            // The match ignores order, so (A, B) also finds an entry stored as (B, A). If several
            // entries match, which one wins depends on the map's iteration order.
            if ((globalDiscountType == firstGlobalDiscountType
                    && relationEntityGlobalDiscountType == secondGlobalDiscountType)
                    || (globalDiscountType == secondGlobalDiscountType
                    && relationEntityGlobalDiscountType == firstGlobalDiscountType)) {
                return relationEntry.getValue();
            }
        }
        // No stored pair matched, so the default for the pair is used, in the same argument order
        // as the empty-map case.
        return conflictConfig.checkConflictType(secondGlobalDiscountType,
                firstGlobalDiscountType).getValue();
    }

    /**
     * Builds a template entity for the type and returns the relations whose value equals
     * relationType and whose entity or relation entity has the same mode and subtype. Entity ids
     * are ignored in this match.
     */
    private List<SharedRelation> querySharedRelationByGlobalDiscountType(GlobalDiscountType globalDiscountType,
                                                                         List<SharedRelation> sharedRelationList,
                                                                         SharedRelationType relationType) {
        SharedRelationEntity relationEntity = SharedRelationEntity.buildEntityForDefaultId(globalDiscountType);
        List<SharedRelation> resultRelationList = new ArrayList<>();
        for (SharedRelation sharedRelation : sharedRelationList) {
            if (relationType.getValue() != sharedRelation.getRelation()) {
                continue;
            }
            if (relationEntity.equalsWithModeAndSubType(sharedRelation.getEntity()) || relationEntity.equalsWithModeAndSubType(sharedRelation.getRelationEntity())) {
                resultRelationList.add(sharedRelation);
            }
        }
        return resultRelationList;
    }

    /**
     * Maps each detail to the first item equal to the item built from that detail. Details with no
     * match are left out. The entity item is rebuilt for every comparison, so cost grows with
     * details times items.
     */
    public static Map<AbstractDiscountDetail, ShareGroupEntityItem> buildDetailEntityMap(
            List<AbstractDiscountDetail> detailList, List<ShareGroupEntityItem> entityItemList) {
        if (CollectionUtils.isEmpty(detailList) || CollectionUtils.isEmpty(entityItemList)) {
            return new HashMap<>();
        }
        Map<AbstractDiscountDetail, ShareGroupEntityItem> entityMap = new HashMap<>();
        for (AbstractDiscountDetail detail : detailList) {
            for (ShareGroupEntityItem entityItem : entityItemList) {
                if (ShareGroupEntityItem.buildEntityItemByDetail(detail).equals(entityItem)) {
                    entityMap.put(detail, entityItem);
                    break;
                }
            }
        }
        return entityMap;
    }

    /**
     * 只找出 itemList 或 flagItemList 或 globalItemList 存在的，不存在的删除掉
     */
    public static List<AbstractDiscountDetail> buildDetailListByItemList(List<AbstractDiscountDetail> allDetailList,
                                                                         List<ShareGroupEntityItem> itemList,
                                                                         List<ShareGroupEntityItem> flagItemList,
                                                                         List<ShareGroupEntityItem> globalItemList) {
        if (CollectionUtils.isEmpty(allDetailList)) {
            return new ArrayList<>();
        }
        // The combined list may contain duplicates. That does no harm because it is only used for
        // equality matching.
        List<ShareGroupEntityItem> existItemList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(itemList)) {
            existItemList.addAll(itemList);
        }
        if (CollectionUtils.isNotEmpty(flagItemList)) {
            existItemList.addAll(flagItemList);
        }
        if (CollectionUtils.isNotEmpty(globalItemList)) {
            existItemList.addAll(globalItemList);
        }
        List<AbstractDiscountDetail> resultList = new ArrayList<>();
        if (CollectionUtils.isEmpty(existItemList)) {
            return resultList;
        }
        Map<AbstractDiscountDetail, ShareGroupEntityItem> detailEntityItemMap = buildDetailEntityMap(allDetailList,
                existItemList);
        // Keeps allDetailList's original order, returning only the details that matched some item.
        for (AbstractDiscountDetail detail : allDetailList) {
            ShareGroupEntityItem entityItem = detailEntityItemMap.get(detail);
            if (entityItem != null) {
                resultList.add(detail);
            }
        }
        return resultList;
    }

    /**
     * Keeps the entities whose type is configurable at the given version. A null or empty input is
     * returned as the same reference; otherwise a new list is built.
     */
    public List<SharedRelationEntity> filterEntityListByVersion(List<SharedRelationEntity> shareEntityList,
                                                                Integer version) {
        if (CollectionUtils.isEmpty(shareEntityList)) {
            return shareEntityList;
        }
        List<SharedRelationEntity> resultList = new ArrayList<>();
        for (SharedRelationEntity shareRelationEntity : shareEntityList) {
            if (isSupportConfigureForSingleEntity(shareRelationEntity, version)) {
                resultList.add(shareRelationEntity);
            }
        }
        return resultList;
    }
}
