/*
 * Holds one discount group: its id, a relation value, the entities that belong to it, and per-mode
 * sum entries that carry id sets. DiscountGroupSumDetail folds both lists into one lookup map
 * keyed by mode and subTypeValue, and ShareGroup copies these groups through clone. Equality
 * compares all four fields, while hashing leaves the sum list out.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DiscountGroupDetail implements Cloneable {
    /**
     * 业务id
     */
    public Long discountGroupId;

    /**
     * discountMode & subTypeValue & discountEntityId
     */
    public List<SharedRelationEntity> discountEntityList;

    /**
     * 逻辑关系
     */
    public int relation;

    /**
     * discountMode & subTypeValue & SharedRelationEntitySum
     */
    public List<SharedRelationEntitySum> discountEntitySumList;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DiscountGroupDetail that = (DiscountGroupDetail) o;
        // All four fields take part, so two groups with the same id but different entity lists are
        // not equal.
        return relation == that.relation
                && Objects.equals(discountGroupId, that.discountGroupId)
                && Objects.equals(discountEntityList, that.discountEntityList)
                && Objects.equals(discountEntitySumList, that.discountEntitySumList);
    }

    /**
     * discountEntitySumList 不参与哈希计算
     */
    @Override
    public int hashCode() {
        // Hashing a subset of the fields that equals compares keeps the contract: equal objects
        // always hash alike, and groups that differ only in the sum list simply collide.
        return Objects.hash(discountGroupId, discountEntityList, relation);
    }

    @Override
    public DiscountGroupDetail clone() throws CloneNotSupportedException {
        // super.clone copies the id, the relation and the two list references; the steps below
        // replace each non-empty list with a new list of cloned elements.
        DiscountGroupDetail cloneObj = (DiscountGroupDetail) super.clone();
        // A null or empty list is passed to the clone as the same reference, so the clone and the
        // original share that list object.
        if (CollectionUtils.isEmpty(this.discountEntityList)) {
            cloneObj.setDiscountEntityList(this.discountEntityList);
        } else {
            List<SharedRelationEntity> discountEntities = new ArrayList<>(this.discountEntityList.size());
            for (SharedRelationEntity sharedRelationEntity : this.discountEntityList) {
                discountEntities.add(sharedRelationEntity.clone());
            }
            cloneObj.setDiscountEntityList(discountEntities);
        }

        if (CollectionUtils.isEmpty(this.discountEntitySumList)) {
            cloneObj.setDiscountEntitySumList(this.discountEntitySumList);
        } else {
            List<SharedRelationEntitySum> discountEntitySums = new ArrayList<>(this.discountEntitySumList.size());
            for (SharedRelationEntitySum sharedRelationEntitySum : this.discountEntitySumList) {
                discountEntitySums.add(sharedRelationEntitySum.clone());
            }
            cloneObj.setDiscountEntitySumList(discountEntitySums);
        }
        return cloneObj;
    }
}
