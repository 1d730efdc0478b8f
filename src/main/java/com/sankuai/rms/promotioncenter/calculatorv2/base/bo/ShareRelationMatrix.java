/*
 * 共享关系矩阵：按优惠实体记录它与其它实体的关系（关系类型 -> 实体集合），新版本还带共享组。
 * 查两个实体的关系时：新版本先看共享组（同组取组内关系，两组之间有关系取组间关系），
 * 再看两个实体各自的行（先精确匹配实体，再匹配不带实体 id 的类型级条目，严格的关系优先），
 * 都没有时取 ConflictConfig 默认配置。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ConflictConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.DiscountGroupRelation;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.DiscountGroupSumDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareGroup;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.SharedRelationType;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.VersionEnum;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.Data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Data
public class ShareRelationMatrix {

    /**
     * 严格程度由高到低
     */
    private static final SharedRelationType[] RELATION_ORDER = {SharedRelationType.ORDER_UNIQUE,
            SharedRelationType.ORDER_COEXIST_GOODS_UNIQUE, SharedRelationType.ORDER_COEXIST_GOODS_DEFAULT,
            SharedRelationType.COEXIST};

    /**
     * 共享关系版本
     */
    private Integer version;

    /**
     * 新版本共享组
     */
    private ShareGroup shareGroup;

    /**
     * 实体 -> (关系类型 -> 实体集合)
     */
    private Map<SharedRelationEntity, Map<SharedRelationType, Set<SharedRelationEntity>>> sharedRelationMap = new HashMap<>();

    /**
     * There is no share group, so the group stage returns null and lookups rely on row entries or
     * ConflictConfig defaults.
     */
    public static ShareRelationMatrix getEmptyShareRelationMatrix() {
        ShareRelationMatrix matrix = new ShareRelationMatrix();
        matrix.setVersion(VersionEnum.OLD_VERSION.getValue());
        return matrix;
    }

    /**
     * 查询两个实体之间的共享关系
     */
    public SharedRelationType getShareRelationShip(SharedRelationEntity entity, SharedRelationEntity another) {
        // A missing entity gives null at once, without consulting any source.
        if (entity == null || another == null) {
            return null;
        }
        // A share-group answer wins outright over row entries and defaults.
        SharedRelationType relation = getRelationInShareGroup(entity, another);
        if (relation != null) {
            return relation;
        }
        // Both rows are read because a pair may be recorded under only one of them; if both have a
        // relation, the stricter one is kept.
        relation = getRelationInRow(sharedRelationMap.get(entity), another);
        relation = stricterRelation(relation, getRelationInRow(sharedRelationMap.get(another), entity));
        if (relation != null) {
            return relation;
        }
        // The default stage needs both global discount types; if either cannot be derived, the
        // answer is null.
        GlobalDiscountType type = SharedRelationEntity.getGlobalDiscountType(entity);
        GlobalDiscountType anotherType = SharedRelationEntity.getGlobalDiscountType(another);
        if (type == null || anotherType == null) {
            return null;
        }
        return ConflictConfig.DEFAULT_INSTANCE.checkConflictType(type, anotherType);
    }

    private SharedRelationType getRelationInShareGroup(SharedRelationEntity entity, SharedRelationEntity another) {
        // The group stage applies only with a version of at least NEW_VERSION and a share group
        // that has group details.
        if (version == null || version < VersionEnum.NEW_VERSION.getValue() || shareGroup == null
                || CollectionUtils.isEmpty(shareGroup.getDiscountGroupDetailList())) {
            return null;
        }
        // Sum details are rebuilt from the group details on every call.
        List<DiscountGroupSumDetail> sumDetailList = DiscountGroupSumDetail.buildByDiscountGroupDetailList(shareGroup.getDiscountGroupDetailList());
        List<Long> groupIds = new ArrayList<>();
        List<Long> anotherGroupIds = new ArrayList<>();
        for (DiscountGroupSumDetail sumDetail : sumDetailList) {
            boolean containEntity = sumDetail.isContainShareRelationEntity(entity);
            boolean containAnother = sumDetail.isContainShareRelationEntity(another);
            // 同组：取组内关系
            if (containEntity && containAnother) {
                // The first group that holds both entities decides, even if later groups also hold
                // both.
                return SharedRelationType.valueOf(sumDetail.getRelation());
            }
            if (containEntity) {
                groupIds.add(sumDetail.getDiscountGroupId());
            }
            if (containAnother) {
                anotherGroupIds.add(sumDetail.getDiscountGroupId());
            }
        }
        // An inter-group relation needs each entity in some group and at least one configured
        // group relation.
        if (groupIds.isEmpty() || anotherGroupIds.isEmpty() || CollectionUtils.isEmpty(shareGroup.getDiscountGroupRelationList())) {
            return null;
        }
        // 两组之间配置的关系
        for (DiscountGroupRelation groupRelation : shareGroup.getDiscountGroupRelationList()) {
            // Entries with fewer than two ids are skipped; only the first two ids of an entry are
            // compared.
            if (groupRelation == null || groupRelation.getDiscountGroupIdList() == null
                    || groupRelation.getDiscountGroupIdList().size() < 2) {
                continue;
            }
            Long first = groupRelation.getDiscountGroupIdList().get(0);
            Long second = groupRelation.getDiscountGroupIdList().get(1);
            // Matches in either direction: entity in group 3 and another in group 7 match a
            // relation listing [7, 3] as well as [3, 7].
            if ((groupIds.contains(first) && anotherGroupIds.contains(second))
                    || (groupIds.contains(second) && anotherGroupIds.contains(first))) {
                return SharedRelationType.valueOf(groupRelation.getRelation());
            }
        }
        return null;
    }

    private static SharedRelationType stricterRelation(SharedRelationType relation, SharedRelationType other) {
        // A single known relation is returned as it is; two nulls give null.
        if (relation == null || other == null) {
            return relation == null ? other : relation;
        }
        // The first hit in strictness order wins, so COEXIST against ORDER_UNIQUE yields
        // ORDER_UNIQUE.
        for (SharedRelationType relationType : RELATION_ORDER) {
            if (relationType == relation || relationType == other) {
                return relationType;
            }
        }
        // Reached only when neither value is in RELATION_ORDER; the first argument is then kept.
        return relation;
    }

    private SharedRelationType getRelationInRow(Map<SharedRelationType, Set<SharedRelationEntity>> row, SharedRelationEntity another) {
        // Returns null when CollectionUtils.isEmpty reports the row as empty.
        if (CollectionUtils.isEmpty(row)) {
            return null;
        }
        // Exact entity entries are searched across all types before any type-level entry, so an
        // exact COEXIST beats a type-level ORDER_UNIQUE.
        for (SharedRelationType relationType : RELATION_ORDER) {
            Set<SharedRelationEntity> entities = row.get(relationType);
            if (entities != null && entities.contains(another)) {
                return relationType;
            }
        }
        // 类型级条目（不带实体 id）
        for (SharedRelationType relationType : RELATION_ORDER) {
            Set<SharedRelationEntity> entities = row.get(relationType);
            if (entities == null) {
                continue;
            }
            for (SharedRelationEntity item : entities) {
                // An entry without an entity id matches any entity with the same mode and subtype.
                if (item.getDiscountEntityId() == null && item.equalsWithModeAndSubType(another)) {
                    return relationType;
                }
            }
        }
        // No entry matched, so the caller moves on to the next stage.
        return null;
    }
}
