/*
 * Holds a share group as a list of discount group details plus a list of relations between groups.
 * clone copies both lists element by element, calling DiscountGroupDetail.clone and
 * DiscountGroupRelation.clone, so the copy holds new lists. Equality and hashing cover both lists,
 * so element order matters.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo;

import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 计算共享组
 */
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class ShareGroup implements Cloneable {

    /**
     * 优惠组的详细信息
     */
    public List<DiscountGroupDetail> discountGroupDetailList = new ArrayList<>();

    /**
     * 组间关系
     */
    public List<DiscountGroupRelation> discountGroupRelationList = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ShareGroup that = (ShareGroup) o;
        return Objects.equals(discountGroupDetailList, that.discountGroupDetailList)
                && Objects.equals(discountGroupRelationList, that.discountGroupRelationList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(discountGroupDetailList, discountGroupRelationList);
    }

    @Override
    public ShareGroup clone() throws CloneNotSupportedException {
        ShareGroup cloneObj = (ShareGroup) super.clone();
        // Unlike DiscountGroupDetail.clone, a null or empty list here is replaced by a fresh
        // ArrayList. The clone therefore never holds a null list and never shares an empty list
        // with the original.
        if (CollectionUtils.isEmpty(this.discountGroupDetailList)) {
            cloneObj.setDiscountGroupDetailList(new ArrayList<>());
        } else {
            List<DiscountGroupDetail> discountGroupDetailBos = new ArrayList<>(this.discountGroupDetailList.size());
            for (DiscountGroupDetail discountGroupDetailBo : this.discountGroupDetailList) {
                // Cloned details keep the source order, which matters because equals compares the
                // lists position by position.
                discountGroupDetailBos.add(discountGroupDetailBo.clone());
            }
            cloneObj.setDiscountGroupDetailList(discountGroupDetailBos);
        }
        if (CollectionUtils.isEmpty(this.discountGroupRelationList)) {
            cloneObj.setDiscountGroupRelationList(new ArrayList<>());
        } else {
            List<DiscountGroupRelation> discountGroupRelationBos = new ArrayList<>(this.discountGroupRelationList.size());
            for (DiscountGroupRelation discountGroupRelationBo : this.discountGroupRelationList) {
                discountGroupRelationBos.add(discountGroupRelationBo.clone());
            }
            cloneObj.setDiscountGroupRelationList(discountGroupRelationBos);
        }
        return cloneObj;
    }
}
