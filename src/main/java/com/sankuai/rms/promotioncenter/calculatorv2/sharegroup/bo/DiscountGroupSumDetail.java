/*
 * Turns DiscountGroupDetail objects into a lookup form in which each mode and subTypeValue pair
 * maps to a set of entity ids. It then answers whether a given SharedRelationEntity, or any entity
 * in a list, falls inside the group. The list builders skip null details and return a new empty
 * list for null or empty input; one keeps a link to the source detail and the others do not. The
 * ShareGroup builder checks the version first and yields nothing for a missing or older version.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.VersionEnum;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * DiscountGroupDetail 求和 & 集合化
 */
@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class DiscountGroupSumDetail implements Cloneable {
    public Long discountGroupId;

    /**
     * key：mode 与 subTypeValue 拼接 value：discountEntityId 集合
     */
    public Map<String, Set<String>> discountEntityMap;

    /**
     * 逻辑关系
     */
    public int relation;

    /**
     * 原始的 DiscountGroupDetail
     */
    public DiscountGroupDetail discountGroupDetail;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DiscountGroupSumDetail that = (DiscountGroupSumDetail) o;
        // The source discountGroupDetail is left out of equality and hashing. Two sum details
        // built from different source objects therefore compare equal when their id, relation and
        // map match.
        return relation == that.relation
                && Objects.equals(discountGroupId, that.discountGroupId)
                && Objects.equals(discountEntityMap, that.discountEntityMap);
    }

    @Override
    public int hashCode() {
        return Objects.hash(discountGroupId, discountEntityMap, relation);
    }

    public static List<DiscountGroupSumDetail> buildByDiscountGroupDetailList(List<DiscountGroupDetail> discountGroupDetailList) {
        if (CollectionUtils.isEmpty(discountGroupDetailList)) {
            return new ArrayList<>();
        }
        List<DiscountGroupSumDetail> sumDetailList = new ArrayList<>();
        for (DiscountGroupDetail discountGroupDetail : discountGroupDetailList) {
            if (null != discountGroupDetail) {
                DiscountGroupSumDetail sumDetail = buildByDiscountGroupDetailWithoutOrigin(discountGroupDetail);
                // Only this builder keeps the source detail; the other list builders leave the
                // field null.
                sumDetail.setDiscountGroupDetail(discountGroupDetail);
                sumDetailList.add(sumDetail);
            }
        }
        return sumDetailList;
    }

    public static List<DiscountGroupSumDetail> buildByDiscountGroupDetailListWithoutOrigin(List<DiscountGroupDetail> discountGroupDetailList, Integer version) {
        if (CollectionUtils.isEmpty(discountGroupDetailList)) {
            return new ArrayList<>();
        }
        List<DiscountGroupSumDetail> sumDetailList = new ArrayList<>();
        for (DiscountGroupDetail discountGroupDetail : discountGroupDetailList) {
            if (null != discountGroupDetail) {
                DiscountGroupSumDetail sumDetail = buildByDiscountGroupDetailWithoutOrigin(discountGroupDetail);
                sumDetailList.add(sumDetail);
            }
        }
        return sumDetailList;
    }

    public static List<DiscountGroupSumDetail> buildByShareGroupAndVersion(ShareGroup shareGroup, Integer version) {
        // A null version, or one ordering below VersionEnum.NEW_VERSION's value, returns an empty
        // list before the share group is read. A null share group with an accepted version also
        // yields an empty list.
        if (null == version || version.compareTo(VersionEnum.NEW_VERSION.getValue()) < 0) {
            return new ArrayList<>();
        }
        List<DiscountGroupSumDetail> sumDetails = new ArrayList<>();
        if (null != shareGroup) {
            sumDetails = buildByDiscountGroupDetailListWithoutOrigin(shareGroup.getDiscountGroupDetailList(), version);
        }
        return sumDetails;
    }

    /**
     * 构建好 不包含 discountGroupDetail 副本的 sumDetail
     */
    public static DiscountGroupSumDetail buildByDiscountGroupDetailWithoutOrigin(DiscountGroupDetail discountGroupDetail) {
        DiscountGroupSumDetail discountGroupSumDetail = new DiscountGroupSumDetail();
        discountGroupSumDetail.setDiscountGroupId(discountGroupDetail.getDiscountGroupId());
        discountGroupSumDetail.setRelation(discountGroupDetail.getRelation());
        Map<String, Set<String>> discountEntityMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(discountGroupDetail.getDiscountEntitySumList())) {
            for (SharedRelationEntitySum sharedRelationEntitySum : discountGroupDetail.getDiscountEntitySumList()) {
                // Sum entries go in first, each under the key String.valueOf(mode) followed by
                // subTypeValue, so mode 2 with subTypeValue 5 gives "25". A later sum entry with
                // the same key replaces the earlier one, and the set from getDiscountEntityIdSet
                // is stored as a copy.
                Set<String> sumEntityIdSet = sharedRelationEntitySum.getDiscountEntityIdSet();
                discountEntityMap.put(String.valueOf(sharedRelationEntitySum.getMode()) + sharedRelationEntitySum.getSubTypeValue(), null == sumEntityIdSet ? null : new HashSet<>(sumEntityIdSet));
            }
        }
        if (CollectionUtils.isNotEmpty(discountGroupDetail.getDiscountEntityList())) {
            for (SharedRelationEntity sharedRelationEntity : discountGroupDetail.getDiscountEntityList()) {
                String key = String.valueOf(sharedRelationEntity.getMode()) + sharedRelationEntity.getSubTypeValue();
                Set<String> discountEntityIdSet = discountEntityMap.get(key);
                // When a non-empty set is already under the key, the id is added to it in place; a
                // missing or empty set is replaced by a new HashSet holding just this id. Example:
                // sum entry "25" mapped to {a}, plus entity mode 2, subTypeValue 5, id b, gives
                // "25" mapped to {a, b}.
                if (CollectionUtils.isNotEmpty(discountEntityIdSet)) {
                    discountEntityIdSet.add(sharedRelationEntity.getDiscountEntityId());
                } else {
                    discountEntityIdSet = new HashSet<>();
                    discountEntityIdSet.add(sharedRelationEntity.getDiscountEntityId());
                    discountEntityMap.put(key, discountEntityIdSet);
                }
            }
        }
        discountGroupSumDetail.setDiscountEntityMap(discountEntityMap);

        return discountGroupSumDetail;
    }

    /**
     * Returns false when the map is null or empty. Otherwise it builds the same concatenated key
     * as the builder and looks for the entity's id in that key's set, so a match needs both the
     * key and the id to agree.
     */
    public boolean isContainShareRelationEntity(SharedRelationEntity sharedRelationEntity) {
        if (CollectionUtils.isEmpty(this.discountEntityMap)) {
            return false;
        }
        String key = String.valueOf(sharedRelationEntity.getMode()) + sharedRelationEntity.getSubTypeValue();
        Set<String> discountEntityIdSet = this.discountEntityMap.get(key);
        if (CollectionUtils.isNotEmpty(discountEntityIdSet)
                && discountEntityIdSet.contains(sharedRelationEntity.getDiscountEntityId())) {
            return true;
        }
        return false;
    }

    public boolean isExistSameShareRelationEntity(List<SharedRelationEntity> irShareRelationEntityList) {
        // Stops at the first contained entity; an empty list yields false.
        for (SharedRelationEntity irShareRelationEntity : irShareRelationEntityList) {
            if (isContainShareRelationEntity(irShareRelationEntity)) {
                return true;
            }
        }
        return false;
    }
}
