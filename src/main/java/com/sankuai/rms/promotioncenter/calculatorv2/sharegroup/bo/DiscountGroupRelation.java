/*
 * 共享组里两个优惠组之间的关系：discountGroupIdList 依次为关系两端优惠组的 id，relation 为两组间的共享关系。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;

/**
 * Links two discount groups by their ids with an integer share relation, and can be deep-copied.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class DiscountGroupRelation implements Cloneable {

    /**
     * 关系两端的优惠组 id
     */
    private List<Long> discountGroupIdList;

    /**
     * 两组之间的共享关系（SharedRelationType 的值）
     */
    private int relation;

    @Override
    public DiscountGroupRelation clone() throws CloneNotSupportedException {
        DiscountGroupRelation cloneObj = (DiscountGroupRelation) super.clone();
        // The id list is copied into a new ArrayList, so adding or removing ids on the clone
        // leaves the original untouched. A null list stays null, and relation, being a primitive,
        // comes across through super.clone.
        if (this.discountGroupIdList != null) {
            cloneObj.setDiscountGroupIdList(new ArrayList<>(this.discountGroupIdList));
        }
        return cloneObj;
    }
}
