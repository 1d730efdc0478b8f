/*
 * 某一优惠类型（mode + subTypeValue）下一组优惠实体的合集：共享组里按类型成批登记的实体 id，
 * DiscountGroupSumDetail 把它折成以 mode 与 subTypeValue 拼接为键的查找表。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.HashSet;
import java.util.Set;

/**
 * A batch of discount entity ids for one pair of mode and sub-type. It is cloneable, and the clone
 * gets its own copy of the id set.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SharedRelationEntitySum implements Cloneable {

    /**
     * 优惠类型
     */
    private int mode;

    /**
     * 子优惠类型
     */
    private int subTypeValue;

    /**
     * 优惠实体唯一标识集合
     */
    private Set<String> discountEntityIdSet;

    @Override
    public SharedRelationEntitySum clone() throws CloneNotSupportedException {
        SharedRelationEntitySum cloneObj = (SharedRelationEntitySum) super.clone();
        // The id set is copied into a new HashSet, so the clone and the original can change
        // independently. A null set stays null, and the two int fields come across through
        // super.clone.
        if (this.discountEntityIdSet != null) {
            cloneObj.setDiscountEntityIdSet(new HashSet<>(this.discountEntityIdSet));
        }
        return cloneObj;
    }
}
