/*
 * Holds the share-relation matrix between discount types and answers whether two discounts may be
 * applied together. The private constructor turns a list of ConflictRelationItem into relationMap
 * (base type to target type to relation), then immediately derives newVersionRelationMap, which
 * regroups the same data by SharedRelationEntity and relation type. checkConflictType and
 * checkConflictTypeWithGoods read relationMap, and getByShareRelationKey reads the derived map.
 * The remaining predicates only inspect the type, its DiscountMode and fixed type lists to decide
 * whether a pair may have its sharing configured.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.constant;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.chain.sharegroup.ShareGroupConfigHandlerChain;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.SharedRelationType;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.VersionEnum;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ConflictConfig {

    /**
     * 用于判断是否支持按版本号进行共享配置
     */
    private static TreeMap<Integer, List<GlobalDiscountType>> shareRelationSupportByVersion = new TreeMap<>();

    /**
     * 默认配置：不预置任何类型间关系，任意两种优惠按 checkConflictType 的缺省值订单互斥，
     * 可共享的关系由门店的共享组配置给出
     */
    public static final ConflictConfig DEFAULT_INSTANCE = new ConflictConfig(new ArrayList<>());

    /**
     * Each inner map is the item's own typeConflictMap, stored by reference. If two items share a
     * base type, the later one in the list replaces the earlier.
     */
    private final Map<GlobalDiscountType, Map<GlobalDiscountType, SharedRelationType>> relationMap;

    /**
     * new version share relation config map
     */
    private final Map<SharedRelationEntity, Map<SharedRelationType, Set<SharedRelationEntity>>> newVersionRelationMap;

    /**
     * Must run in this order, because initDefaultShareRelationMatrixConfig reads relationMap,
     * which has to be assigned first.
     */
    private ConflictConfig(List<ConflictRelationItem> list) {
        Map<GlobalDiscountType, Map<GlobalDiscountType, SharedRelationType>> map = Maps.newConcurrentMap();
        list.forEach(x -> {
            map.put(x.getBaseDiscountType(), x.getTypeConflictMap());
        });

        this.relationMap = map;

        this.newVersionRelationMap = Maps.newHashMap();
        initDefaultShareRelationMatrixConfig();
    }

    /**
     * init default new version share relation matrix
     */
    private final void initDefaultShareRelationMatrixConfig() {
        // Inverts each row from target type to relation into relation to set of target entities.
        // For example, targets A→COEXIST and B→COEXIST give COEXIST→{entity(A), entity(B)}. Target
        // types that share one entity collapse into a single set element, and base types sharing
        // an entity overwrite each other's row.
        for (Map.Entry<GlobalDiscountType, Map<GlobalDiscountType, SharedRelationType>> entry : this.relationMap.entrySet()) {
            GlobalDiscountType baseDiscountType = entry.getKey();
            SharedRelationEntity baseSharedRelationEntity = baseDiscountType.getSharedRelationEntity();

            Map<GlobalDiscountType, SharedRelationType> typeConflictMap = entry.getValue();

            Map<SharedRelationType, Set<SharedRelationEntity>> sharedRelationTypeMap = Maps.newHashMap();
            for (Map.Entry<GlobalDiscountType, SharedRelationType> relationType : typeConflictMap.entrySet()) {
                SharedRelationType sharedRelationType = relationType.getValue();
                Set<SharedRelationEntity> sharedRelationEntityList = sharedRelationTypeMap.get(sharedRelationType);

                // A set is created on the first target seen for a relation type. Later targets
                // with the same relation are added to that existing set.
                if (CollectionUtils.isEmpty(sharedRelationEntityList)) {
                    Set<SharedRelationEntity> sharedRelationEntities = Sets.newHashSet();
                    sharedRelationEntities.add(relationType.getKey().getSharedRelationEntity());
                    sharedRelationTypeMap.put(sharedRelationType, sharedRelationEntities);
                } else {
                    sharedRelationEntityList.add(relationType.getKey().getSharedRelationEntity());
                }
            }

            this.newVersionRelationMap.put(baseSharedRelationEntity, sharedRelationTypeMap);
        }
    }

    /**
     * Returns null when the entity was never a base entity.
     */
    public Map<SharedRelationType, Set<SharedRelationEntity>> getByShareRelationKey(SharedRelationEntity baseSharedRelationKey) {
        return newVersionRelationMap.get(baseSharedRelationKey);
    }

    /**
     * Null or pre-NEW_VERSION versions are never supported. After that, entries are scanned from
     * the smallest key: a version at or above the smallest key returns true at once. Otherwise the
     * type is rejected if any list names it. For example, with keys 3 and 5, version 4 gives true;
     * version 2 gives false only if the type sits in either list.
     */
    public Boolean isSupportConfigureByVersion(GlobalDiscountType globalDiscountType, Integer version) {
        if (version == null) {
            return false;
        }

        if (version.compareTo(VersionEnum.NEW_VERSION.getValue()) < 0) {
            return false;
        }

        for (Map.Entry<Integer, List<GlobalDiscountType>> entry : shareRelationSupportByVersion.entrySet()) {
            if (version.compareTo(entry.getKey()) >= 0) {
                return true;
            }
            if (entry.getValue().contains(globalDiscountType)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Later loops overwrite earlier ones, so a type placed in several lists ends as COEXIST over
     * ORDER_COEXIST_GOODS_UNIQUE over ORDER_UNIQUE. All three lists must be non-null.
     */
    private static ConflictRelationItem buildConflictRelationItem(final GlobalDiscountType baseDiscountType, final List<GlobalDiscountType> orderUniqueTypes, List<GlobalDiscountType> coexistGoodsUniqueTypes, final List<GlobalDiscountType> coexistTypes) {
        /* 优惠 -- 共享关系 */
        Map<GlobalDiscountType, SharedRelationType> map = new HashMap<>();
        // 同一订单唯一
        for (GlobalDiscountType orderUniqueType : orderUniqueTypes) {
            map.put(orderUniqueType, SharedRelationType.ORDER_UNIQUE);
        }
        // 同一订单商品唯一
        for (GlobalDiscountType orderCoexistGoodsUniqueType : coexistGoodsUniqueTypes) {
            map.put(orderCoexistGoodsUniqueType, SharedRelationType.ORDER_COEXIST_GOODS_UNIQUE);
        }
        // 同一订单共存
        for (GlobalDiscountType coexistType : coexistTypes) {
            map.put(coexistType, SharedRelationType.COEXIST);
        }
        return new ConflictRelationItem(baseDiscountType, map);
    }

    /**
     * 检查2个优惠之间的共享关系
     */
    public SharedRelationType checkConflictType(final GlobalDiscountType key, GlobalDiscountType value) {
        // Both a missing row and a missing cell fall back to ORDER_UNIQUE, so unconfigured pairs
        // are treated as not sharing.
        Map<GlobalDiscountType, SharedRelationType> map = relationMap.get(key);
        if (CollectionUtils.isEmpty(map)) {
            return SharedRelationType.ORDER_UNIQUE;
        }

        SharedRelationType conflictType = map.get(value);
        if (conflictType == null) {
            return SharedRelationType.ORDER_UNIQUE;
        }
        return conflictType;
    }

    /**
     * Uses the same lookup and defaults as checkConflictType. The handler chain is consulted only
     * when the pair has a configured relation.
     */
    public SharedRelationType checkConflictTypeWithGoods(final GlobalDiscountType key, GlobalDiscountType value, Integer version) {
        Map<GlobalDiscountType, SharedRelationType> map = relationMap.get(key);
        if (CollectionUtils.isEmpty(map)) {
            return SharedRelationType.ORDER_UNIQUE;
        }

        SharedRelationType conflictType = map.get(value);
        if (conflictType == null) {
            return SharedRelationType.ORDER_UNIQUE;
        }

        Boolean flag = ShareGroupConfigHandlerChain.getInstance().getChain().handle(key, value, version);
        // Only a full-reduce campaign paired with itself is upgraded, and only when the chain
        // returns true for this version; a null result counts as false.
        if (flag != null && flag && key == GlobalDiscountType.ORDER_FULL_REDUCE_CAMPAIGN && value == GlobalDiscountType.ORDER_FULL_REDUCE_CAMPAIGN) {
            return SharedRelationType.ORDER_COEXIST_GOODS_UNIQUE;
        }
        return conflictType;
    }

    /**
     * Each exclusion returns false as soon as it matches. The null check has to stay first because
     * later checks call getMode on both arguments. A pair passes only if neither side is CUSTOM
     * mode, member discount, third-party member, or CRM point pay, and it is not one of the
     * campaign, VIP-member-campaign or discount-coupon-with-coupon combinations.
     */
    public boolean supportConfigureShareRelationGlobalDiscountType(GlobalDiscountType key, GlobalDiscountType value) {
        if (key == null || value == null) {
            return false;
        }

        if (GlobalDiscountType.isCampaignBasedDiscountType(key) && GlobalDiscountType.isCampaignBasedDiscountType(value)) {
            return false;
        }

        if (isShareRelationInMemberCampaignEntity(key, value)) {
            return false;
        }

        if (isShareRelationOfDiscountCouponWithOtherCoupon(key, value)) {
            return false;
        }

        if (key.getMode() == DiscountMode.CUSTOM || value.getMode() == DiscountMode.CUSTOM) {
            return false;
        }

        if (key == GlobalDiscountType.MEMBER_DISCOUNT || value == GlobalDiscountType.MEMBER_DISCOUNT) {
            return false;
        }

        if (GlobalDiscountType.getAllThirdMemberDiscountType().contains(key) || GlobalDiscountType.getAllThirdMemberDiscountType().contains(value)) {
            return false;
        }

        return key != GlobalDiscountType.PAY_CRM_POINT_PAY && value != GlobalDiscountType.PAY_CRM_POINT_PAY;
    }

    /**
     * Single-type counterpart of the last exclusions in
     * supportConfigureShareRelationGlobalDiscountType, deciding whether a type may be configured
     * against CRM point pay.
     */
    public Boolean isSupportConfigureWithPayCrmPointPay(GlobalDiscountType globalDiscountType) {
        if (globalDiscountType == GlobalDiscountType.MEMBER_DISCOUNT) {
            return false;
        }

        if (GlobalDiscountType.getAllThirdMemberDiscountType().contains(globalDiscountType)) {
            return false;
        }

        if (globalDiscountType.getMode() == DiscountMode.CUSTOM) {
            return false;
        }

        return globalDiscountType != GlobalDiscountType.PAY_CRM_POINT_PAY;
    }

    /**
     * The check is symmetric in key and value. Both must be non-null, since the other side's mode
     * is read.
     */
    public boolean isShareRelationOfDiscountCouponWithOtherCoupon(GlobalDiscountType key, GlobalDiscountType value) {
        return (key == GlobalDiscountType.DISCOUNT_COUPON && value.getMode() == DiscountMode.COUPON) || (value == GlobalDiscountType.DISCOUNT_COUPON && key.getMode() == DiscountMode.COUPON);
    }

    /**
     * True when either argument is a cash or dish pay coupon and the other belongs to the set
     * accepted by isGlobalTypeInOldShareRelation.
     */
    public boolean isShareRelationOfPayCoupon(GlobalDiscountType key, GlobalDiscountType value) {
        return (key == GlobalDiscountType.PAY_COUPON_DISH && isGlobalTypeInOldShareRelation(value)) ||
                (key == GlobalDiscountType.PAY_COUPON_CASH && isGlobalTypeInOldShareRelation(value)) ||
                (value == GlobalDiscountType.PAY_COUPON_DISH && isGlobalTypeInOldShareRelation(key)) ||
                (value == GlobalDiscountType.PAY_COUPON_CASH && isGlobalTypeInOldShareRelation(key));
    }

    public boolean isGlobalTypeInOldShareRelation(GlobalDiscountType globalDiscountType) {
        return GlobalDiscountType.isCampaignBasedDiscountType(globalDiscountType) ||
                globalDiscountType == GlobalDiscountType.MEMBER_GOODS_SPECIAL ||
                globalDiscountType == GlobalDiscountType.GOODS_COUPON ||
                globalDiscountType == GlobalDiscountType.DISCOUNT_COUPON ||
                globalDiscountType == GlobalDiscountType.CASH_COUPON;
    }

    /**
     * True if any clause holds: a configurable coupon against a mode listed in the calculator
     * config, two configurable coupons, an offline pay voucher against a configured mode, or
     * member goods special with a campaign. calculatorConfig and both types must be non-null.
     */
    public boolean isShareRelationInEntity(GlobalDiscountType key, GlobalDiscountType value, CalculatorConfig calculatorConfig) {
        return (isSupportShareRelationConfigureCoupon(key) && calculatorConfig.getModesRelatedToCouponShared().contains(value.getMode())) ||
                (isSupportShareRelationConfigureCoupon(value) && calculatorConfig.getModesRelatedToCouponShared().contains(key.getMode())) ||
                (isSupportShareRelationConfigureCoupon(key) && isSupportShareRelationConfigureCoupon(value)) ||
                (GlobalDiscountType.isPayOfflineVoucher(key) && calculatorConfig.getModesRelatedToPayOfflineVoucherShared().contains(value.getMode())) ||
                (GlobalDiscountType.isPayOfflineVoucher(value) && calculatorConfig.getModesRelatedToPayOfflineVoucherShared().contains(key.getMode())) ||
                (isShareRelationInCampaignEntity(key, value));
    }

    public boolean isShareRelationInCampaignEntity(GlobalDiscountType key, GlobalDiscountType value) {
        return (key == GlobalDiscountType.MEMBER_GOODS_SPECIAL && GlobalDiscountType.isCampaignBasedDiscountType(value)) ||
                (value == GlobalDiscountType.MEMBER_GOODS_SPECIAL && GlobalDiscountType.isCampaignBasedDiscountType(key));
    }

    /**
     * Narrower than isShareRelationInCampaignEntity, because it also requires the campaign side to
     * be VIP mode.
     */
    public boolean isShareRelationInMemberCampaignEntity(GlobalDiscountType key, GlobalDiscountType value) {
        return (key == GlobalDiscountType.MEMBER_GOODS_SPECIAL && GlobalDiscountType.isCampaignBasedDiscountType(value)
                && value.getMode() == DiscountMode.VIP) ||
                (value == GlobalDiscountType.MEMBER_GOODS_SPECIAL && GlobalDiscountType.isCampaignBasedDiscountType(key)
                        && key.getMode() == DiscountMode.VIP);
    }

    public boolean isSupportShareRelationConfigurePayCoupon(GlobalDiscountType key) {
        return key == GlobalDiscountType.PAY_COUPON_CASH || key == GlobalDiscountType.PAY_COUPON_DISH;
    }

    /**
     * Any COUPON-mode type counts except THIRD_MEMBER_COUPON.
     */
    public boolean isSupportShareRelationConfigureCoupon(GlobalDiscountType key) {
        return key.getMode() == DiscountMode.COUPON && key != GlobalDiscountType.THIRD_MEMBER_COUPON;
    }

    /**
     * Lombok generates the accessors, so getTypeConflictMap returns the field itself, and the
     * constructor stores that same map in relationMap.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class ConflictRelationItem {
        /**
         * 基础优惠
         */
        private GlobalDiscountType baseDiscountType;
        /**
         * 各类优惠之间的共享关系
         */
        private Map<GlobalDiscountType, SharedRelationType> typeConflictMap;
    }
}
