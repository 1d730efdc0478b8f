/*
 * 订单里保存的一个优惠分组：分组 id、组内的实体与实体汇总，以及组内的共享关系 relation。
 */
package com.sankuai.sjst.rms.ls.order.bo;

import java.util.List;

import lombok.Data;

@Data
public class DiscountGroupDetail {

    /**
     * Identifies the group; a DiscountGroupRelation refers to groups by these ids.
     */
    private Long discountGroupId;

    private List<SharedRelationEntity> discountEntityList;

    private List<SharedRelationEntitySum> discountEntitySumList;

    /**
     * Primitive int, so a new instance holds 0 until set.
     */
    private int relation;
}
